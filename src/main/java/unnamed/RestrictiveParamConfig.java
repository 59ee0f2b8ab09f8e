/*
 * Holds per-event restrictive parameter rules and the set of event names marked for processing in
 * process-wide static state, filled by loadConfig and read by getRestrictiveParam. Both methods do
 * nothing while Diagnostics lists this instance as disabled. A Throwable that is not an Exception
 * is reported to Diagnostics, while ordinary exceptions are swallowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class RestrictiveParamConfig {
    public static boolean loaded;
    public static final RestrictiveParamConfig INSTANCE = new RestrictiveParamConfig();
    public static final ArrayList<NamedValueMap> restrictiveRules = new ArrayList<>();
    public static final CopyOnWriteArraySet<String> processEventNames = new CopyOnWriteArraySet<>();

    /**
     * Looks at rules in list order and returns the value of the first key matching paramName in
     * the first rule for that event that has it. It returns null when nothing matches, when
     * disabled, or when an error occurs.
     */
    public final String getRestrictiveParam(String eventName, String paramName) {
        if (!Diagnostics.disabled.contains(this)) {
            try {
                // Iterates a copy, so a concurrent loadConfig clearing the shared list cannot
                // disturb this loop.
                Iterator it = new ArrayList(restrictiveRules).iterator();
                while (it.hasNext()) {
                    NamedValueMap namedValueMap = (NamedValueMap) it.next();
                    if (namedValueMap != null && Strings.equal(eventName, namedValueMap.name)) {
                        for (String key : (Set<String>) namedValueMap.values.keySet()) {
                            if (Strings.equal(paramName, key)) {
                                return (String) namedValueMap.values.get(key);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                Diagnostics.report(this, th);
            }
        }
        return null;
    }

    public final void loadConfig() {
        ArrayList<NamedValueMap> rules = restrictiveRules;
        CopyOnWriteArraySet<String> eventNames = processEventNames;
        if (!Diagnostics.disabled.contains(this)) {
            try {
                ConfigResult load = ConfigLoader.load(AppContext.get(), false);
                // A missing result or empty JSON returns before the clear calls, leaving the
                // previous rules in place.
                if (load == null) {
                    return;
                }
                String json = load.json;
                if (json != null) {
                    if (json.length() == 0) {
                        return;
                    }
                    JSONObject config = new JSONObject(json);
                    // Both collections are cleared before parsing, so an exception partway leaves
                    // only the events read so far.
                    rules.clear();
                    eventNames.clear();
                    Iterator<String> keys = config.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        // getJSONObject throws when an event's value is not an object, which ends
                        // loading at that key through the Exception catch.
                        JSONObject eventConfig = config.getJSONObject(next);
                        if (eventConfig != null) {
                            JSONObject restrictiveParams = eventConfig.optJSONObject("restrictive_param");
                            NamedValueMap namedValueMap = new NamedValueMap();
                            namedValueMap.name = next;
                            namedValueMap.values = new HashMap();
                            // A rule is kept only when the event has a restrictive_param object;
                            // events without one add nothing to rules.
                            if (restrictiveParams != null) {
                                namedValueMap.values = ComponentBinder.parseMap(restrictiveParams);
                                rules.add(namedValueMap);
                            }
                            // The mere presence of the key marks the event, whatever its value,
                            // and this is independent of whether it had restrictive params.
                            if (eventConfig.has("process_event_name")) {
                                eventNames.add(next);
                            }
                        }
                    }
                }
            } catch (Exception unused) {
            } catch (Throwable th) {
                Diagnostics.report(this, th);
            }
        }
    }
}
