/*
 * Bundles many unrelated callbacks and helpers behind one object whose meaning is set by the
 * constructor that built it. Each constructor records a kind and stores up to two objects in
 * primary and secondary, and each method then casts those fields to the types its constructor
 * stored, so calling a method on a holder built for another purpose fails with a
 * ClassCastException or a NullPointerException. The work spans audio offload checks, emoji editing
 * support, a worktag query, choosing an instance factory for a type token, chip layout helpers,
 * mapping HTTP function responses into a TaskCompletionSource, payment and dialog handling, and
 * flow results passed to a ResultListener. Some methods also use secondary as a cache, such as the
 * offload flag and the unmodifiable map snapshot, so their results depend on earlier calls to the
 * same holder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions;
import androidx.work.impl.WorkDatabase_Impl;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedHolder implements
        LayoutProvider,
        TouchListener,
        PasswordResetListener,
        ViewPositionProvider,
        ZeroSizeProvider,
        FlowHandler,
        ViewClickCallback,
        SuccessCallback,
        Callback,
        ErrorLogger,
        ItemCounter, DataFlow,
        CounterTextUpdater, PayResultListener, TokenRequester {

    /**
     * Only handleClick and toString branch on kind. Every other method assumes the holder was
     * built by the matching constructor.
     */
    public byte kind;
    /**
     * First stored object; its type depends on the constructor, for example an EditText, a
     * database, a Context, a type-to-creator map or a layout manager.
     */
    public Object primary;
    /**
     * Second stored object; besides holding a collaborator it serves as a lazily filled cache for
     * getOffloadSupport, getUnmodifiableMap and convertItems.
     */
    public Object secondary;

    /**
     * Kind 8 holder: wrapInputConnection, loadFromAttributes and setEmojiEnabled all reach their
     * EmojiState and EditText through the ActionDispatcher stored here, so these methods need this
     * constructor.
     */
    public TaggedHolder(EditText target) {
        this.kind = 8;
        this.primary = target;
        this.secondary = new ActionDispatcher(target);
    }

    /**
     * Returns null for a null delegate. A delegate that is already an EmojiInputConnection is
     * returned as it is, so calling this twice never nests two wrappers; any other delegate gets a
     * new wrapper.
     */
    public EmojiInputConnection wrapInputConnection(InputConnection delegate, EditorInfo editorInfo) {
        ActionDispatcher c = (ActionDispatcher) this.secondary;
        InputConnection connection;
        if (delegate == null) {
            connection = null;
        } else {
            // The EditText given to the wrapper is read from the dispatcher's ChallengeCallback,
            // not from primary, so both must point at the same field for input to reach it.
            ChallengeCallback b = (ChallengeCallback) c.target;
            connection = !(delegate instanceof EmojiInputConnection) ? new EmojiInputConnection(editorInfo, delegate, (EditText) b.first) : delegate;
        }
        return (EmojiInputConnection) connection;
    }

    /**
     * Leaves primary and secondary null and ignores the flag; in getOffloadSupport a null primary
     * means the audio service is never queried and false is cached.
     */
    public TaggedHolder(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Checks in order: known sample rate, a nonzero encoding for the MIME type and codecs, an SDK
     * level at least the encoding's minimum, a nonzero channel count, a valid AudioFormat, then
     * the platform's own offload query for the running SDK level. The first check that fails
     * returns OffloadSupport.NONE, and a pass fills an OffloadBuilder whose gapless flag is the
     * cached variable-rate flag.
     */
    public OffloadSupport getOffloadSupport(AudioTrackFormat track, AudioCapabilities caps) {
        // The getClass calls serve as null checks: a null track or caps throws a
        // NullPointerException before any state changes.
        track.getClass();
        caps.getClass();

        int sampleRate = track.sampleRate;
        if (sampleRate == -1) {
            return OffloadSupport.NONE;
        }

        Context b = (Context) this.primary;
        boolean variableRateSupported;
        // Once a Boolean is stored in secondary it is reused, so the audio parameter is read at
        // most once per holder; a holder built with a null context caches false and never asks
        // again.
        Boolean cached = (Boolean) this.secondary;
        if (cached != null) {
            variableRateSupported = cached;
        } else {
            // Queried once from the audio service, then cached in secondary
            if (b != null) {
                String string = ParamStore.getAudioManager(b).getParameters("offloadVariableRateSupported");
                // Only the exact reply "offloadVariableRateSupported=1" counts; a null reply or
                // any other text becomes false.
                boolean supported = string != null && string.equals("offloadVariableRateSupported=1");
                this.secondary = supported;
                variableRateSupported = supported;
            } else {
                this.secondary = Boolean.FALSE;
                variableRateSupported = false;
            }
        }

        String mimeType = track.mimeType;
        mimeType.getClass();
        // An encoding of 0 from MimeCodecs ends the check with NONE before any SDK or channel
        // test.
        int encoding = MimeCodecs.getEncoding(mimeType, track.codecs);
        if (encoding == 0) {
            return OffloadSupport.NONE;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        int minSdk = Disposables.minSdkFor(encoding);
        if (sdkInt < minSdk) {
            return OffloadSupport.NONE;
        }

        // A count of -1 is replaced by the count derived from channelConfig; if that gives 0,
        // offload is refused.
        int channelCount = track.channelCount;
        if (channelCount == -1) {
            channelCount = Disposables.channelCountFromMask(track.channelConfig);
        }
        if (channelCount == 0) {
            return OffloadSupport.NONE;
        }

        AudioFormat audioFormat;
        // Any IllegalArgumentException from the builder, for example for a channel mask it
        // rejects, is turned into NONE instead of propagating.
        try {
            audioFormat = new AudioFormat.Builder()
                    .setSampleRate(sampleRate)
                    .setChannelMask(channelMaskForCount(channelCount))
                    .setEncoding(encoding)
                    .build();
        } catch (IllegalArgumentException ignored) {
            return OffloadSupport.NONE;
        }

        AudioAttributes attrs = caps.getAudioAttributes();
        // On API 33 and later the result is a bitmask: bit 1 must be set or NONE is returned, and
        // isDirect needs both low bits. Example: 3 gives supported with isDirect true, 1 gives
        // supported with isDirect false, and 2 gives NONE.
        if (sdkInt >= 33) {
            int direct = AudioManager.getDirectPlaybackSupport(audioFormat, attrs);
            if ((direct & 1) == 0) {
                return OffloadSupport.NONE;
            }
            boolean isDirect = (direct & 3) == 3;
            OffloadBuilder b2 = new OffloadBuilder();
            b2.supported = true;
            b2.isDirect = isDirect;
            b2.isGapless = variableRateSupported;
            return b2.build();
        }

        if (sdkInt >= 31) {
            // A level of 0 means no offload; any other level is reported as supported.
            int offloadLevel = AudioManager.getPlaybackOffloadSupport(audioFormat, attrs);
            if (offloadLevel == 0) {
                return OffloadSupport.NONE;
            }
            OffloadBuilder b3 = new OffloadBuilder();
            boolean isDirect = sdkInt > 32 && offloadLevel == 2;
            b3.supported = true;
            b3.isDirect = isDirect;
            b3.isGapless = variableRateSupported;
            return b3.build();
        }

        // Below API 31 only a yes or no answer exists, so isDirect keeps the builder's default.
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attrs)) {
            return OffloadSupport.NONE;
        }
        OffloadBuilder b4 = new OffloadBuilder();
        b4.supported = true;
        b4.isGapless = variableRateSupported;
        return b4.build();
    }

    /**
     * Counts 1 to 8 map to output masks; 3, 5 and 7 are built by adding a center channel to the
     * stereo, quad and 5.1 masks. Any other count, including 0 or a negative value, gives
     * CHANNEL_INVALID.
     */
    private static int channelMaskForCount(int count) {
        switch (count) {
            case 1: return AudioFormat.CHANNEL_OUT_MONO;
            case 2: return AudioFormat.CHANNEL_OUT_STEREO;
            case 3: return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4: return AudioFormat.CHANNEL_OUT_QUAD;
            case 5: return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6: return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7: return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8: return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default: return AudioFormat.CHANNEL_INVALID;
        }
    }

    /**
     * Number listeners and listeners that are already wrapped are returned unchanged, so a
     * listener is never wrapped twice; null stays null, and anything else is wrapped in a
     * KeyListenerWrapper.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new KeyListenerWrapper(keyListener);
    }

    /**
     * The first call copies the HashMap in primary and caches an unmodifiable view of the copy in
     * secondary. Later changes to primary do not show up in later calls. Synchronization ensures
     * that racing first calls build only one snapshot. Only the kind 29 constructor puts a HashMap
     * in primary.
     */
    public synchronized Map getUnmodifiableMap() {
        Map c = (Map) this.secondary;
        if (c == null) {
            c = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
            this.secondary = c;
        }
        return c;
    }

    /**
     * Kind 0 holder: queryTagsByWorkSpecId reads the database from primary.
     */
    public TaggedHolder(WorkDatabase_Impl database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new InsertionAdapter(database, (byte) 6);
        new SharedStatement(database, (byte) 16);
    }

    /**
     * Returns each distinct tag for the given id, in cursor order, as strings; null cells become
     * null entries, and no matching rows give an empty list.
     */
    public ArrayList queryTagsByWorkSpecId(String workId) {
        WorkDatabase_Impl b = (WorkDatabase_Impl) this.primary;
        RoomStatement i = RoomStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL rather than passed to bindString.
        if (workId == null) {
            i.bindNull(1);
        } else {
            i.bindString(1, workId);
        }
        // Room's check runs before the query, so a call from a context Room rejects fails before a
        // cursor is opened.
        b.assertNotSuspendingTransaction();
        Cursor cursor = b.query(i);

        ArrayList list;
        try {
            // The list is presized to the row count; the finally block closes the cursor and
            // releases the statement even when reading a row throws.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            i.release();
        }
        return list;
    }

    /**
     * Reads index 14 of Styleables.EDIT_TEXT and defaults to enabled when the attribute is absent.
     * The array is recycled before setEmojiEnabled runs, including when getBoolean throws.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = ((EditText) this.primary).getContext().obtainStyledAttributes(attrs, Styleables.EDIT_TEXT, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = array.hasValue(14) ? array.getBoolean(14, true) : true;
        } finally {
            array.recycle();
        }
        setEmojiEnabled(enabled);
    }

    /**
     * Does nothing when the requested state equals the current one. Otherwise it removes any
     * pending init callback from the shared registry under its write lock, stores the new flag,
     * and when enabling starts EmojiState initialization again with the registry's config.
     * Disabling only unregisters the callback.
     */
    public void setEmojiEnabled(boolean enabled) {
        EmojiState state = (EmojiState) ((ChallengeCallback) ((ActionDispatcher) this.secondary).target).emojiState;
        if (state.enabled != enabled) {
            InitCallback registeredListener = state.initCallback;
            if (registeredListener != null) {
                ListenerRegistry registry = ListenerRegistry.getInstance();
                registry.getClass();
                Preconditions.checkNotNull(registeredListener, "initCallback cannot be null");
                ReadWriteLock lock = registry.lock;
                lock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(registeredListener);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            state.enabled = enabled;
            if (enabled) {
                EmojiState.init(state.context, ListenerRegistry.getInstance().getConfig());
            }
        }
    }

    /**
     * The arguments are stored in the reverse order of the parameters: configuration goes to
     * primary and emojiState to secondary.
     */
    public TaggedHolder(byte kind, Object emojiState, Object configuration, boolean flag) {
        this.kind = kind;
        this.primary = configuration;
        this.secondary = emojiState;
    }

    /**
     * A shared instance passed as secondary by the single-argument ResultListener constructor;
     * onFlowComplete casts that secondary to KeyExtractor.
     */
    public static final PurchaseTabHelper DEFAULT = new PurchaseTabHelper((byte) 18);

    /**
     * Kind 1 holder with the listener in primary; onFlowError and onFlowComplete do nothing when
     * it is null.
     */
    public TaggedHolder(ResultListener listener) {
        this(listener, DEFAULT, (byte) 1);
    }

    /**
     * Leaves primary null; only secondary holds the value.
     */
    public TaggedHolder(Object value, byte kind) {
        this.kind = kind;
        this.secondary = value;
    }

    public TaggedHolder(Object first, Object second, byte kind) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Kind 29 gets an empty HashMap for getUnmodifiableMap to copy; every other kind gets a
     * 500-byte direct ByteBuffer in primary.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 29:
                this.primary = new HashMap<String, Object>();
                break;
            default:
                this.primary = ByteBuffer.allocateDirect(500);
                break;
        }
    }

    /**
     * Stores the given insets as the card's shadow bounds, then sets the frame padding to the
     * content padding plus those insets. Example: content padding 8 on every side with insets (2,
     * 3, 2, 3) gives frame padding (10, 11, 10, 11). Secondary must hold the CardView.
     */
    public void setCardPadding(int l, int t, int r, int b) {
        CardView cardView = (CardView) this.secondary;
        CardPadding.shadowBounds(cardView).set(l, t, r, b);
        Rect padding = CardPadding.contentPadding(cardView);
        CardPadding.setFramePadding(cardView,
                padding.left + l,
                padding.top + t,
                padding.right + r,
                padding.bottom + b);
    }

    /**
     * Interfaces are tested first because Java also marks them abstract, so an interface gets the
     * interface message. Concrete classes return null, which callers treat as no error.
     */
    public static String describeUninstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + cls.getName();
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + cls.getName() + "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#r8-abstract-class";
        }
        return null;
    }

    /**
     * ImageDecoder applies the width, height and options through the header listener. Only an
     * AnimatedImageDrawable is accepted; any other drawable goes to Errors.failUnexpected, and
     * null is returned if that call returns.
     */
    public static DrawableResource decodeAnimatedImage(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(width, height, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new DrawableResource((AnimatedImageDrawable) drawable, (byte) 0);
        }
        Errors.failUnexpected(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    /**
     * Kind 28 holder; the SettingsUtils argument is not stored because updateCounterText calls its
     * static helper.
     */
    public TaggedHolder(CountSink sink, TextViewCustom counter, SettingsUtils utils) {
        this.kind = 28;
        this.primary = counter;
        this.secondary = sink;
    }

    /**
     * Shows guest count over total count for the sink's context; with 3 and 10 the text is "3/10".
     * The int argument is not used.
     */
    @Override
    public void updateCounterText(int ignored) {
        TextViewCustom b = (TextViewCustom) this.primary;
        CountSink d = (CountSink) this.secondary;
        b.setText(AppPreferences.getGuestCount(d.getContext()) + "/" + SettingsUtils.getTotalCount(d.getContext()));
    }

    /**
     * Removes any fragment already shown under the reset tag with a non-allowing-state-loss
     * commit, then posts a ResetEvent with code 3 and the string in primary. The event is posted
     * whether or not a fragment was found.
     */
    @Override
    public void showPasswordResetFragment() {
        BaseActivity d = (Activity2) ((ProgressSaver) this.secondary).context;
        String e = (String) this.primary;
        boolean z = Activity2.enabled;
        BackStackHolder fragmentManager = new BackStackHolder(d.getSupportFragmentManager());
        ChallengeScreen fragment = (ChallengeScreen) fragmentManager.findFragmentByTag("first_start_up_password_reset_fragment");
        if (fragment != null) {
            TransactionRecord transaction = new TransactionRecord(fragmentManager);
            transaction.remove(fragment);
            transaction.commit(false);
        }
        EventHub.getInstance().post(new ResetEvent(3, e));
    }

    /**
     * Stores the application context instead of the given context, so the holder does not keep a
     * shorter-lived context alive; a null context stays null.
     */
    public TaggedHolder(Context context) {
        this.kind = 17;
        this.primary = (context == null) ? null : context.getApplicationContext();
    }

    public TaggedHolder(MessageDisplayController controller) {
        this.kind = 23;
        this.primary = (DailyChallenge) controller.challenge;
        this.secondary = controller.getOrCreate("EventRaiser");
    }

    /**
     * Kind 6 holder: the AtomicReference starts empty, and requestTokens completes with null until
     * a client is placed in it. The holder registers itself with the registry inside an
     * ObjectFactory during construction.
     */
    public TaggedHolder(Registry registry) {
        this.kind = 6;
        this.primary = registry;
        this.secondary = new AtomicReference<>();
        registry.register(new ObjectFactory(this, (byte) 4));
    }

    /**
     * Returns null after Logs.log when primary already has an entry for the exact type or the raw
     * type. Otherwise the strategies run in order: EnumSet or EnumMap factories, a reflective
     * no-args constructor, default collection or map implementations, an error for interfaces and
     * abstract classes, an error when nullSafe is false, and finally an ObjectFactory of kind 19
     * for the raw type.
     */
    public InstanceFactory createTypeAdapter(TypeToken token, boolean nullSafe) {
        Type type = token.getType();
        Class rawType = token.getRawType();
        Map c = (Map) this.primary;

        Object result = c.get(type);
        CollectionFactory collectionFactory = null;
        if (result == null) {
            if (c.get(rawType) == null) {
                EnumCollectionFactory enumFactory;
                if (EnumSet.class.isAssignableFrom(rawType)) {
                    enumFactory = new EnumCollectionFactory(type, (byte) 0);
                } else if (rawType == EnumMap.class) {
                    enumFactory = new EnumCollectionFactory(type, (byte) 1);
                } else {
                    enumFactory = null;
                }
                if (enumFactory != null) {
                    return enumFactory;
                }
                // The secondary list is validated only after the enum check, so EnumSet and
                // EnumMap factories skip it.
                ReflectionGuard.validate((List) this.secondary);

                // Try the class's own no-args constructor first
                InstanceFactory constructed = null;
                if (!Modifier.isAbstract(rawType.getModifiers())) {
                    Constructor declaredConstructor = null;
                    try {
                        // A null parameter array asks for the constructor with no parameters; its
                        // absence is not an error here.
                        declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
                    } catch (NoSuchMethodException e1) {
                        // no no-args constructor; the other strategies follow
                    }
                    if (declaredConstructor != null) {
                        AccessChecker checker = ReflectionUtils.accessChecker;
                        String error;
                        try {
                            // A failure to make the constructor accessible is not thrown here; its
                            // message, including the constructor description and troubleshooting
                            // text, goes into an ErrorAdapter of kind 3.
                            declaredConstructor.setAccessible(true);
                            error = null;
                        } catch (Exception e1) {
                            error = "Failed making constructor '" + ReflectionUtils.describeConstructor(declaredConstructor)
                                    + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
                                    + e1.getMessage() + ReflectionUtils.troubleshootingSuffix(e1);
                        }
                        if (error != null) {
                            constructed = new ErrorAdapter(error, (byte) 3);
                        } else {
                            constructed = new ObjectFactory(declaredConstructor, (byte) 18);
                        }
                    }
                }
                // Because a usable no-args constructor wins, the default implementations below are
                // reached only by interfaces, abstract classes and classes without one, for
                // example List or Queue.
                if (constructed != null) {
                    return constructed;
                }

                // Default implementations for collection and map interfaces
                if (Collection.class.isAssignableFrom(rawType)) {
                    // Each test asks whether the requested type can hold the candidate, from
                    // general to specific. Example: Collection and List get ArrayList (13); Set
                    // gets LinkedHashSet (16); SortedSet gets TreeSet (17); Queue matches none of
                    // the first three and gets ArrayDeque (18).
                    if (rawType.isAssignableFrom(ArrayList.class)) {
                        collectionFactory = new CollectionFactory((byte) 13);
                    } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                        collectionFactory = new CollectionFactory((byte) 16);
                    } else if (rawType.isAssignableFrom(TreeSet.class)) {
                        collectionFactory = new CollectionFactory((byte) 17);
                    } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                        collectionFactory = new CollectionFactory((byte) 18);
                    }
                } else if (Map.class.isAssignableFrom(rawType)) {
                    boolean stringKeyed = false;
                    // The string-keyed map (19) is chosen when the raw type can hold a
                    // StringKeyMap and either the type has no parameters or its first type
                    // argument is String. Example: a Map keyed by Integer skips it and gets
                    // LinkedHashMap (20).
                    if (rawType.isAssignableFrom(StringKeyMap.class)) {
                        stringKeyed = true;
                        if (type instanceof ParameterizedType) {
                            Type[] actualTypeArguments = ((ParameterizedType) type).getActualTypeArguments();
                            stringKeyed = actualTypeArguments.length != 0 && TypeResolver.rawTypeOf(actualTypeArguments[0]) == String.class;
                        }
                    }
                    if (stringKeyed) {
                        collectionFactory = new CollectionFactory((byte) 19);
                    } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                        collectionFactory = new CollectionFactory((byte) 20);
                    } else if (rawType.isAssignableFrom(TreeMap.class)) {
                        collectionFactory = new CollectionFactory((byte) 21);
                    } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                        collectionFactory = new CollectionFactory((byte) 14);
                    } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                        collectionFactory = new CollectionFactory((byte) 15);
                    }
                }
                if (collectionFactory != null) {
                    return collectionFactory;
                }
                // Interface and abstract-class errors take precedence over the nullSafe flag.
                String error = describeUninstantiable(rawType);
                if (error != null) {
                    return new ErrorAdapter(error, (byte) 3);
                }
                if (!nullSafe) {
                    return new ErrorAdapter(
                            "Unable to create instance of " + rawType + "; Register an InstanceCreator or a TypeAdapter for this type.", (byte) 3);
                }
                return new ObjectFactory(rawType, (byte) 19);
            } else {
                Logs.log();
                return null;
            }
        } else {
            Logs.log();
            return null;
        }
    }

    @Override
    public LayouterConfig createLayouterConfig(PlacementCalculator state, ChipsLayoutSpec options) {
        ChipsLayoutManager b = (ChipsLayoutManager) this.primary;
        RowState rowState = b.B;
        LayouterCreator info = new LayouterCreator(b, false);
        MessageLogger logger = b.x;
        Integer mode = b.w;
        TypedHelper dir = new TypedHelper((byte) 7);
        Database orientation = new Database(rowState, logger, mode, dir);
        ActionDispatcher3 viewFactory = new ActionDispatcher3((byte) 18, false);
        SparseArray states = new SparseArray<>();
        viewFactory.target = states;
        ItemCreator bottom = new ItemCreator((byte) 1);
        states.put(17, bottom);
        states.put(1, bottom);
        states.put(3, new ItemCreator((byte) 3));
        states.put(5, new ItemCreator((byte) 4));
        Object childSource = ((CriteriaFactory) this.secondary).create(b.z);
        return new LayouterConfig(b, info, orientation, state, options, viewFactory, childSource);
    }

    /**
     * Kind 24 holder for the default branch of handleClick; the position argument is not stored.
     */
    public TaggedHolder(ItemHolder holder, SelectionItem item, int position) {
        this.kind = 24;
        this.primary = item;
        this.secondary = holder;
    }

    /**
     * Kind 20 holder for onViewClick; the sharer argument is not stored because saveBitmap is
     * called statically.
     */
    public TaggedHolder(ImageSharer sharer, Context context, Bitmap bitmap) {
        this.kind = 20;
        this.primary = context;
        this.secondary = bitmap;
    }

    /**
     * Does nothing when the bitmap cannot be saved. Otherwise it sends a JPEG share intent with a
     * read grant, so the receiving app can open the content Uri, and text naming the formatted app
     * name and this package's store page, shown through a chooser.
     */
    @Override
    public void onViewClick(View ignored) {
        Context b = (Context) this.primary;
        Uri uri = ImageSharer.saveBitmap(b, (Bitmap) this.secondary);
        if (uri == null) return;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        ConfigFetcher cfg = ConfigFetcher.get(b);
        String name = AppPrefs.formatName(cfg.appName, true);
        String s = b.getResources().getString(R.string.sh_n_t_s, name) + " https://play.google.com/store/apps/details?id=" + b.getPackageName() + "\n";
        intent.putExtra(Intent.EXTRA_TEXT, s);

        b.startActivity(Intent.createChooser(intent, b.getResources().getString(R.string.str_di_sha_bu_sh)));
    }

    /**
     * Forwards to handleClick and ignores its result, which is always false.
     */
    @Override
    public void onRelease(View v) {
        handleClick(v);
    }

    @Override
    public boolean handleClick(View ignored) {
        // Kinds 2 and 3 show the phoneme again. Every other kind treats primary as a SelectionItem
        // and secondary as an ItemHolder. The result is always false.
        switch (this.kind) {
            case 2: {
                EventHub.getInstance().post(new EventMessage(1));
                PhonemeFragment c4 = (PhonemeFragment) this.secondary;
                // The duration of the audio started for the phoneme sets how long the animation of
                // the text view runs.
                long v = c4.audioProvider.play(c4.item.id, 0L, false).getDuration();
                AppPrefs.animatePhoneme(c4.getContext(), (TextViewCustom) this.primary, v);
                return false;
            }
            case 3: {
                EventHub.getInstance().post(new EventMessage(1));
                TextView r = (TextView) ((View) this.primary).findViewById(R.id.phonemeTxt);
                GameFragment128 c5 = (GameFragment128) this.secondary;
                long v = c5.timeStore.getEntry(c5.game.media.mediaId, 0L).getResourceId();
                AppUtils.showPhoneme(c5.getActivity(), r, v);
                return false;
            }
            default:
            {
                // When the holder has no selection reference, the click is ignored.
                DelegatingCallback selCell = (DelegatingCallback) ((ItemHolder) this.secondary).selectionRef;
                if (selCell != null) {
                    ((ItemSelectionListener) selCell.target).onItemSelected((SelectionItem) this.primary);
                }
                return false;
            }
        }
    }

    /**
     * The argument is parsed as a JSON object. failedCode keeps -1 when success is true, when the
     * text is not valid JSON, or when a failed payload lacks error.code, and all of these cases
     * take the success path.
     */
    @Override
    public void onPay(String purchaseId) {
        int failedCode = -1;
        try {
            JSONObject payload = new JSONObject(purchaseId);
            if (!payload.getBoolean("success")) {
                failedCode = payload.getJSONObject("error").getInt("code");
            }
        } catch (JSONException ignored) {
        }

        ResponseHolder c = (ResponseHolder) this.secondary;
        LoginDialog ld = (LoginDialog) c.dialog;
        // The dialog is reset before either outcome is applied.
        ld.reset();
        // On success the name in primary is saved, the list adapter, if there is one, is
        // refreshed, and loading stops. On failure the error text becomes visible; codes 101 to
        // 103 set their messages, other codes leave the existing text, and the loading state is
        // not changed.
        if (failedCode == -1) {
            AppPreferences.setUserNormalName(ld.context, (String) this.primary);
            ActionDispatcher3 mvp = ld.dispatcher;
            if (mvp != null) {
                DelegatingCallback adapter = (DelegatingCallback) mvp.target;
                if (adapter != null) {
                    ((androidx.recyclerview.widget.RecyclerView.Adapter) adapter.target).notifyDataSetChanged();
                }
            }
            ld.setLoading(false);
            return;
        }

        ld.errorText.setVisibility(0);
        switch (failedCode) {
            case 101:
                ld.errorText.setText(R.string.p_b_e9);
                break;
            case 102:
                ld.errorText.setText(R.string.p_b_e10);
                break;
            case 103:
                ld.errorText.setText(R.string.p_b_e8);
                break;
        }
    }

    @Override
    public void requestTokens(boolean force, ContextHolder ctx) {
        TokenClient client = (TokenClient) ((AtomicReference) this.secondary).get();
        if (client == null) {
            ctx.complete(null);
            return;
        }
        Registration gms = (Registration) client;
        gms.fetchToken(force)
                .addOnSuccessListener(new SuccessHandler(ctx, (byte) 0))
                .addOnFailureListener(new FailureHandler(ctx, (byte) 0));
    }

    /**
     * Returns without change for a null list or while the coordinator already has an active
     * dialog, so at most one list dialog is built at a time. Otherwise it builds a non-cancelable
     * list dialog, stores it and its click holder in the coordinator, and attaches a ProgressSaver
     * holding this holder, the context and the scores to the dialog's listener, creating that
     * listener if absent.
     */
    public void showTopScores(ArrayList topScores) {
        Context b = (Context) this.primary;
        DialogCoordinator c = (DialogCoordinator) this.secondary;
        if (topScores == null || c.hasActiveDialog()) {
            return;
        }
        DialogListener2 n1 = new DialogListener2();
        n1.cancelable = false;
        n1.context = b;
        c.listDialog = n1;
        n1.setProductList(topScores);
        DialogListener2 listDialog = c.listDialog;
        listDialog.getClass();
        c.currentDialog = new ClickListenerHolder(listDialog, (byte) 24);
        DialogListener2 dialog = c.listDialog;
        ProgressSaver oq = new ProgressSaver((byte) 18, this, b, topScores, false);
        DailyChallenge holder = (DailyChallenge) dialog.listener;
        if (holder == null) {
            holder = new DailyChallenge((byte) 28, false);
            dialog.listener = holder;
        }
        holder.payload = oq;
    }

    /**
     * Each entry of type 1 is wrapped and stored in secondary, so after the loop secondary holds
     * the wrapper of the last such entry. It is null if that entry threw ParseException, and it is
     * left unchanged when no entry has type 1.
     */
    public void convertItems(ArrayList items) {
        for (int i = 0; i < items.size(); i++) {
            if (((ChildEntry) items.get(i)).type == 1) {
                ChildEntry src = (ChildEntry) items.get(i);
                ChildWrapper dest = null;
                try {
                    dest = new ChildWrapper(src);
                } catch (ParseException ignored) {
                }
                this.secondary = dest;
            }
        }
    }

    @Override
    public int getTop(ViewInfo bounds) {
        return bounds.bounds.left;
    }

    @Override
    public ScrollHelperBase createAnchorTracker() {
        ChipsLayoutManager b = (ChipsLayoutManager) this.primary;
        ChipsLayoutStrategy strategy = new ChipsLayoutStrategy(b, b.J, b, (byte) 0);
        strategy.chipsLayoutManager = b;
        return strategy;
    }

    @Override
    public ChipsScrollStrategy createLayoutStrategy() {
        ChipsLayoutManager b = (ChipsLayoutManager) this.primary;
        ChipsScrollStrategy factory = new ChipsScrollStrategy(b, b.q, (byte) 0);
        factory.anchorStrategy = new AnchorStrategy(b, (byte) 0);
        return factory;
    }

    @Override
    public int getSizeMode() {
        return ((ChipsLayoutManager) this.primary).K();
    }

    /**
     * A CancellationException while the node's state is 2 is logged at level 3; any other error is
     * logged at level 5 after ErrorMapper.mapState is applied to the state.
     */
    @Override
    public void logProcessorError(Throwable error) {
        ProcessorNode dualProcessor = (ProcessorNode) this.primary;
        if (dualProcessor.state == 2 && error instanceof CancellationException) {
            ProcessorLog.log(3, "DualSurfaceProcessorNode");
        } else {
            ErrorMapper.mapState(dualProcessor.state);
            ProcessorLog.log(5, "DualSurfaceProcessorNode");
        }
    }

    @Override
    public int getViewEnd(View view) {
        return androidx.recyclerview.widget.e.G(view);
    }

    @Override
    public int getFirstViewStart() {
        return androidx.recyclerview.widget.e.D(((ChipsLayoutManager) this.primary).q.e_2);
    }

    /**
     * The result is the layout manager's o minus the value of L().
     */
    @Override
    public int getContentEnd() {
        androidx.recyclerview.widget.e b = (ChipsLayoutManager) this.primary;
        return b.o - b.L();
    }

    @Override
    public int getViewStart(View view) {
        return androidx.recyclerview.widget.e.D(view);
    }

    @Override
    public int getLastViewEnd() {
        return androidx.recyclerview.widget.e.G(((ChipsLayoutManager) this.primary).q.f);
    }

    @Override
    public TouchHelper createTouchHelper() {
        return new TouchHelper((ChipsLayoutManager) this.primary, (byte) 0);
    }

    /**
     * The calculator kind depends on the layout manager: kind 1 when both m and o are 0, kind 0
     * otherwise. Example: m 0 and o 300 gives kind 0.
     */
    @Override
    public PlacementCalculator createPlacementCalculator() {
        ChipsLayoutManager b = (ChipsLayoutManager) this.primary;
        if (b.m == 0 && b.o == 0) {
            return new PlacementCalculator((byte) 1);
        }
        return new PlacementCalculator((byte) 0);
    }

    /**
     * Wraps the sink so each value passes through the MapFunction in secondary before the upstream
     * in primary collects it. The suspension marker is returned as it is so the caller suspends;
     * any other result becomes Unit.
     */
    @Override
    public Object collect(ActionStep sink, CoroutineContinuation resumption) {
        Object result = ((DelegatingCallback) this.primary).collect(new MappingCollector(sink, (MapFunction) this.secondary, (byte) 4), resumption);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * InterruptedIOException, which timeout exceptions such as SocketTimeoutException extend,
     * fails the task with DEADLINE_EXCEEDED; every other I/O error fails it with INTERNAL.
     */
    @Override
    public void onFailure(Call ie, IOException ne1) {
        TaskCompletionSource b = (TaskCompletionSource) this.primary;
        ie.getClass();
        ne1.getClass();
        if (ne1 instanceof InterruptedIOException) {
            MessageLogger logger2 = ErrorCode.logger;
            b.setException(new FunctionsException("DEADLINE_EXCEEDED", ne1));
        } else {
            MessageLogger logger2 = ErrorCode.logger;
            b.setException(new FunctionsException("INTERNAL", ne1));
        }
    }

    /**
     * The HTTP status first sets the code, for example 404 to NOT_FOUND and 418 to UNKNOWN. An
     * error object in the body can override it: a string status replaces code and message, and a
     * non-empty message replaces the message. Example: 400 with status NOT_FOUND and message "x"
     * fails with NOT_FOUND and "x". A 200 whose body carries an error status also fails.
     */
    @Override
    public void onResponse(Call ie, Response oe) throws IOException {
        JsonConverter c = ((CallHolder) this.secondary).converter;
        TaskCompletionSource b = (TaskCompletionSource) this.primary;
        ie.getClass();
        oe.getClass();

        MessageLogger logger2 = ErrorCode.logger;
        int code = oe.code();
        logger2.getClass();
        ErrorCode statusCode;
        switch (code) {
            case 200:
                statusCode = ErrorCode.OK;
                break;
            case 400:
                statusCode = ErrorCode.INVALID_ARGUMENT;
                break;
            case 401:
                statusCode = ErrorCode.UNAUTHENTICATED;
                break;
            case 403:
                statusCode = ErrorCode.PERMISSION_DENIED;
                break;
            case 404:
                statusCode = ErrorCode.NOT_FOUND;
                break;
            case 409:
                statusCode = ErrorCode.ABORTED;
                break;
            case 429:
                statusCode = ErrorCode.RESOURCE_EXHAUSTED;
                break;
            case 499:
                statusCode = ErrorCode.CANCELLED;
                break;
            case 500:
                statusCode = ErrorCode.INTERNAL;
                break;
            case 501:
                statusCode = ErrorCode.UNIMPLEMENTED;
                break;
            case 503:
                statusCode = ErrorCode.UNAVAILABLE;
                break;
            case 504:
                statusCode = ErrorCode.DEADLINE_EXCEEDED;
                break;
            default:
                statusCode = ErrorCode.UNKNOWN;
                break;
        }

        ResponseBody body = oe.body();
        body.getClass();
        // The body is read once into a string, which both JSON parses below reuse.
        String bodyText = body.string();
        int defaultStatus = FunctionsException.defaultCode;
        c.getClass();
        String message = statusCode.name();
        Object details = null;
        try {
            // A null body is parsed as an empty string, which throws JSONException, so the code
            // derived from HTTP is kept.
            JSONObject json = new JSONObject(bodyText == null ? "" : bodyText);
            JSONObject errorObj = json.getJSONObject("error");

            Object statusOpt = errorObj.opt("status");
            if (statusOpt instanceof String) {
                String statusName = errorObj.getString("status");
                statusName.getClass();
                statusCode = ErrorCode.valueOf(statusName);
                message = statusCode.name();
            }

            Object msgOpt = errorObj.opt("message");
            if (msgOpt instanceof String) {
                String msgStr = errorObj.getString("message");
                msgStr.getClass();
                if (msgStr.length() > 0) {
                    msgStr = errorObj.getString("message");
                    msgStr.getClass();
                    message = msgStr;
                }
            }

            Object detailsRaw = errorObj.opt("details");
            if (detailsRaw != null) {
                // the raw details are kept if decoding them fails
                details = detailsRaw;
                details = JsonConverter.decode(detailsRaw);
            }
        } catch (IllegalArgumentException ignored) {
            statusCode = ErrorCode.INTERNAL;
            message = "INTERNAL";
        } catch (JSONException ignored) {
        }

        FunctionsException error = statusCode == ErrorCode.OK
                ? null
                : new FunctionsException(message, statusCode, details);

        if (error != null) {
            b.setException(error);
        } else {
            JSONObject responseJson;
            try {
                responseJson = new JSONObject(bodyText);
            } catch (JSONException e) {
                MessageLogger l = ErrorCode.logger;
                b.setException(new FunctionsException("Response is not valid JSON object.", e));
                return;
            }

            // "data" is preferred and "result" is the fallback; an explicit JSON null is stored by
            // org.json as JSONObject.NULL, not null, so it counts as present. When neither key
            // exists the task fails with INTERNAL.
            Object dataOpt = responseJson.opt("data");
            if (dataOpt == null) {
                dataOpt = responseJson.opt("result");
            }
            if (dataOpt == null) {
                b.setException(new FunctionsException("Response is missing data field.", ErrorCode.INTERNAL, null));
                return;
            }

            c.getClass();
            b.setResult(new ResultWrapper(JsonConverter.decode(dataOpt)));
        }
    }

    /**
     * Creates an empty file named by primary in the directory held by secondary. An existing file
     * is left as it is, since the createNewFile result is ignored, and an IOException is logged
     * rather than thrown.
     */
    public void createMarkerFile() {
        String name = (String) this.primary;
        try {
            File f1 = new File((File) ((CrashlyticsFiles) this.secondary).directory, name);
            f1.createNewFile();
        } catch (IOException e1) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + name, e1);
        }
    }

    /**
     * If the manager is already closed, the resource is closed at once so that it does not stay
     * open; otherwise the manager takes it with a release task and a close action.
     */
    @Override
    public void onSuccess(Object result1) {
        CloseableResource a = (CloseableResource) result1;
        a.getClass();
        ResourceManager b = ((AppDatabase) this.secondary).manager;
        if (b.closed.get()) {
            a.close();
        } else {
            b.runWithCleanup(new ReleaseTask(b, a, (byte) 12), new CloseAction(a, (byte) 11));
        }
    }

    /**
     * Does nothing without a listener; otherwise the cause is wrapped in an error object of kind
     * 15 and passed to onError.
     */
    @Override
    public void onFlowError(Subscription ad, Throwable b) {
        ResultListener b1 = (ResultListener) this.primary;
        if (b1 != null) {
            RuleButtonClickListener n = new RuleButtonClickListener((byte) 15, false);
            n.cause = b;
            b1.onError(n);
        }
    }

    /**
     * A successful task sends the value, after the KeyExtractor in secondary has transformed it,
     * to onSuccess; a failed task sends an error object of kind 15 that carries the whole
     * TaskResult.
     */
    @Override
    public void onFlowComplete(Subscription ad, TaskResult c) {
        ResultListener b = (ResultListener) this.primary;
        if (b != null) {
            if (c.task.isSuccessful()) {
                b.onSuccess(((KeyExtractor) this.secondary).extract(c.value));
            } else {
                RuleButtonClickListener n = new RuleButtonClickListener((byte) 15, false);
                n.result = c;
                b.onError(n);
            }
        }
    }

    /**
     * Kind 13 prints the map in primary; every other kind uses the default Object text.
     */
    @Override
    public String toString() {
        return this.kind != 13 ? super.toString() : ((Map) this.primary).toString();
    }
}
