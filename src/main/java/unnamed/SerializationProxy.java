/*
 * Carries a name, an alias and two flags through Java serialization; when it is read back,
 * readResolve returns a JsonRecord built from those values in place of this object.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.json.JSONException;

public final class SerializationProxy implements Serializable {
    public final String alias;
    public final boolean enabled;
    public final String name;
    public final boolean persistent;

    public SerializationProxy(
            String name, String alias, boolean enabled, boolean persistent
    ) {
        this.name = name;
        this.alias = alias;
        this.enabled = enabled;
        this.persistent = persistent;
    }

    private final Object readResolve() throws JSONException, ObjectStreamException {
        // Touches JsonRecord's static state before building the instance.
        Object shared = JsonRecord.SHARED;
        // The arguments follow the constructor's order: name, alias, enabled, persistent.
        return new JsonRecord(name, alias, enabled, persistent);
    }
}
