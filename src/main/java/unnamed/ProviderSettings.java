/*
 * Named values with a kind tag.
 */
package unnamed;

import java.util.HashMap;

/**
 * Settings that a provider reads, by name; kind tells whose they are.
 */
public class ProviderSettings {
    public final byte kind;
    /**
     * Final but mutable; values are added by name.
     */
    public final HashMap<String, Object> values = new HashMap<>();

    public ProviderSettings(byte kind) {
        this.kind = kind;
    }
}
