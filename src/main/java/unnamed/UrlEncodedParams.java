/*
 * A list wrapper whose element type depends on how it is filled: URL-encoded key=value strings,
 * JsonParameter objects, or ClassRegistration entries searched by findAssignableTypes. replaceAll
 * caps the contents at 128 items.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UrlEncodedParams implements ParameterSink {
    public final ArrayList entries;

    public UrlEncodedParams(byte kind) {
        switch (kind) {
            case 3:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public UrlEncodedParams(ArrayList arrayList) {
        // The given list is used directly, not copied, so the caller's later changes show through.
        this.entries = arrayList;
    }

    public UrlEncodedParams(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        JsonParameter parameter;
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                // Elements that are not JSON objects are skipped, and a null array gives an empty
                // list.
                if (optJSONObject != null) {
                    parameter = new JsonParameter(optJSONObject);
                    arrayList.add(parameter);
                }
            }
        }
        this.entries = arrayList;
    }

    @Override
    public final void addParameter(String key, String value) throws UnsupportedEncodingException {
        // A null value throws NullPointerException before anything is encoded or added. Only the
        // value is URL-encoded as UTF-8 and the key goes in as is, so key q with value a b becomes
        // q=a+b.
        value.getClass();
        String formatted = String.format(Locale.US, "%s=%s", Arrays.copyOf(new Object[]{key, URLEncoder.encode(value, "UTF-8")}, 2));
        this.entries.add(formatted);
    }

    public final synchronized List getParameters() {
        // Returns a read-only snapshot; later changes to entries are not reflected.
        return Collections.unmodifiableList(new ArrayList(this.entries));
    }

    public final synchronized ArrayList findAssignableTypes(Class target, Class subject) {
        ArrayList list;
        list = new ArrayList();
        // If target is already a subject, only subject is returned. Otherwise each registration
        // whose key class is a supertype of target and whose value class is a subtype of subject
        // adds that value class once.
        if (subject.isAssignableFrom(target)) {
            list.add(subject);
        } else {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                ClassRegistration candidate = (ClassRegistration) it.next();
                if (candidate.keyClass.isAssignableFrom(target) && subject.isAssignableFrom(candidate.valueClass) &&
                        !list.contains(candidate.valueClass)) {
                    list.add(candidate.valueClass);
                }
            }
        }
        return list;
    }

    public final synchronized boolean replaceAll(List items) {
        this.entries.clear();
        // Entries are cleared before the size check; with 200 items only the first 128 are kept,
        // and an empty list returns false.
        if (items.size() > 128) {
            items = items.subList(0, 128);
        }
        return this.entries.addAll(items);
    }
}
