/*
 * A stateless singleton that implements several separate callback interfaces, one method per role.
 * The roles are building a primitive from key parameters, checking a keyset's primary key,
 * serializing a KMS envelope key, creating an injected service and reading a flag. The methods
 * share no state, so callers can use INSTANCE for any of these roles.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.List;

public final class CombinedCallbacks implements PrimitiveCreator, KeysetWrapper, InstanceFactory, KeySerializer, FlagSupplier, KeyParser, ParametersParser {
    public static final CombinedCallbacks INSTANCE;

    static {
        CombinedCallbacks instance = new CombinedCallbacks();
        INSTANCE = instance;
    }

    @Override
    public ResultBase getPrimitive(KeyParams param) throws GeneralSecurityException {
        return PrimitiveFactory.create(param);
    }

    @Override
    public Object validateKeyset(Keyset arg, Keyset expected) throws GeneralSecurityException {
        // A keyset without a primary is rejected through SecurityErrors.raise; the null return
        // after it is reached only if raise returns normally.
        if (KeysetChecks.hasPrimary(arg)) {
            // Secondary entries are validated before the primary is looked up in the expected
            // keyset.
            arg.validateSecondary();
            KeysetEntry impl = (KeysetEntry) expected.lookup(arg.getPrimary());
            return new WrappedPrimitive();
        } else {
            SecurityErrors.raise("keyset doesn't contain a valid primary key");
            return null;
        }
    }

    @Override
    public SerializedKey getKeyData(KeyData key) throws GeneralSecurityException {
        KmsEnvelopeKey kmsKey = (KmsEnvelopeKey) key;
        KeyVariant variant = kmsKey.variant;
        PrefixType prefixType;
        // Only two variants can be serialized: TINK keeps the TINK prefix and NO_PREFIX maps to
        // RAW. Any other variant throws, so a new variant needs its own mapping here.
        if (KeyVariant.TINK != variant) {
            if (KeyVariant.NO_PREFIX == variant) {
                prefixType = PrefixType.RAW;
            } else {
                throw new GeneralSecurityException("Unable to serialize variant: " + variant);
            }
        } else {
            prefixType = PrefixType.TINK;
        }

        // The key is stored under the KmsEnvelopeAeadKey type URL, together with the chosen prefix
        // type and the key's proto form as bytes.
        return SerializedKey.create(
                "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
                prefixType, KeyProtoMapper.toProto(kmsKey).toByteString());

    }

    @Override
    public Object createInjected(CallbackHolder param) {
        // Both dependencies are fetched from the holder by class before the service is built.
        return new CompositeService((ServiceBackend) param.get(ServiceBackend.class), (ServiceSettings) param.get(ServiceSettings.class));
    }

    @Override
    public Object isEnabled() {
        List defaults = FlagDefaults.VALUES;
        FlagValues values = (FlagValues) FlagRegistry.INSTANCE.supplier.value;
        // The result comes from FlagValues.ENABLED; because it is cast to Boolean, any other type
        // stored there throws ClassCastException.
        return (Boolean) FlagValues.ENABLED.get();
    }

}
