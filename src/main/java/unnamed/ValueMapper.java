/*
 * One-argument function whose kind decides its job. Kind 0 tests whether a map entry's view key is
 * in a collection. Kind 1 turns a JSON key into a URL-encoded key=value pair. Any other kind
 * settles a result from a completion throwable.
 */
package unnamed;

import android.view.View;

import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import org.json.JSONObject;

public final class ValueMapper extends LambdaBase implements SingleArgFunction {
    public final byte kind;
    public final Object source;

    public ValueMapper(Object payload, byte kind) {
        super(1);
        this.kind = kind;
        this.source = payload;
    }

    @Override
    public final Object invoke(Object input) {
        byte kind = this.kind;
        Object payload = source;
        switch (kind) {
            case 0:
                Map.Entry entry = (Map.Entry) input;
                Collection collection = (Collection) payload;
                View view = (View) entry.getValue();
                WeakHashMap viewMap = ViewTagRegistry.entries;
                return CollectionUtils.contains(collection, ViewLookup.keyOf(view));
            case 1:
                String key = (String) input;
                Object value = ((JSONObject) payload).opt(key);
                // opt returns null for a missing key, so such keys produce null and no pair.
                if (value == null) {
                    return null;
                }
                try {
                    // Both sides are form-encoded as UTF-8; a key "a b" with value "1&2" gives
                    // a+b=1%262.
                    return URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8");
                } catch (Exception ignored) {
                    return null;
                }
            default:
                Throwable error = (Throwable) input;
                SettableResult result = ((FutureAdapter) payload).delegate;
                // A null error means normal completion, which needs the result to be done already.
                // If it is not, the requirement fails.
                if (error == null) {
                    if (result.isDone()) {
                        return UnitValue.INSTANCE;
                    }
                    Requirements.fail("Failed requirement.");
                    return null;
                }
                // A cancellation cancels the result with interruption. Any other error is
                // unwrapped one level to its cause before it is set.
                if (error instanceof CancellationException) {
                    result.cancel(true);
                } else {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        error = cause;
                    }
                    result.setException(error);
                }
                return UnitValue.INSTANCE;
        }
    }
}
