/*
 * Value object pairing a ProviderInfo with a config object; equality and hashing use both parts,
 * and toString prints them with labels.
 */
package unnamed;

import java.util.Objects;

public final class ProviderConfigPair {
    public final ProviderInfo provider;
    public final Object config;

    public ProviderConfigPair(ProviderInfo provider, Object config) {
        this.provider = provider;
        this.config = config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Only another ProviderConfigPair can match. provider is called directly and so must
            // be non-null, while config goes through Objects.equals and may be null on either
            // side.
            if (obj != null && ProviderConfigPair.class == obj.getClass()) {
                ProviderConfigPair other = (ProviderConfigPair) obj;
                if (this.provider.equals(other.provider) && Objects.equals(this.config, other.config)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.provider, this.config);
    }

    @Override
    public final String toString() {
        ListenerHolder2 helper = ObjectsUtil.toStringHelper(this);
        helper.add(this.provider, "provider");
        helper.add(this.config, "config");
        return helper.toString();
    }
}
