/*
 * Gathers several unrelated behaviours behind one class: the constructor picks a role, the final
 * tag records it, and the two untyped slots value and extra hold whatever that role needs and are
 * cast back on each call. As a keyset (tag 10), extra holds a list of KeysetEntry and value a map,
 * and the static readers and builders parse, validate, export and turn the entries into
 * primitives. As a billing logger (tag 11), value holds a LogContext and extra a FragmentHolder;
 * each send or report method wraps its record in a BillingLogEvent for that holder and turns any
 * failure into a warning. The other roles answer UI, JSON payload, binder and task continuation
 * callbacks by casting the two slots, so each method only makes sense on an instance built for its
 * role.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KeysetHandler implements ReportsCallback, BundleCallback, View.OnLongClickListener, UnsubscribeListener, FlowerPurchaseListener, ResetListener, ServiceCall, JsonPayload, Continuation {
    /**
     * Role selector fixed at construction: the keyset factories pass 10 and every other
     * constructor sets its own constant; only toString reads it, printing keyset info for 10.
     */
    public final byte tag;
    /**
     * First untyped slot whose type depends on the role, e.g. the map given to new keysets, the
     * LogContext for logging (replaced by sendRecordWithId and sendLogEntryWithId), or the view
     * for report callbacks.
     */
    public Object value;
    /**
     * Second untyped slot; for keysets it is the entry list every keyset method walks, and for
     * logging the FragmentHolder that receives built events.
     */
    public Object extra;

    /**
     * Stores tag and both slots; the argument order puts extra second and value third, the reverse
     * of the general constructor below.
     */
    public KeysetHandler(byte tag, Object extra, Object value, boolean flag) {
        this.tag = tag;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Same as the constructor above but takes value first, extra second and the tag last.
     */
    public KeysetHandler(Object value, Object extra, byte tag) {
        this.tag = tag;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Logger role (tag 11): value keeps the LogContext attached to events and extra a
     * FragmentHolder whose value is the transport obtained here.
     */
    public KeysetHandler(Context context, LogContext logContext) {
        tag = 11;
        FragmentHolder logHolder = new FragmentHolder();
        try {
            // Any Throwable during transport setup, including from initialize, is caught, so
            // constructing a logger does not fail because of it.
            Transports.initialize(context);
            logHolder.value = Transports.getInstance().newFactory(Encodings.DEFAULT).getTransport("PLAY_BILLING_LIBRARY", new ProtoEncoding("proto"), new ServiceFactory((byte) 26));
        } catch (Throwable th) {
            // On failure the holder's value stays unset and its flag is set instead of an
            // exception reaching the caller.
            logHolder.flag = true;
        }
        extra = logHolder;
        value = logContext;
    }

    /**
     * Bare instance with tag 8 and both slots left null.
     */
    public KeysetHandler() { tag = 8; }

    /**
     * Tag 9: the entry string, which must pass ArgumentChecks.checkNotEmpty, goes into value,
     * while the parameter named value ends up in extra.
     */
    public KeysetHandler(String entry, String value) {
        tag = 9;
        ArgumentChecks.checkNotEmpty(entry);
        this.value = entry;
        extra = value;
    }

    /**
     * Report-callback role (tag 2): value keeps the view and extra the callback, which
     * onPageSelected and onResponse cast back.
     */
    public KeysetHandler(ViewCallback callback, ReportItems reportItems, View view) {
        tag = 2;
        value = view;
        extra = callback;
    }

    /**
     * Messenger role (tag 13): the binder's interface descriptor selects the wrapper, so exactly
     * one of value (a platform Messenger) or extra (a CompatMessenger) ends up non-null.
     */
    public KeysetHandler(IBinder iBinder) throws RemoteException {
        tag = 13;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.value = new Messenger(iBinder);
            this.extra = null;
        } else if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor));
            // Any other descriptor, including a null one, is rejected with a RemoteException, so
            // no instance is created with both slots null.
            throw new RemoteException();
        } else {
            extra = new CompatMessenger(iBinder);
            value = null;
        }
    }

    /**
     * Reads an encrypted keyset: parses the wrapper from the source stream, decrypts its encrypted
     * bytes with associatedData, parses the plaintext as a KeysetProto and passes it to fromProto.
     * An empty wrapper or unparsable key material goes to WarningLog.fail followed by a null
     * return, while a decrypted keyset with no keys throws GeneralSecurityException.
     */
    public static KeysetHandler readKeyset(KeysetSource source, KeyDecrypter decrypter, byte[] associatedData) throws IOException, GeneralSecurityException {
        ProtoParser protoParser;
        ProtoExtensions registry;
        // The source's stream is cast to ByteArrayInputStream, so a source with any other stream
        // type throws ClassCastException here.
        ByteArrayInputStream inputStream = (ByteArrayInputStream) source.stream;
        try {
            ProtoExtensions unusedRegistry = ProtoExtensions.EMPTY;
            int marker = ConstantsHolder.MARKER;
            registry = ProtoExtensions.EMPTY;
            // registry, the empty extension set, is reused below when parsing the decrypted
            // keyset.
            protoParser = ProtoParser.parseFrom(inputStream, registry);
        } finally {
            // Closing in finally releases the stream even when parsing throws.
            inputStream.close();
        }
        // A wrapper whose encrypted field has zero bytes is rejected before the decrypter is ever
        // called.
        if (protoParser.getEncryptedKeyset().size() == 0) {
            WarningLog.fail("empty keyset");
            return null;
        }
        KeysetProto keyset;
        try {
            // associatedData is handed to the decrypter unchanged with the encrypted bytes; any
            // exception from it other than ProtoParseException propagates to the caller.
            byte[] decrypted = decrypter.decrypt(protoParser.getEncryptedKeyset().toByteArray(), associatedData);
            keyset = KeysetProto.parseFrom(decrypted, registry);
            // A null result or zero keys throws instead of returning null, unlike the
            // empty-wrapper case above.
            if (keyset == null || keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (ProtoParseException e) {
            WarningLog.fail("invalid keyset, corrupted key material");
            return null;
        }
        // fromProto repeats the key-count check and then parses and validates each key.
        return fromProto(keyset);
    }

    /**
     * Converts one stored key into the KeyParams form the serializers parse: type URL and value
     * are copied, material type and output prefix type go through EnumConverter, and the key id
     * may become the id requirement.
     */
    public static KeyParams toKeyConfig(KeyProto protoKey) throws GeneralSecurityException {
        int keyId = protoKey.getKeyId();
        Integer idRequirement;
        // Output prefix type 5 yields a null id requirement; any other type uses the key's own id,
        // e.g. key id 42 with prefix type 1 gives idRequirement 42.
        if (protoKey.getOutputPrefixType() == 5) {
            idRequirement = null;
        } else {
            idRequirement = Integer.valueOf(keyId);
        }
        KeyInfo keyData = protoKey.getKeyData();
        return KeyParams.create(keyData.getTypeUrl(), protoKey.getKeyData().getValue(),
                EnumConverter.toKeyMaterialType(protoKey.getKeyData().getKeyMaterialType()),
                EnumConverter.toOutputPrefixType(protoKey.getOutputPrefixType()), idRequirement);
    }

    /**
     * True only for statuses 3, 4 and 5: the value is shifted by 2 and compared with 1 to 3, so 2
     * gives 0 and fails while 4 gives 2 and passes. Integer.MIN_VALUE wraps on subtraction to a
     * large positive value and also fails.
     */
    public static boolean isValidStatus(int status) {
        int offset = status - 2;
        return offset == 1 || offset == 2 || offset == 3;
    }

    /**
     * Builds a tag-10 keyset from a KeysetProto: each key becomes a KeysetEntry, falling back to
     * an unparsed LegacyKey when parsing fails and the VALIDATE_ON_PARSE flag is off; with the
     * flag on, bad statuses, duplicate ids and a missing primary are rejected. The result holds an
     * unmodifiable entry list in extra and a new empty HashMap in value.
     */
    public static final KeysetHandler fromProto(KeysetProto keyset) throws GeneralSecurityException {
        if (keyset.getKeyCount() <= 0) {
            WarningLog.fail("empty keyset");
            return null;
        } else {
            KeyAccess access = KeyAccess.GRANTED;
            // Capacity matches the key count; entries are added in proto order, so list indexes
            // match key positions.
            ArrayList arrayList = new ArrayList<>(keyset.getKeyCount());
            Iterator iterator = keyset.getKeyList().iterator();
            Serializer serializer = Defaults.SERIALIZATION;
            while (iterator.hasNext()) {
                KeyProto key = (KeyProto) iterator.next();
                int id = key.getKeyId();
                boolean parseFailed;
                ResultBase parsedKey;
                try {
                    KeyParams keyConfig = toKeyConfig(key);
                    // KeyConverter.class.equals(KeyConverter.class) is true, so this resolves to
                    // Defaults.SERIALIZATION cast to KeyConverter, and the null check below fires
                    // only if that default is null.
                    KeyConverter configuration = (KeyConverter) (KeyConverter.class.equals(KeyConverter.class) ? KeyConverter.class.cast(serializer)
                            : KeyConverter.class.equals(LegacyConverter.class) && !((AtomicBoolean) Flags.VALIDATE_ON_PARSE.state).get()
                            ? KeyConverter.class.cast(new LegacyConverter((byte) 0)) : null);
                    if (configuration == null) {
                        throw new GeneralSecurityException("Passed in configuration cannot be used to serialize into proto keyset format.");
                    }
                    // parseKey throwing GeneralSecurityException moves this key to the legacy path
                    // in the catch.
                    parsedKey = configuration.parseKey(keyConfig);
                    parseFailed = false;
                } catch (GeneralSecurityException e) {
                    // The first test compares two different classes and is false, so legacy is a
                    // new LegacyConverter exactly when VALIDATE_ON_PARSE is false; with the flag
                    // set the parse error is rethrown.
                    Object legacy = LegacyConverter.class.equals(KeyConverter.class) ? LegacyConverter.class.cast(serializer)
                            : LegacyConverter.class.equals(LegacyConverter.class) && !((AtomicBoolean) Flags.VALIDATE_ON_PARSE.state).get()
                            ? LegacyConverter.class.cast(new LegacyConverter((byte) 0)) : null;
                    if (legacy == null) {
                        throw e;
                    }
                    // The key is kept as a LegacyKey over its raw params with GRANTED access and
                    // marked parseFailed, so getEntry and getPrimitive later refuse it.
                    parsedKey = new LegacyKey(toKeyConfig(key), access);
                    parseFailed = true;
                }
                // Same expression as in the catch: non-null only when VALIDATE_ON_PARSE is off.
                Object conversion = LegacyConverter.class.equals(KeyConverter.class) ? LegacyConverter.class.cast(serializer)
                        : LegacyConverter.class.equals(LegacyConverter.class) && !((AtomicBoolean) Flags.VALIDATE_ON_PARSE.state).get()
                        ? LegacyConverter.class.cast(new LegacyConverter((byte) 0)) : null;
                // With validation on, a key with a status isValidStatus rejects fails the whole
                // keyset; with it off, such keys are kept as entries.
                if (conversion == null && !isValidStatus(key.getStatus())) {
                    WarningLog.fail("Parsing of a single key failed (wrong status) and Tink is configured via validateKeysetsOnParsing to reject such keysets.");
                    return null;
                }
                // Every key whose id equals the keyset's primary id gets isPrimary true;
                // getPrimitive later rejects more than one ENABLED primary.
                arrayList.add(new KeysetEntry(parsedKey, key.getStatus(), id, id == keyset.getPrimaryKeyId(), parseFailed));
            }
            List res = Collections.unmodifiableList(arrayList);
            // These post-checks run only with validation on, since the expression is null exactly
            // then: ids must be unique and some entry must be primary.
            if ((LegacyConverter.class.equals(KeyConverter.class) ? LegacyConverter.class.cast(serializer)
                    : LegacyConverter.class.equals(LegacyConverter.class) && !((AtomicBoolean) Flags.VALIDATE_ON_PARSE.state).get()
                    ? LegacyConverter.class.cast(new LegacyConverter((byte) 0)) : null) == null) {
                HashSet hashSet = new HashSet<>();
                boolean isActive = false;
                for (KeysetEntry entry : (List<KeysetEntry>) res) {
                    int keyId = entry.id;
                    // For ids [5, 9, 5] the third entry throws here, while [5, 9] passes.
                    if (hashSet.contains(keyId)) {
                        throw new GeneralSecurityException(IndexListBuilder.joinWithId(keyId, "KeyID ", " is duplicated in the keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing."));
                    }
                    hashSet.add(keyId);
                    // isActive becomes true if any entry is primary; being ENABLED is not required
                    // at this point.
                    isActive |= entry.isPrimary;
                }
                if (!isActive) {
                    WarningLog.fail("Primary key id not found in keyset, and Tink is configured to reject such keysets with the flag validateKeysetsOnParsing.");
                    return null;
                }
            }
            // Arguments follow the (tag, extra, value, flag) order, so the entry list lands in
            // extra and the empty map in value.
            return new KeysetHandler((byte) 10, res, new HashMap(), false);
        }
    }

    /**
     * Creates a one-key keyset from holder.parameters: a new builder task gets a random-id primary
     * entry, the builder rules are checked, a key is created through KeyManagers.GLOBAL for each
     * entry, and there must be exactly one primary. Rule violations go to WarningLog.fail and
     * return null; an id used twice throws GeneralSecurityException.
     */
    public static final KeysetHandler generateNew(ParametersHolder holder) throws GeneralSecurityException {
        KeyParameters parameters = (KeyParameters) holder.parameters;
        GcTask b = new GcTask((byte) 22);
        ArrayList entries = (ArrayList) b.entries;
        // A configuration is required; the loop below fails when it is null.
        b.configuration = Defaults.CONFIGURATION;
        BuilderEntry b2 = new BuilderEntry(parameters);
        IdStrategy random = IdStrategy.RANDOM;
        b2.idStrategy = random;
        b2.primary = true;
        int size = entries.size();
        int index = 0;
        // Any entry already in the builder loses primary status, so the entry added next is the
        // only primary.
        while (index < size) {
            Object o = entries.get(index);
            index++;
            ((BuilderEntry) o).primary = false;
        }
        entries.add(b2);

        // built guards against building twice from the same builder; it is set before validation,
        // so a failed build still counts as the one build.
        if (b.built) {
            WarningLog.fail("KeysetHandle.Builder#build must only be called once");
            return null;
        } else {
            b.built = true;
            ArrayList entriesCopy = new ArrayList<>(entries.size());

            // Random-id entries may only be followed by other random-id entries: strategies
            // [non-random, random, random] pass, while [random, non-random] fails at index 0.
            for (int i2 = 0; i2 < entries.size() - 1; ++i2) {
                if (((BuilderEntry) entries.get(i2)).idStrategy == random && ((BuilderEntry) entries.get(i2 + 1)).idStrategy != random) {
                    WarningLog.fail("Entries with 'withRandomId()' may only be followed by other entries with 'withRandomId()'.");
                    return null;
                }
            }

            // existingIds collects each assigned id so random draws avoid it and reuse is caught;
            // primaryOutputId remembers the primary's id to catch a second primary or none at all.
            HashSet existingIds = new HashSet<>();
            Integer primaryOutputId = null;

            for (BuilderEntry builderEntry : (ArrayList<BuilderEntry>) entries) {
                KeyParameters entryParameters = builderEntry.parameters;
                IdStrategy strategy = builderEntry.idStrategy;
                // A null strategy skips this block and reaches the No ID was set failure.
                if (strategy != null) {
                    int newId;
                    if (strategy == random) {
                        newId = 0;
                        // draw random non-zero ids until one is not yet used
                        while (newId == 0 || existingIds.contains(newId)) {
                            Charset charset = Encodings.charset;
                            byte[] bytes;
                            // Four random bytes are packed big-endian into an int: bytes 00 00 01
                            // 02 give 258 and 80 00 00 00 gives Integer.MIN_VALUE, so ids may be
                            // negative. The inner loop redraws on 0 and the outer loop on an id
                            // already in existingIds.
                            for (newId = 0; newId == 0; newId = (bytes[3] & 0xff) | ((bytes[2] & 0xff) << 8 | ((bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16))) {
                                bytes = RandomBytes.randBytes(4);
                            }
                        }
                    } else {
                        // Non-random strategies get id 0 here, so a second such entry trips the
                        // duplicate check below.
                        newId = 0;
                    }

                    Integer id = newId;
                    // For a random id this cannot trigger, because the draw loop already excluded
                    // used ids.
                    if (existingIds.contains(id)) {
                        throw new GeneralSecurityException(IndexListBuilder.joinWithId(newId, "Id ", " is used twice in the keyset"));
                    }

                    existingIds.add(id);
                    if ((KeyConfiguration) b.configuration != null) {
                        // Parameters that carry an id requirement receive the assigned id; others
                        // receive null.
                        Integer idRequirement = entryParameters.hasIdRequirement() ? id : null;
                        ResultBase a = KeyManagers.GLOBAL.createKey(entryParameters, idRequirement);
                        boolean isPrimary = builderEntry.primary;
                        // Every new key starts with status 3, which isValidStatus accepts, and is
                        // never marked parseFailed.
                        KeysetEntry entry = new KeysetEntry(a, 3, newId, isPrimary, false);
                        if (isPrimary) {
                            if (primaryOutputId != null) {
                                WarningLog.fail("Two primaries were set");
                                return null;
                            }

                            primaryOutputId = id;
                        }

                        entriesCopy.add(entry);
                        continue;
                    }

                    WarningLog.fail("Cannot build keyset: a target Configuration is required to generate a key from Parameters. Use Builder#setConfiguration.");
                    return null;
                }

                // Reached only for a null strategy, since every non-null branch ends in continue,
                // throw or return.
                WarningLog.fail("No ID was set (with withFixedId or withRandomId)");
                return null;
            }

            // A non-null primaryOutputId means exactly one primary, because a second one already
            // returned early.
            if (primaryOutputId != null) {
                // The builder's annotations map becomes value, which validateSecondary then
                // inspects.
                KeysetHandler builtKeyset = new KeysetHandler((byte) 10, entriesCopy, (HashMap) b.annotations, false);
                builtKeyset.validateSecondary();
                return builtKeyset;
            } else {
                WarningLog.fail("No primary was set");
                return null;
            }
        }
    }

    /**
     * Turns the keyset into a primitive: once an ENABLED entry exists, every entry must have
     * parsed and have a status isValidStatus accepts, and at most one ENABLED entry may be
     * primary; then the result of m.wrap(this, klass) is returned. A keyset without any ENABLED
     * entry fails and returns null.
     */
    public Object getPrimitive(PrimitiveFactory m, Class klass) throws GeneralSecurityException {
        List entries = (List) this.extra;
        int i = 0;

        // Only the first ENABLED entry matters: its body always returns or throws, so the outer
        // loop never moves past it.
        for (int k = 0; k < entries.size(); ++k) {
            KeyState state = ((KeysetEntry) entries.get(k)).state;
            KeyState enabled = KeyState.ENABLED;
            if (state == enabled) {
                int j = 0;
                while (j < entries.size()) {
                    // Entries that parsed and have status 3, 4 or 5 are skipped; the first one
                    // failing either test aborts with its index.
                    if (!((KeysetEntry) entries.get(j)).parseFailed && isValidStatus(((KeysetEntry) entries.get(j)).status)) {
                        j++;
                        continue;
                    }
                    // The error names a type URL only for LegacyKey entries and says (unknown)
                    // otherwise; e.g. a failed legacy entry at index 2 reports index 2 with its
                    // typeUrl.
                    ResultBase key = ((KeysetEntry) entries.get(j)).key;
                    String typeUrl;
                    if (key instanceof LegacyKey) {
                        KeyParams serialization = ((LegacyKey) key).serialization;
                        if ((KeyFormat) serialization.keyMaterialType != KeyFormat.ASYMMETRIC_PRIVATE) {
                            KeyFormat publicType = KeyFormat.ASYMMETRIC_PUBLIC;
                        }
                        typeUrl = (String) serialization.typeUrl;
                    } else {
                        typeUrl = "(unknown)";
                    }
                    throw new GeneralSecurityException("Key parsing of key with index " + j + " and type_url " + typeUrl
                            + " failed, unable to get primitive");
                }

                int checkMask = KeysetConstants.MARKER;
                boolean primaryFound = false;

                // getEntry does not reach its illegalState paths here, because the loop above
                // already proved each entry parsed and has a valid status; i starts at 0 from its
                // declaration.
                for (; i < entries.size(); i++) {
                    KeysetEntry entry = this.getEntry(i);
                    // Primaries that are not ENABLED are ignored; a second ENABLED primary fails.
                    if (entry.state == enabled && entry.isPrimary) {
                        if (primaryFound) {
                            WarningLog.fail("keyset contains multiple primary keys");
                            return null;
                        }

                        primaryFound = true;
                    }
                }
                // A keyset with no ENABLED primary still reaches wrap, since this method only
                // rules out more than one.
                return m.wrap(this, klass);
            }
        }

        // Reached when no entry is ENABLED, including an empty entry list.
        WarningLog.fail("keyset must contain at least one ENABLED key");
        return null;
    }

    /**
     * Logs a service event of type 2 carrying the given ReportEvent, stamped with the stored
     * LogContext, through the FragmentHolder in extra.
     */
    public void reportEvent(ReportEvent a) {
        try {
            LogEventBuilder billingLogEventBuilder = BillingLogEvent.newBuilder();
            LogContext logContext = (LogContext) this.value;
            billingLogEventBuilder.setContext(logContext);
            MessageBuilder serviceEventMessageBuilder = ServiceEvent.newBuilder();
            // Each static setter that writes into a builder's instance is preceded by copyOnWrite;
            // keep that pairing when adding fields here or in the other send methods.
            serviceEventMessageBuilder.copyOnWrite();
            ServiceEvent.initialize((ServiceEvent) serviceEventMessageBuilder.instance);
            serviceEventMessageBuilder.copyOnWrite();
            ServiceEvent.setEventType((ServiceEvent) serviceEventMessageBuilder.instance, 2);
            serviceEventMessageBuilder.copyOnWrite();
            ServiceEvent.setReportEvent((ServiceEvent) serviceEventMessageBuilder.instance, a);
            billingLogEventBuilder.copyOnWrite();
            BillingLogEvent.setServiceEvent((BillingLogEvent) billingLogEventBuilder.instance, (ServiceEvent) serviceEventMessageBuilder.build());
            BillingLogEvent logEvent = (BillingLogEvent) billingLogEventBuilder.build();
            // extra must be the FragmentHolder set by the logger constructor; a failed cast lands
            // in the catch like any other error.
            FragmentHolder logHolder = (FragmentHolder) this.extra;
            logHolder.log(logEvent);
        } catch (Throwable e) {
            // Any Throwable, including a ClassCastException from an instance of another role, is
            // swallowed and only a warning tagged BillingLogger is written.
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Sets the purchase event directly on the log event, without a surrounding service event,
     * using the stored context.
     */
    public void reportPurchase(PurchaseEvent ff) {
        try {
            FragmentHolder logHolder = (FragmentHolder) this.extra;
            LogEventBuilder billingLogEventBuilder = BillingLogEvent.newBuilder();
            LogContext logContext = (LogContext) this.value;
            billingLogEventBuilder.setContext(logContext);
            billingLogEventBuilder.copyOnWrite();
            BillingLogEvent.setPurchaseEvent((BillingLogEvent) billingLogEventBuilder.instance, ff);
            BillingLogEvent logEvent = (BillingLogEvent) billingLogEventBuilder.build();
            logHolder.log(logEvent);
        } catch (Throwable e) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Sends one log record with the given context rather than the stored one; the other record
     * senders funnel through here after adjusting the context or record. A null record is dropped
     * without logging.
     */
    public void sendLog(LogRecord e, LogContext gx) {
        if (e == null) {
            return;
        }
        try {
            LogEventBuilder billingLogEventBuilder = BillingLogEvent.newBuilder();
            billingLogEventBuilder.setContext(gx);
            billingLogEventBuilder.copyOnWrite();
            BillingLogEvent.setLogRecord((BillingLogEvent) billingLogEventBuilder.instance, e);
            BillingLogEvent logEvent = (BillingLogEvent) billingLogEventBuilder.build();
            FragmentHolder logHolder = (FragmentHolder) this.extra;
            logHolder.log(logEvent);
        } catch (Throwable e2) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Same flow as sendLog but sets a RecordEvent on the log event and does not test it for null
     * before building.
     */
    public void sendRecord(RecordEvent fu, LogContext lgx) {
        try {
            LogEventBuilder billingLogEventBuilder = BillingLogEvent.newBuilder();
            billingLogEventBuilder.setContext(lgx);
            billingLogEventBuilder.copyOnWrite();
            BillingLogEvent.setRecordEvent((BillingLogEvent) billingLogEventBuilder.instance, fu);
            BillingLogEvent logEvent = (BillingLogEvent) billingLogEventBuilder.build();
            FragmentHolder logHolder = (FragmentHolder) this.extra;
            logHolder.log(logEvent);
        } catch (Throwable e) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Reports an empty result to the callback: spec value 0 and a null list, the same shape
     * onResponse sends on failure.
     */
    @Override
    public void onPageSelected(int nCard) {
        ((ViewCallback) this.extra).onReports((View) this.value, 0, null);
    }

    /**
     * Sends a request over the cloud messaging binder: the task source is wrapped in a
     * MessengerCallback binder for the service to answer, the app's version code is copied into
     * the CloudRequest in extra, and request plus envelope are written into a parcel sent with
     * transaction code 1. Any Throwable is rethrown unchecked through rethrow.
     */
    @Override
    public void accept(Object client, Object taskSource) {
        try {
            MessagingClient item = (MessagingClient) this.value;
            TaskCompletionSource task = (TaskCompletionSource) taskSource;
            BaseClient conn = (BaseClient) client;
            MessengerCallback host = new MessengerCallback(item, task);

            Context context = item.context;
            int versionCode = 0;

            try {
                versionCode = PackageInfoProvider.get(context).getPackageInfo(0, context.getPackageName()).versionCode;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Default value of 0 must be used if unable to get the app's version code
            }

            CloudRequest request = (CloudRequest) this.extra;
            // The version is written onto the CloudRequest held in extra, so each call overwrites
            // the same field before sending.
            request.appVersion = versionCode;
            ServiceHandle binder = (ServiceHandle) conn.getService();
            ConnectionParams options = new ConnectionParams(-1, -1, 0, true);
            // A fresh envelope is built for each call and enabled is cleared before it is written.
            Envelope envelope = new Envelope(options, true);
            envelope.enabled = false;

            Parcel parcel = Parcel.obtain();
            // The interface token must match the descriptor the service checks before reading the
            // arguments.
            parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
            int flags = ParcelHelper.MARKER;
            // The callback binder comes first, then each parcelable preceded by 1, the present
            // marker AIDL-style readers expect; the order must match what the service reads.
            parcel.writeStrongBinder(host);
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
            parcel.writeInt(1);
            envelope.writeToParcel(parcel, 0);

            Parcel parcel1 = Parcel.obtain();
            try {
                // Flag 0 makes this a two-way call, so the reply parcel is filled before transact
                // returns.
                binder.binder.transact(1, parcel, parcel1, 0);
                // readException rethrows any exception the service wrote into the reply.
                parcel1.readException();
            } finally {
                // Both parcels return to the pool whether or not the call threw.
                parcel.recycle();
                parcel1.recycle();
            }
        } catch (Throwable thrown) {
            // rethrow throws thrown itself, so checked exceptions leave this override without
            // being declared.
            throw rethrow(thrown);
        }
    }

    /**
     * Forwards the bundle and error to the BundleTarget in value, passing extra as the first
     * argument.
     */
    @Override
    public void onBundle(Bundle cloneBundle, ErrorReport errorMsg) {
        BundleTarget d = (BundleTarget) this.value;
        Object c = this.extra;
        d.process(c, cloneBundle, errorMsg);
    }

    @Override
    public void onStatusChanged(int newStatus) {}

    /**
     * Sends the string unsubscribe with the key of the SubscriptionRecord in value over the
     * channel of the controller held by the SubscriptionHost in extra.
     */
    @Override
    public void onUnsubscribe() {
        ((ControllerRef) ((SubscriptionHost) extra).controller).channel.send(((SubscriptionRecord) value).key, "unsubscribe");
    }

    /**
     * Builds a primitive for one entry from the PrimitiveRegistry in value: the constructor is
     * looked up by the pair of the entry key's runtime class and the primitive class from the
     * PrimitiveToken in extra. An unregistered pair throws GeneralSecurityException naming both
     * classes.
     */
    public Object createPrimitive(KeysetEntry entry) throws GeneralSecurityException {
        PrimitiveRegistry registry = (PrimitiveRegistry) this.value;
        PrimitiveToken primitiveToken = (PrimitiveToken) this.extra;
        Class primitiveClassV = primitiveToken.primitiveClass;
        ResultBase entryV = entry.key;
        Class vV = entryV.getClass();

        ConstructorKey key = new ConstructorKey(vV, primitiveClassV);
        PrimitiveConstructorEntry constructorEntry = (PrimitiveConstructorEntry) ((Map) registry.constructors).get(key);
        if (constructorEntry == null) {
            Class vVCopy = entryV.getClass();
            throw new GeneralSecurityException("No PrimitiveConstructor registered for key class " + vVCopy.getName() + " and primitive " + primitiveClassV.getName());
        } else {
            return constructorEntry.constructor.construct(entryV);
        }
    }

    /**
     * Long-press handler for a level tile: depending on sign-in need, tile type and status it
     * shows a subscription, sign-in, challenge, info or confirm dialog, or nothing. Every path
     * returns false, so the long click is never reported as consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        ItemHolder holder = (ItemHolder) ((LevelListAdapter) this.extra).holder;
        // Holder, presenter and the screen's context must all be present; otherwise nothing is
        // shown.
        if (holder != null) {
            LevelPresenter presenter = (LevelPresenter) holder.presenter;
            if (presenter != null) {
                TouchEventState state = (TouchEventState) this.value;
                BaseFragment tileview = (TileView) presenter.screen;
                if (tileview.getContext() != null) {
                    boolean needsSignIn = state.needsSignIn;
                    byte type = state.type;
                    boolean offerTrial = true;
                    // Type 5 and tiles needing sign-in go to the else branch; type 7 does nothing,
                    // and other types branch on state.status.
                    if (!needsSignIn && type != 5) {
                        if (type == 6) {
                            // While the daily challenge can be played (no cooldown left), event 34
                            // asks for it; otherwise its share card opens.
                            if (DailyChallenge.getCooldownMillis(tileview.getContext()) == 0L) {
                                AnalyticsLogger.post(34, AppEventBus.getInstance());
                                return false;
                            }
                            // The context is cast to MainActivity to reach its fragment manager
                            // for the share dialog.
                            new ShareFragment().showDialog(((MainActivity) tileview.getContext()).getSupportFragmentManager(), null);
                            return false;
                        }
                        if (type != 7) {
                            int status = state.status;
                            // Status 3 opens an info dialog and status 2 a confirm dialog; status
                            // 1 and any other value show nothing.
                            if (status == 3) {
                                BaseDialog cl = new InfoDialog();
                                Context context = tileview.getContext();
                                int icon = TileView.iconFor(type);
                                String s = tileview.getResources().getString(R.string.y_t_a_it_di_co_ti);
                                String s1 = tileview.getResources().getString(R.string.y_t_a_it_di_co_me);
                                // The dialog is inflated only while the activity is not finishing;
                                // otherwise control falls through to the final return false.
                                if (!((Activity) context).isFinishing()) {
                                    cl.inflate(R.layout.dialog_image_info_rectangle_layout, context, 0);
                                    ImageView imageview = (ImageView) cl.dialog.findViewById(R.id.image);
                                    TextView textview2 = (TextView) cl.dialog.findViewById(R.id.ok_btn);
                                    TextView textview3 = (TextViewCustom) cl.dialog.findViewById(R.id.message_txt);
                                    TextViewCustom textview4 = (TextViewCustom) cl.dialog.findViewById(R.id.title_txt);
                                    imageview.setImageResource(icon);
                                    if (s != null) {
                                        textview4.setText(s);
                                    } else {
                                        // 8 is View.GONE, so a missing title string removes the
                                        // title view from the layout.
                                        textview4.setVisibility(8);
                                    }
                                    // Flag 0 selects legacy mode in Html.fromHtml, so the message
                                    // string is rendered as HTML.
                                    textview3.setText(Html.fromHtml(s1, 0));
                                    textview2.setText(context.getResources().getString(R.string.dialog_button_ok_text));
                                    cl.dialog.setOnCancelListener(new CancelListener(cl, (byte) 1));
                                    new PressFadeTouchListener(textview2, true).setOnReleaseListener(new DialogListener(cl, (byte) 24));
                                    cl.show();
                                    return false;
                                }
                            } else {
                                if (status == 2) {
                                    ConfirmDialog dy = new ConfirmDialog(tileview.getContext());
                                    String s2 = tileview.getResources().getString(R.string.y_t_a_it_di_su_fi_ti);
                                    String s3 = tileview.getResources().getString(R.string.y_t_a_it_di_su_fi_me);
                                    String s4 = tileview.getResources().getString(R.string.y_t_a_it_di_su_fi_bu_1);
                                    String s6 = tileview.getResources().getString(R.string.y_t_a_it_di_su_fi_bu_2);
                                    dy.setup(TileView.iconFor(type), s2, s3, s4, s6, true);
                                    // The user's choice is handed to a LevelStateHandler built
                                    // from the presenter and this tile's state.
                                    dy.setListener(new LevelStateHandler(presenter, state));
                                    return false;
                                }
                                if (status == 1) {
                                    return false;
                                }
                            }
                        }
                    } else {
                        // Type 5 shows the subscription dialog even when sign-in is also needed;
                        // only other types with needsSignIn reach the sign-in dialog below.
                        if (type == 5) {
                            // The trial button text is used only when the subscription record has
                            // a base offer and the user is not premium; either check failing
                            // selects the plain button text.
                            if (DbManager.getInstance(tileview.getActivity()).getSubscription("com.fel.one.subscription").getBaseOffer() == null
                                    || DbManager.getInstance(tileview.getActivity()).isPremiumUser()) {
                                offerTrial = false;
                            }
                            ConfirmDialog ad1 = new ConfirmDialog(tileview.getContext());
                            String s = tileview.getResources().getString(R.string.y_t_a_it_di_pr_ti);
                            String s1 = tileview.getResources().getString(R.string.y_t_a_it_di_pr_me);
                            String s2 = tileview.getResources().getString(R.string.y_t_a_it_di_pr_b1);
                            String s3 = tileview.getResources()
                                    .getString(offerTrial ? R.string.y_t_a_it_di_pr_b3 : R.string.y_t_a_it_di_pr_b2);
                            ad1.setup(TileView.iconFor(type), s, s1, s2, s3, true);
                            // offerTrial is passed on so the listener works with the same choice
                            // as the button text shown.
                            ad1.setListener(new SubscriptionListener((byte) 14, presenter, (View) presenter.anchor, offerTrial));
                            return false;
                        }
                        // This dialog passes a literal resource id where the others pass
                        // TileView.iconFor(type).
                        ConfirmDialog dy = new ConfirmDialog(tileview.getContext());
                        dy.setup(2131231778, tileview.getResources().getString(R.string.y_t_a_it_di_sig_ti),
                                tileview.getResources().getString(R.string.y_t_a_it_di_sig_me),
                                tileview.getResources().getString(R.string.y_t_a_it_di_sig_b1),
                                tileview.getResources().getString(R.string.y_t_a_it_di_sig_b2), true);
                        dy.setListener(new DialogAction((byte) 21));
                    }
                }
            }
        }
        // Shared exit for every path that shows nothing.
        return false;
    }

    @Override
    public void onCancel() {}

    /**
     * Restarts the GcTask in value with the context of the PurchaseScreen in extra and 200L as the
     * second argument.
     */
    @Override
    public void onRetry() {
        ((GcTask) value).start(((PurchaseScreen) extra).getContext(), 200L);
    }

    /**
     * Refreshes configuration, then loads data for the year that contains the last sync time.
     */
    @Override
    public void onReset() {
        Context context = (Context) this.extra;
        ConfigFetcher configFetcher = (ConfigFetcher) this.value;
        configFetcher.refresh(context, false, true, null);
        // Locale.US gives a Gregorian calendar, so a device locale with another calendar system
        // cannot shift the year; the default time zone decides the local date.
        Calendar instance = Calendar.getInstance(TimeZone.getDefault(), Locale.US);
        instance.setTimeInMillis(AppPrefs.getLastSyncTime());
        // Field 1 is Calendar.YEAR: a last sync time of 0 ms gives 1970 in zones at or east of UTC
        // and 1969 west of it.
        int year = instance.get(1);
        configFetcher.loadYear(context, year, null);
    }

    /**
     * Ends the billing task, then announces flowers recorded as pending in preferences; the
     * counter is reset before the announcement is posted, so a later call does not post it again
     * for the same count.
     */
    @Override
    public void onFlowersPurchased() {
        GcTask billingTask = (GcTask) this.value;
        billingTask.finish();
        BaseFragment premiumFragment = (PurchaseScreen) this.extra;
        if (premiumFragment.getActivity() != null) {
            SharedPreferences sharedPreferences = AppPreferences.getPreferences(premiumFragment.getActivity());
            int pendingFlowers = 0;
            // Missing preferences count as zero pending flowers, which posts nothing.
            if (sharedPreferences != null) {
                pendingFlowers = sharedPreferences.getInt("purchase_flowers_inform_", 0);
            }
            if (pendingFlowers > 0) {
                AppPreferences.resetPurchaseFlowersInform(premiumFragment.getActivity());
                // The runnable is posted to the activity's UI thread with this handler and the
                // pending count.
                premiumFragment.getActivity().runOnUiThread(new FlowerPurchaseRunnable(this, pendingFlowers, (byte) 19));
            }
        }
    }

    /**
     * Sends a record with the stored LogContext as it is, without changing id or timestamp.
     */
    public void sendRecordWithDefaults(LogRecord e) {
        try {
            LogContext gx = (LogContext) this.value;
            sendLog(e, gx);
        } catch (Throwable t2) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Parses a report response: up to the first two objects of dataArray become ReportData
     * entries, objects missing a required field are skipped, and the callback in extra receives
     * the view in value and specValue. A null array, a null first element or any JSONException
     * gives a null list, while two skipped objects give an empty list.
     */
    @Override
    public void onResponse(int statusCode, int specValue, JSONArray dataArray) {
        View currentPlaylistView = (View) this.value;
        ViewCallback listener = (ViewCallback) this.extra;

        try {
            if (dataArray != null && !dataArray.isNull(0)) {
                ArrayList responseList = new ArrayList<>();

                // At most two objects are read: for an array of five only indexes 0 and 1 are
                // examined.
                for (int index = 0; index < Math.min(2, dataArray.length()); ++index) {
                    JSONObject responseObj = dataArray.getJSONObject(index);
                    // isNull is true for both missing and JSON null fields, so either case skips
                    // the object silently.
                    if (!responseObj.isNull("id") && !responseObj.isNull("status")
                            && !responseObj.isNull("what") && !responseObj.isNull("project")
                            && !responseObj.isNull("reported")) {

                        // These reads run before the constructor call, so a field of the wrong
                        // type, such as a non-numeric id, raises JSONException and turns the whole
                        // response into null.
                        responseObj.getInt("id");
                        responseObj.getString("status");
                        responseObj.getString("what");
                        responseObj.getString("project");
                        responseObj.getString("reported");

                        // items is not among the checked fields; getJSONArray throws if it is
                        // absent or not an array, which also discards the whole response.
                        responseList.add(new ReportData(
                                responseObj.getInt("id"),
                                responseObj.getString("project"),
                                responseObj.getString("reported"),
                                ReportItems.parse(responseObj.getJSONArray("items")),
                                responseObj.getString("status")
                        ));

                    }
                }

                listener.onReports(currentPlaylistView, specValue, responseList);
            } else {
                listener.onReports(currentPlaylistView, specValue, null);
            }
        } catch (JSONException ignore) {
            // Partial results are dropped: even with the first object already added, a failure on
            // the second gives null.
            listener.onReports(currentPlaylistView, specValue, null);
        }
    }

    /**
     * Ends the billing task and, for errorId 2 only, shows an alert with two string resources;
     * other ids end without a message.
     */
    @Override
    public void onError(int errorId) {
        BaseFragment fragment = (PurchaseScreen) this.extra;
        GcTask billingTask = (GcTask) this.value;
        billingTask.finish();
        if (errorId == 2) {
            new AlertDialogBuilder().show(fragment.getContext(), fragment.getString(R.string.v_p_t), fragment.getString(R.string.v_p_m));
        }
    }

    /**
     * Looks up the enum mapped to obj in the map held in extra; a missing mapping throws
     * GeneralSecurityException naming obj.
     */
    public Enum convertFromObject(Object obj) throws GeneralSecurityException {
        Enum c = (Enum) ((Map) extra).get(obj);
        if (c == null) {
            throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(obj)));
        }
        return c;
    }

    /**
     * Does nothing unless the map in value has an entry keyed by KeyAnnotations.class, in which
     * case Errors.unsupported() is called.
     */
    public void validateSecondary() {
        if (((Map) value).get(KeyAnnotations.class) == null) {
            return;
        }
        Errors.unsupported();
    }

    /**
     * Reverse lookup using the map in value, while convertFromObject reads the map in extra, so
     * each direction depends on a different slot.
     */
    public Object convertToObject(Enum e) throws GeneralSecurityException {
        Object o = ((Map) value).get(e);
        if (o == null) {
            throw new GeneralSecurityException("Unable to convert proto enum: " + e.toString());
        }
        return o;
    }

    /**
     * Returns the entry at index i only if it is in range, has a status isValidStatus accepts and
     * parsed successfully; each failure goes through Checks.illegalState or Errors.outOfBounds and
     * then returns null.
     */
    public KeysetEntry getEntry(int i) {
        List entries = (List) this.extra;
        // For a three-entry keyset, i = 3 or i = -1 is out of range and the message reports both
        // index and size.
        if (i >= 0 && i < entries.size()) {
            KeysetEntry entry = (KeysetEntry) entries.get(i);
            // Status is checked before parsing, so an entry failing both reports the wrong-status
            // message.
            if (isValidStatus(entry.status)) {
                if (!entry.parseFailed) {
                    return (KeysetEntry) entries.get(i);
                }
                Checks.illegalState(IndexListBuilder.joinWithId(i, "Keyset-Entry at position ", " didn't parse correctly"));
                return null;
            }
            Checks.illegalState(IndexListBuilder.joinWithId(i, "Keyset-Entry at position ", " has wrong status"));
            return null;
        } else {
            Errors.outOfBounds(AnalyticsLogger.describeIndex("Invalid index ", i, entries.size(), " for keyset of size "));
            return null;
        }
    }

    /**
     * Changes the id in the stored LogContext and keeps that change for later sends, then sends e
     * with a context that also carries timestamp l when l is nonzero.
     */
    public void sendRecordWithId(LogRecord e, int i, long l) {
        try {
            MessageBuilder contextBuilder = (LogContextBuilder) ((LogContext) this.value).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setId((LogContext) contextBuilder.instance, i);
            LogContext gx1 = (LogContext) contextBuilder.build();
            // value is replaced before sending, so every later send uses the new id even if this
            // send fails.
            this.value = gx1;
            // 0 means keep the stored timestamp; a nonzero timestamp goes only into the context
            // sent, not into value.
            if (l != 0L) {
                LogContextBuilder timedBuilder = (LogContextBuilder) gx1.toBuilder();
                timedBuilder.setTimestamp(l);
                gx1 = (LogContext) timedBuilder.build();
            }
            sendLog(e, gx1);
        } catch (Throwable t2) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Returns the first entry marked primary, which must be ENABLED, otherwise Checks.illegalState
     * is called and null returned. Null entries are skipped and later primaries are never
     * examined.
     */
    public KeysetEntry getPrimary() {
        for (KeysetEntry entry : (List<KeysetEntry>) this.extra) {
            if (entry != null && entry.isPrimary) {
                if (entry.state == KeyState.ENABLED) {
                    return entry;
                }
                Checks.illegalState("Keyset has primary which isn't enabled");
                return null;
            }
        }
        // Also reached for an empty keyset.
        Checks.illegalState("Keyset has no valid primary");
        return null;
    }

    /**
     * Sends a version of rr whose fields carry flag, with the stored context; when l is nonzero a
     * context built from it gets timestamp l. The stored context in value is not replaced.
     */
    public void sendLogEntry(LogRecord rr, long l, boolean flag) {
        LogRecord r;
        try {
            MessageBuilder recordBuilder = (LogRecordBuilder) rr.toBuilder();
            MessageBuilder fieldsBuilder = (LogFieldsBuilder) rr.getFields().toBuilder();
            fieldsBuilder.copyOnWrite();
            LogFields.setFlag((LogFields) fieldsBuilder.instance, flag);
            recordBuilder.copyOnWrite();
            LogRecord.setFields((LogRecord) recordBuilder.instance, (LogFields) fieldsBuilder.build());
            // A failure while building the record ends the call before any context is used.
            r = (LogRecord) recordBuilder.build();
        } catch (Throwable t2) {
            LogUtil.warn("BillingLogger");
            return;
        }
        LogContext ctx = (LogContext) this.value;
        try {
            if (l != 0L) {
                LogContextBuilder timedBuilder = (LogContextBuilder) ctx.toBuilder();
                timedBuilder.setTimestamp(l);
                ctx = (LogContext) timedBuilder.build();
            }
            sendLog(r, ctx);
        } catch (Throwable t) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Continuation for a messenger task: a failed task passes through unchanged, and a successful
     * result whose bundle holds the google.messenger key triggers sendRequest(extra) on the
     * MessengerTask in value, chained with MessengerSuccessContinuation on the immediate executor.
     */
    @Override
    public Object then(Task task) {
        MessengerTask value = (MessengerTask) this.value;
        Bundle extra = (Bundle) this.extra;

        if (!task.isSuccessful()) {
            return task;
        } else {
            BaseBundle data = (Bundle) task.getResult();
            if (data != null && data.containsKey("google.messenger")) {
                return value.sendRequest(extra).onSuccessTask(ImmediateExecutor.INSTANCE, MessengerSuccessContinuation.INSTANCE);
            } else {
                // A null result or one without that key returns the original task.
                return task;
            }
        }
    }

    /**
     * For keysets (tag 10) prints the keyset info derived from the proto form and turns
     * serialization errors into IllegalArgumentException; other roles use Object's default text.
     */
    @Override
    public String toString() {
        GeneratedMessage2 result;
        switch (this.tag) {
            case 10:
                try {
                    result = KeysetConstants.getKeysetInfo(this.toProtoKeyset());
                } catch (GeneralSecurityException e) {
                    throw new IllegalArgumentException("Cannot get keyset info: key cannot be serialized", e);
                }
                return result.toString();

            default:
                return super.toString();
        }
    }

    /**
     * Combines sendRecordWithId and sendLogEntry: stores id into the kept context, then sends a
     * version of rr carrying flag, with timestamp l when nonzero.
     */
    public void sendLogEntryWithId(LogRecord rr, int id, long l, boolean flag) {
        LogRecord r;
        LogContext ctx;
        try {
            MessageBuilder contextBuilder = (LogContextBuilder) ((LogContext) this.value).toBuilder();
            contextBuilder.copyOnWrite();
            LogContext.setId((LogContext) contextBuilder.instance, id);
            // value is updated before the record is built, so the id change stays even when
            // building the record fails and the call returns early.
            this.value = (LogContext) contextBuilder.build();
            MessageBuilder recordBuilder = (LogRecordBuilder) rr.toBuilder();
            MessageBuilder fieldsBuilder = (LogFieldsBuilder) rr.getFields().toBuilder();
            fieldsBuilder.copyOnWrite();
            LogFields.setFlag((LogFields) fieldsBuilder.instance, flag);
            recordBuilder.copyOnWrite();
            LogRecord.setFields((LogRecord) recordBuilder.instance, (LogFields) fieldsBuilder.build());
            r = (LogRecord) recordBuilder.build();
        } catch (Throwable t2) {
            LogUtil.warn("BillingLogger");
            return;
        }
        // Reads back the context just stored, which now carries the new id.
        ctx = (LogContext) this.value;
        try {
            if (l != 0L) {
                LogContextBuilder timedBuilder = (LogContextBuilder) ctx.toBuilder();
                timedBuilder.setTimestamp(l);
                ctx = (LogContext) timedBuilder.build();
            }
            sendLog(r, ctx);
        } catch (Throwable t) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Builds a tag-10 keyset with the same ids, statuses and primary flags: BaseRequestWrapper
     * keys contribute getPrimary(), LegacyKey entries are converted through their
     * PrivateKeyHandler and the registry, and any other key type throws. An id requirement that
     * disagrees with the entry id ends with fail and null.
     */
    public KeysetHandler getPublicKeyset() throws GeneralSecurityException {
        List newEntries = (List) this.extra;
        ArrayList<KeysetEntry> entriesList = new ArrayList<>(newEntries.size());

        for (KeysetEntry iw : (List<KeysetEntry>) newEntries) {
            ResultBase currentKey = iw.key;
            ResultBase publicKey;

            if (currentKey instanceof BaseRequestWrapper) {
                publicKey = ((BaseRequestWrapper) currentKey).getPrimary();
            } else if (!(currentKey instanceof LegacyKey)) {
                throw new GeneralSecurityException("Cannot get Public Key for key of type ".concat(String.valueOf(iw.key.getClass())));
            } else {
                KeyParams serialization = ((LegacyKey) currentKey).serialization;
                String keyType = (String) serialization.typeUrl;
                // The manager is looked up by the legacy key's type URL and must be a
                // PrivateKeyHandler.
                Object manager = KeyManagerRegistry.GLOBAL.getManager(keyType);
                if (!(manager instanceof PrivateKeyHandler)) {
                    throw new GeneralSecurityException(IndexListBuilder.join("manager for key type ", keyType, " is not a PrivateKeyManager"));
                }

                PrivateKeyHandler privateManager = (PrivateKeyHandler) manager;
                KeyMaterial keyMaterial = (KeyMaterial) serialization.value;
                // These params use the manager's typeUrl and material type with output prefix type
                // 5 and no id requirement; the stored prefix type and id requirement are restored
                // further down.
                KeyFormat publicKeyMaterialType = EnumConverter.toKeyMaterialType(privateManager.keyMaterialType);
                KeyTemplateEnum outputPrefix = EnumConverter.toOutputPrefixType(5);
                KeyParams params = KeyParams.create(privateManager.typeUrl, keyMaterial, publicKeyMaterialType, outputPrefix, null);
                RegistryHolder holder = RegistryHolder.INSTANCE;
                ResultBase result2 = ((RegistryValue) holder.current.get()).parseKey(params);

                // The registry's parse result must be a BaseRequestWrapper; anything else ends
                // with fail and null.
                if (!(result2 instanceof BaseRequestWrapper)) {
                    WarningLog.fail("Key not private key");
                    return null;
                }

                // The derived key is serialized and copied field by field into a KeyInfo so its
                // type URL, value and material type can form new KeyParams.
                ResultBase handle = ((BaseRequestWrapper) result2).getPrimary();
                KeyParams parameters = ((RegistryValue) holder.current.get()).serializeKey(handle);
                ObserverBase builder = KeyInfo.newBuilder();
                String typeUrl = (String) parameters.typeUrl;
                builder.copyOnWrite();
                KeyInfo.setTypeUrl((KeyInfo) builder.instance, typeUrl);
                KeyMaterial keyMaterialValue = (KeyMaterial) parameters.value;
                builder.copyOnWrite();
                KeyInfo.setValue((KeyInfo) builder.instance, keyMaterialValue);
                int typeIdValue = EnumConverter.fromKeyMaterialType((KeyFormat) parameters.keyMaterialType);
                builder.copyOnWrite();
                KeyInfo.setKeyMaterialType((KeyInfo) builder.instance, typeIdValue);
                KeyInfo keyInfo = (KeyInfo) builder.build();

                // Here the output prefix type and id requirement of the stored serialization are
                // put back.
                KeyParams fromKeyInfo = KeyParams.create(keyInfo.getTypeUrl(), keyInfo.getValue(), EnumConverter.toKeyMaterialType(keyInfo.getKeyMaterialType()), (KeyTemplateEnum) serialization.outputPrefixType, (Integer) serialization.idRequirement);
                // The new LegacyKey gets null access, whereas fromProto uses GRANTED.
                publicKey = new LegacyKey(fromKeyInfo, null);
            }
            int keyId;
            KeysetEntry entry = new KeysetEntry(publicKey, iw.status, keyId = iw.id, iw.isPrimary, false);
            // The Integer from getSize(), when non-null, must equal the entry id: 7 against id 7
            // passes, 8 fails.
            Integer idRequirement = publicKey.getSize();
            if (idRequirement != null && idRequirement.intValue() != keyId) {
                WarningLog.fail("Wrong ID set for key with ID requirement");
                return null;
            }
            entriesList.add(entry);
        }
        // The new keyset receives the same map object as this keyset's value.
        Map primitives = (Map) this.value;
        KeysetHandler publicKeyset = new KeysetHandler((byte) 10, entriesList, primitives, false);
        publicKeyset.validateSecondary();

        return publicKeyset;
    }

    /**
     * Serializes each entry with Defaults.SERIALIZATION into a KeyProto carrying type URL,
     * material, material type, status, id and output prefix type, in list order; a primary entry's
     * id becomes the keyset's primary id.
     */
    public KeysetProto toProtoKeyset() throws GeneralSecurityException {
        List entries = (List) this.extra;
        ObserverBase builder = KeysetProto.newBuilder();

        for (KeysetEntry iw : (List<KeysetEntry>) entries) {
            ResultBase key = iw.key;
            int keyId = iw.id;
            int status = iw.status;
            // As in fromProto, the first test is true, so nz is Defaults.SERIALIZATION and is null
            // only if that default is.
            KeyConverter nz = (KeyConverter) (KeyConverter.class.equals(KeyConverter.class) ? KeyConverter.class.cast(Defaults.SERIALIZATION)
                    : KeyConverter.class.equals(LegacyConverter.class) && !((AtomicBoolean) Flags.VALIDATE_ON_PARSE.state).get()
                    ? KeyConverter.class.cast(new LegacyConverter((byte) 0)) : null);
            if (nz == null) {
                WarningLog.fail("Passed in configuration cannot be used to parse and serialize proto keysets.");
                return null;
            } else {
                KeyParams params = nz.serializeKey(key);
                Integer idRequirement = key.getSize();
                // One entry whose id requirement disagrees with its id stops the whole export with
                // null.
                if (idRequirement != null && idRequirement.intValue() != keyId) {
                    WarningLog.fail("Wrong ID set for key with ID requirement");
                    return null;
                }
                ObserverBase keyBuilder = KeyProto.newBuilder();
                ObserverBase infoBuilder = KeyInfo.newBuilder();
                String typeUrl = (String) params.typeUrl;
                infoBuilder.copyOnWrite();
                KeyInfo.setTypeUrl((KeyInfo) infoBuilder.instance, typeUrl);
                KeyMaterial keyMaterial = (KeyMaterial) params.value;
                infoBuilder.copyOnWrite();
                KeyInfo.setValue((KeyInfo) infoBuilder.instance, keyMaterial);
                int typeIdValue = EnumConverter.fromKeyMaterialType((KeyFormat) params.keyMaterialType);
                infoBuilder.copyOnWrite();
                KeyInfo.setKeyMaterialType((KeyInfo) infoBuilder.instance, typeIdValue);
                keyBuilder.copyOnWrite();
                KeyProto.setKeyData((KeyProto) keyBuilder.instance, (KeyInfo) infoBuilder.build());
                keyBuilder.copyOnWrite();
                KeyProto.setStatus((KeyProto) keyBuilder.instance, status);

                keyBuilder.copyOnWrite();
                KeyProto.setKeyId((KeyProto) keyBuilder.instance, keyId);

                int keyTemplateId = EnumConverter.fromOutputPrefixType((KeyTemplateEnum) params.outputPrefixType);
                keyBuilder.copyOnWrite();
                KeyProto.setOutputPrefixType((KeyProto) keyBuilder.instance, keyTemplateId);

                KeyProto keyProto = (KeyProto) keyBuilder.build();
                builder.copyOnWrite();
                KeysetProto.addKey((KeysetProto) builder.instance, keyProto);

                // When several entries are primary, each overwrites the primary id, so the last
                // one wins.
                if (iw.isPrimary) {
                    builder.copyOnWrite();
                    KeysetProto.setPrimaryKeyId((KeysetProto) builder.instance, keyId);
                }
            }
        }
        return (KeysetProto) builder.build();
    }

    /**
     * Logs a service event of type 4 with the in-app billing result update action, adding response
     * code and debug message when purchaseResultVar is given; a nonzero minutes value becomes the
     * timestamp of the context used.
     */
    public void sendPurchaseResult(BillingOutcome purchaseResultVar, long minutes) {
        MessageBuilder serviceEventMessageBuilder;
        LogEventBuilder billingLogEventBuilder;
        try {
            serviceEventMessageBuilder = ServiceEvent.newBuilder();
            serviceEventMessageBuilder.copyOnWrite();
            ServiceEvent.setEventType((ServiceEvent) serviceEventMessageBuilder.instance, 4);
            EventAction action = EventAction.IN_APP_BILLING_RESULT_UPDATE_ACTION;
            serviceEventMessageBuilder.copyOnWrite();
            ServiceEvent.setAction((ServiceEvent) serviceEventMessageBuilder.instance, action);
            // A null result still logs the event, only without purchase info.
            if (purchaseResultVar != null) {
                PurchaseInfoBuilder messageBuilder = BillingResultInfo.newBuilder();
                messageBuilder.setResponseCode(purchaseResultVar.responseCode);
                String debugMessage = purchaseResultVar.debugMessage;
                messageBuilder.copyOnWrite();
                BillingResultInfo.setDebugMessage((BillingResultInfo) messageBuilder.instance, debugMessage);
                serviceEventMessageBuilder.copyOnWrite();
                ServiceEvent.setPurchaseInfo((ServiceEvent) serviceEventMessageBuilder.instance, (BillingResultInfo) messageBuilder.build());
            }
            billingLogEventBuilder = BillingLogEvent.newBuilder();
        } catch (Throwable e) {
            LogUtil.warn("BillingLogger");
            return;
        }
        LogContext logContext = (LogContext) this.value;
        try {
            // The stored context is not replaced; only the context used for this event carries the
            // timestamp.
            if (minutes != 0L) {
                LogContextBuilder timedBuilder = (LogContextBuilder) logContext.toBuilder();
                timedBuilder.setTimestamp(minutes);
                logContext = (LogContext) timedBuilder.build();
            }
            billingLogEventBuilder.setContext(logContext);
            billingLogEventBuilder.copyOnWrite();
            BillingLogEvent.setServiceEvent((BillingLogEvent) billingLogEventBuilder.instance, (ServiceEvent) serviceEventMessageBuilder.build());
            BillingLogEvent logEvent = (BillingLogEvent) billingLogEventBuilder.build();
            FragmentHolder logHolder = (FragmentHolder) this.extra;
            logHolder.log(logEvent);
        } catch (Throwable e) {
            LogUtil.warn("BillingLogger");
        }
    }

    /**
     * Builds the token request body: value as token, returnSecureToken true, and tenantId only
     * when extra is non-null, so a null extra gives just the first two keys.
     */
    @Override
    public String toJsonString() throws JSONException {
        JSONObject listeners = new JSONObject();
        listeners.put("token", (String) value);
        listeners.put("returnSecureToken", true);
        String payload = (String) extra;
        if (payload != null) {
            listeners.put("tenantId", payload);
        }
        return listeners.toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown propagates as it is whatever its type;
        // the RuntimeException return type lets callers write throw rethrow(x) so the compiler
        // sees that path end.
        throw (T) thrown;
    }
}
