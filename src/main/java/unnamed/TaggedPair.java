/*
 * Holds two untyped slots plus a kind byte, so that one class can stand in for many small
 * callbacks. Each constructor sets the kind and fills primary and secondary with the objects one
 * behaviour needs. Each interface method casts the slots back to those types, so it only works on
 * an instance built by the matching constructor. The behaviours include store purchases and
 * review-list checkboxes on click, HPKE shared-secret derivation over NIST curves, a child search
 * for a layout, failing pending results in bulk, and finishing auth tasks with results or mapped
 * errors. handleClick, handleResult and onTokenReceived switch on kind. The other methods assume
 * their kind without checking it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.indonesian.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Mac;

/**
 * Dispatch on kind happens in handleClick, handleResult and onTokenReceived. Every other method
 * casts primary and secondary straight away, so calling it on an instance of the wrong kind fails
 * with a ClassCastException.
 */
public class TaggedPair implements FetchListener, DatabaseConfigurer, TouchListener, PageSelectionListener, ItemFilter,
        AuthTokenCallback, KeyEncapsulation, TokenCallback {

    // Selects which of the behaviours below this instance provides.
    public final byte kind;
    /**
     * What this slot holds depends on kind and the constructor that was used. volleyCacheDir also
     * writes it lazily, so it is not fixed after construction.
     */
    public Object primary;
    /**
     * Also depends on kind. For the layout kinds it holds a BoundsCheckState that is overwritten
     * on every check, so instances of that kind must not be shared across threads.
     */
    public Object secondary;


    /**
     * Stores both slots as given without checks. The caller picks a kind whose methods expect
     * these exact object types.
     */
    public TaggedPair(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 8, used by notifyAllResults. Keys are BasePendingResult or TaskCompletionSource objects
     * and values are Boolean flags. The weak keys let entries vanish once a result is no longer
     * referenced elsewhere. The synchronized wrappers lock on themselves, which notifyAllResults
     * relies on when it copies them.
     */
    public TaggedPair() {
        this.kind = 8;
        this.primary = Collections.synchronizedMap(new WeakHashMap());
        this.secondary = Collections.synchronizedMap(new WeakHashMap());
    }

    /**
     * Kind 17 keeps the host in primary and a Counter starting at zero in secondary.
     */
    public TaggedPair(CallbackHost host) {
        this.kind = 17;
        this.secondary = new Counter(0);
        this.primary = host;
        RuntimeChecks.verify();
    }

    public TaggedPair(DelegateCallback unused, ClickListenerC callback, DelegateCallback delegate) {
        this.kind = 10;
        this.primary = callback;
        this.secondary = delegate;
    }

    /**
     * Kind 13 puts a handler bound to the connector context's main looper into primary.
     * scheduleKeepAlive posts its delayed messages to that handler.
     */
    public TaggedPair(ServiceConnector connector) {
        this.kind = (byte)13;
        this.secondary = connector;
        CallbackHandler handler = new CallbackHandler(connector.context.getMainLooper(), new HandlerCallback(this, (byte)3), (byte)8);
        Looper.getMainLooper();
        this.primary = handler;
    }

    /**
     * The argument order is secondary before primary, the reverse of the three-argument
     * constructor. createForCurve uses this form with kind 15, storing the HKDF helper in
     * secondary and the curve in primary.
     */
    public TaggedPair(byte kind, Object secondary, Object primary, boolean unused) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 0 pairs the orientation helper with one reusable BoundsCheckState, starting with flags
     * cleared. findNearestView and isViewVisible both refill that state before each check.
     */
    public TaggedPair(LayoutOrientationHelper orientationHelper) {
        this.kind = (byte)0;
        this.primary = orientationHelper;
        BoundsCheckState state = new BoundsCheckState();
        state.flags = 0;
        this.secondary = state;
    }

    /**
     * Kind 6 is used by handleClick. primary holds the item whose id is reported and secondary
     * holds the row whose reset listener receives it.
     */
    public TaggedPair(ResetRow row, RowBinder binder, ResetItem item) {
        this.kind = (byte)6;
        this.primary = item;
        this.secondary = row;
    }

    /**
     * Kind 2 backs matches. primary is the list of excluded keys and secondary is the reference
     * scope.
     */
    public TaggedPair(boolean unused, List keys, Scope scope) {
        this.kind = 2;
        this.primary = keys;
        this.secondary = scope;
    }

    /**
     * Kind 16 builds a Play services client and shares one RepairCompleteCallback across all
     * instances. Any other kind keeps the context in secondary and leaves primary null, so
     * volleyCacheDir can fill it on first use.
     */
    public TaggedPair(Context context, byte kind) {
        this.kind = kind;
        RepairCompleteCallback repairCompleteCallback;
        switch (kind) {
            case 16:
                ClientOptions options = ClientOptions.DEFAULT;
                this.primary = new PlayServicesClient(context, options);
                // Locking on the class makes check-then-create atomic, so two threads constructing
                // at once still end up with one shared callback built from the application
                // context.
                synchronized(RepairCompleteCallback.class) {
                    repairCompleteCallback = RepairCompleteCallback.instance;
                    if (repairCompleteCallback == null) {
                        repairCompleteCallback = new RepairCompleteCallback(context.getApplicationContext());
                        RepairCompleteCallback.instance = repairCompleteCallback;
                    }
                }
                this.secondary = repairCompleteCallback;
                return;
            default:
                this.secondary = context;
                this.primary = null;
        }
    }

    /**
     * Picks the HMAC by curve ordinal: NIST_P256 gives HmacSha256, NIST_P384 gives HmacSha384, and
     * NIST_P521 gives HmacSha512. getKemIdBytes uses the same ordinal mapping, so reordering
     * CurveType would change both together. Any other ordinal throws GeneralSecurityException.
     */
    public static TaggedPair createForCurve(CurveType curveType) throws GeneralSecurityException {
        switch(curveType.ordinal()) {
            case 0:
                HkdfMac hkdf256 = new HkdfMac("HmacSha256", (byte) 5);
                return new TaggedPair((byte)15, hkdf256, CurveType.NIST_P256, false);
            case 1:
                HkdfMac hkdf384 = new HkdfMac("HmacSha384", (byte) 5);
                return new TaggedPair((byte)15, hkdf384, CurveType.NIST_P384, false);
            case 2:
                HkdfMac hkdf521 = new HkdfMac("HmacSha512", (byte) 5);
                return new TaggedPair((byte)15, hkdf521, CurveType.NIST_P521, false);
            default:
                throw new GeneralSecurityException("invalid curve type: " + curveType.toString());
        }
    }

    /**
     * Ends a selection sync without applying remote data. It flags the task done and, when a
     * dialog listener and its state listener are both present, reports the task's enabled flag.
     * This matches the tail of updateSelection.
     */
    @Override
    public void markDone(LoadError error) {
        SelectionSyncTask task = (SelectionSyncTask)this.secondary;
        task.done = true;
        MobileDataDialogListener dialogListener = (MobileDataDialogListener)task.dialogListener;
        if (dialogListener != null) {
            StateListener stateListener = (StateListener)dialogListener.stateListener;
            if (stateListener != null) {
                stateListener.onEnabledChanged(task.enabled);
            }
        }

        String message = error.message;
    }

    /**
     * Binds the value under the key held in secondary and returns the same database from primary,
     * so calls can be chained.
     */
    @Override
    public Database configure(ScriptValue value) {
        Database database = (Database)this.primary;
        String key = (String)this.secondary;
        database.bind(key, value);
        return database;
    }

    // Derives the HPKE shared secret from the encapsulated key and the recipient key pair.
    @Override
    public byte[] deriveHpkeSecret(byte[] serializedEphemeralPublic, ClickListenerC recipientPrivateKey) throws GeneralSecurityException {
        // The four slots become the labeled extract input: version label, suite id, the "eae_prk"
        // label, and the raw Diffie-Hellman secret, concatenated in that order.
        byte[][] prkParts = new byte[4][];
        // The key pair's first holds the recipient's private scalar bytes. Its second holds the
        // recipient's serialized public key, which goes into the KEM context below.
        byte[] privateBytes = ((SecretBytes)recipientPrivateKey.first).toByteArray();

        CurveType curve = (CurveType)this.primary;
        ECPrivateKey privateKey = EcUtil.privateKey(curve, privateBytes);

        ECParameterSpec spec = EcUtil.curveSpec(curve);
        // The encapsulated key must be an uncompressed point on this curve. Any other format or an
        // off-curve point makes decodePoint fail before key agreement starts.
        ECPoint svpub = EcUtil.decodePoint(spec.getCurve(), PointFormat.UNCOMPRESSED, serializedEphemeralPublic);
        ECPublicKeySpec pubSpec = new ECPublicKeySpec(svpub, spec);
        List emptyList = Collections.EMPTY_LIST;
        KeyFactory kf = (KeyFactory) EventDispatcher.wqWrapper.createWithBestProvider("EC");
        // Plain ECDH between the recipient's private key and the sender's ephemeral public key.
        // The result is only input to the key schedule, never returned as is.
        byte[] secret = EcUtil.sharedSecret(privateKey, (ECPublicKey)kf.generatePublic(pubSpec));
        // The KEM context is the encapsulated key followed by the recipient's public key, which
        // binds the secret to both parties.
        byte[] kemContext = ByteUtil.concat(serializedEphemeralPublic, ((SecretBytes)recipientPrivateKey.second).toByteArray());
        byte[] kemId = getKemIdBytes();
        byte[] suiteId = ByteUtil.concat(new byte[][]{HpkeUtil.kemPrefix, kemId});
        HkdfMac hmac = (HkdfMac)this.secondary;
        String macAlgo = hmac.algorithm;
        // The output length equals the MAC length: 32 bytes for HmacSha256, 48 for HmacSha384 and
        // 64 for HmacSha512.
        int macLen = Mac.getInstance(macAlgo).getMacLength();
        // The chained assignment fills slot 0 and keeps the label for the expand info built below.
        byte[] versionLabel = prkParts[0] = HpkeUtil.versionLabel;
        prkParts[1] = suiteId;
        Charset charset = Encodings.charset;
        prkParts[2] = "eae_prk".getBytes(charset);
        prkParts[3] = secret;
        // Extract runs with a null salt over the labeled input, then expand derives macLen bytes.
        // The info is the length in two bytes, then version label, suite id, "shared_secret" and
        // the KEM context. For P-256 the result is 32 bytes.
        return hmac.expand(macLen, hmac.extract(ByteUtil.concat(prkParts), null),
                ByteUtil.concat(HpkeUtil.encodeInt(2, macLen), versionLabel, suiteId, "shared_secret".getBytes(charset), kemContext));
    }

    /**
     * Walks children from fromPos toward toPos, excluding toPos. It returns the first child that
     * passes the absDirection check at once. Otherwise it returns the last child that passed the
     * axisDirection check, or null. For example, 0 to 5 visits 0 through 4, and 4 to -1 visits 4
     * down to 0. Equal positions visit nothing and return null.
     */
    public View findNearestView(int fromPos, int toPos, int absDirection, int axisDirection) {
        boolean forward = toPos > fromPos;
        int sign = forward ? 1 : -1;

        BoundsCheckState helper = (BoundsCheckState) this.secondary;
        LayoutOrientationHelper helper2 = (LayoutOrientationHelper) this.primary;
        View best = null;
        // The parent's padded bounds are the same for every child, so they are read once outside
        // the loop.
        int bestBoundary = helper2.getStartAfterPadding();
        int bestAxisBoundary = helper2.getEndAfterPadding();

        // The loop ends only on exact equality. The step of plus or minus one always reaches
        // toPos, but both ends must be valid child indexes for getChildAt.
        for (int i = fromPos; i != toPos; i += sign) {
            View candidate = helper2.getChildAt(i);
            int start = helper2.getDecoratedStart(candidate);
            int end = helper2.getDecoratedEnd(candidate);
            helper.parentStart = bestBoundary;
            helper.parentEnd = bestAxisBoundary;
            helper.childStart = start;
            helper.childEnd = end;
            // A zero flag set turns that check off, so callers can ask for only the strict match
            // or only the fallback.
            if (absDirection != 0) {
                helper.flags = absDirection;
                if (helper.isInBounds()) {
                    return candidate;
                }
            }

            if (axisDirection != 0) {
                helper.flags = axisDirection;
                if (helper.isInBounds()) {
                    // No break here: later matches overwrite earlier ones, so the fallback is the
                    // match nearest toPos.
                    best = candidate;
                }
            }
        }

        return best;
    }

    @Override
    public void selectPage(int page) {
        // Does nothing while the holder has no pager attached.
        ColumnHolder p = (ColumnHolder)this.primary;
        ViewPager2 vp = p.pager;
        if (vp != null) {
            ArrayList pageIds = (ArrayList) this.secondary;
            // secondary lists page ids in pager order, so an id's index is its pager position. The
            // int is boxed to Integer, so indexOf compares by value. An unknown id leaves the
            // pager as it is.
            int index = pageIds.indexOf(page);
            if (index >= 0) {
                vp.setCurrentItem(index);
            }
        }
    }


    /**
     * Builds the "volley" folder under the app cache directory once and caches it in primary. It
     * needs a context in secondary, as set by the default branch of the Context constructor. new
     * File only builds a path and does not create the folder on disk.
     */
    public File volleyCacheDir() {
        File folder = (File) primary;
        if (folder == null) {
            Context context = (Context) secondary;
            folder = new File(context.getCacheDir(), "volley");
            primary = folder;
        }
        return folder;
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    /**
     * Kind 4 toggles a review row and recomputes the select-all box. Kind 6 reports a reset. Every
     * other kind runs the store purchase flow for the fragment's selected item. Each branch
     * returns false.
     */
    @Override
    public boolean handleClick(View view) {
        byte kind = this.kind;
        switch (kind) {
            case 4:
                {
                    AlphabetReviewHolder alphaHolder = (AlphabetReviewHolder)this.primary;
                    CompoundButton toggle = alphaHolder.checkBox;
                    // The row's own checkbox flips first, before the backing item list is updated.
                    toggle.setChecked(!toggle.isChecked());

                    MultiActionHandler actionHandler = (MultiActionHandler) ((MixedItemAdapter)this.secondary).host;
                    if (actionHandler != null) {
                        Keyset target = (Keyset)actionHandler.target;
                        int position = alphaHolder.getBindingAdapterPosition();
                        CompoundButton selectAll = (CheckBox)target.primary;
                        HeightOwner dlg = (HeightOwner)target.secondary;
                        // With no item list loaded, only the row checkbox changes and the dialog
                        // stays as it was.
                        if (dlg.items != null) {
                            int checkedCount = 0;
                            for (int i = 0; i < dlg.items.size(); i++) {
                                // The tapped item is flipped inside the counting loop, so the
                                // count already includes the new state. For example, with 3 items,
                                // 1 checked and an unchecked row tapped, the count is 2 and the
                                // state is 1.
                                if (i == position) {
                                    ((AlphabetReviewItem)dlg.items.get(i)).checked = !((AlphabetReviewItem)dlg.items.get(i)).checked;
                                }
                                checkedCount += ((AlphabetReviewItem)dlg.items.get(i)).checked ? 1 : 0;
                            }

                            Context context = dlg.hostActivity;
                            int state;
                            // State 0 means none checked, 2 means all checked and 1 means some
                            // checked.
                            if (checkedCount == 0) {
                                state = 0;
                            } else if (checkedCount == dlg.items.size()) {
                                state = 2;
                            } else {
                                state = 1;
                            }

                            // Only the partial state 1 gets the not-all drawable. Both none and
                            // all use the normal review drawable, and the checked flag below tells
                            // them apart.
                            int drawableRes = (state == 0 || state == 2 || state != 1)
                                    ? R.drawable.check_box_review_drawable
                                    : R.drawable.check_box_review_not_all_drawable;

                            selectAll.setButtonDrawable(context.getDrawable(drawableRes));
                            // The select-all box shows checked whenever at least one item is
                            // checked, including the partial state.
                            selectAll.setChecked(checkedCount > 0);

                            HostActivity host = dlg.hostActivity;
                            View button = dlg.applyButton;
                            // A new listener replaces the old one on every toggle, so the apply
                            // button always acts on the current dialog.
                            if (button != null) {
                                DialogButtonListener dbl = new DialogButtonListener(dlg, host, (byte)15);
                                button.setOnClickListener(dbl);
                            }

                            dlg.refresh();
                        }
                    }

                    return false;
                }
            case 6:
                {
                    // Without a reset listener the click is ignored. Otherwise it receives the id
                    // of the item held in primary.
                    ResetListener listener = ((ResetRow)this.secondary).resetListener;
                    if (listener != null) {
                        ResetItem item = (ResetItem)this.primary;
                        listener.onReset(item.itemId);
                    }

                    return false;
                }
            default:
                {
                    // secondary is the store fragment and primary is the tapped view, which the
                    // purchase handlers receive. Nothing happens without a selected item or while
                    // the fragment has no context.
                    StoreFragment fragment = (StoreFragment)this.secondary;
                    StoreItem item = fragment.selectedItem;
                    if (item != null) {
                        View itemView = (View)this.primary;
                        byte type = item.type;
                        if (fragment.getContext() != null) {
                            ProductInfo config = item.config;
                            int price = item.price;
                            // A connection type of 0 skips every purchase path and shows the
                            // internet-connection dialog instead.
                            if (AppPrefs.getConnectionType(fragment.getContext()) != 0) {
                                // Types 3 and 4 are paid for by watching an ad, so they skip the
                                // sign-in and balance checks. They differ only in the callback
                                // that receives the reward.
                                if (type == 3) {
                                    GcTask task = new GcTask((byte)14);
                                    new PurchaseTabHelper((byte)17).showAd(fragment.getContext(), config,
                                            new AdRewardCallback(fragment, task, (byte)2));
                                } else if (type == 4) {
                                    GcTask task = new GcTask((byte)14);
                                    new PurchaseTabHelper((byte)17).showAd(fragment.getContext(), config,
                                            new Keyset((byte)7, fragment, task, false));
                                } else if (AppPrefs.isSignedIn(fragment.getContext())) {
                                    Context context = fragment.getContext();
                                    Cursor cursor = AnimUtils.rawQuery(AppPrefs.getCourseId(context), DatabaseOpener.open(context),
                                            "Select courseID, SUM(bees) from earnings where courseID = ");
                                    if (cursor != null) {
                                        if (cursor.getCount() > 0) {
                                            cursor.moveToFirst();
                                            cursor.getInt(1);
                                        }
                                        cursor.close();
                                    }

                                    // The balance read here decides between buying and the
                                    // shortfall dialog. Each purchase branch reads it again just
                                    // before starting.
                                    int balance = AppPreferences.getFlowers(context);
                                    // Type 2 is a repair bought through the reward-ad helper, with
                                    // the user's level passed on to the result handler.
                                    if (type == 2) {
                                        if (balance >= price) {
                                            Context purchaseContext = fragment.getContext();
                                            int itemPrice = item.price;
                                            if (purchaseContext != null) {
                                                GcTask task = new GcTask((byte)14);
                                                Cursor purchaseCursor = AnimUtils.rawQuery(AppPrefs.getCourseId(purchaseContext),
                                                        DatabaseOpener.open(purchaseContext),
                                                        "Select courseID, SUM(bees) from earnings where courseID = ");
                                                if (purchaseCursor != null) {
                                                    if (purchaseCursor.getCount() > 0) {
                                                        purchaseCursor.moveToFirst();
                                                        purchaseCursor.getInt(1);
                                                    }
                                                    purchaseCursor.close();
                                                }
                                                int currentBalance = AppPreferences.getFlowers(purchaseContext);
                                                int userLevel = ConfigFetcher.getProgressStats(purchaseContext).userLevel;
                                                new PurchaseTabHelper((byte)17).showRewardAd(purchaseContext, itemPrice,
                                                        new PurchaseResultHandler(fragment, task, purchaseContext, itemView, userLevel,
                                                                itemPrice, currentBalance));
                                            }
                                        } else {
                                            Object[] formatArgs = new Object[2];
                                            AlertDialogBuilder builder = new AlertDialogBuilder();
                                            Context dialogContext = fragment.getContext();
                                            String title = fragment.getResources().getString(R.string.store_repair_by_dialog_no_fl_ti);
                                            formatArgs[0] = AppPrefs.formatNumber(price, true);
                                            // The second argument is the shortfall. For example, a
                                            // price of 500 with a balance of 320 shows 180.
                                            formatArgs[1] = AppPrefs.formatNumber(price - balance, true);
                                            builder.showWithButton(dialogContext, title,
                                                    fragment.getString(R.string.store_repair_by_dialog_no_fl_me, formatArgs),
                                                    fragment.getResources().getString(R.string.store_repair_by_dialog_no_fl_bu),
                                                    new TaskDispatcher(fragment, (byte)7));
                                        }
                                    } else if (type == 1) {
                                        // missing is how many shields are needed to reach two
                                        // available, clamped at zero. With total 5 and used 4, one
                                        // is available and missing is 1. With used 5 it is 2. With
                                        // used 2 it is 0.
                                        ProgressStats stats = ConfigFetcher.getProgressStats(fragment.getContext());
                                        int missing = Math.max(0, 2 - (stats.totalCount - stats.usedCount));
                                        if (balance >= price) {
                                            Context purchaseContext = fragment.getContext();
                                            int itemPrice = item.price;
                                            if (purchaseContext != null) {
                                                GcTask task = new GcTask((byte)14);
                                                // Only the shield path attaches the context to its
                                                // task before purchasing.
                                                task.attach(purchaseContext);
                                                Cursor purchaseCursor = AnimUtils.rawQuery(AppPrefs.getCourseId(purchaseContext),
                                                        DatabaseOpener.open(purchaseContext),
                                                        "Select courseID, SUM(bees) from earnings where courseID = ");
                                                if (purchaseCursor != null) {
                                                    if (purchaseCursor.getCount() > 0) {
                                                        purchaseCursor.moveToFirst();
                                                        purchaseCursor.getInt(1);
                                                    }
                                                    purchaseCursor.close();
                                                }
                                                int currentBalance = AppPreferences.getFlowers(purchaseContext);
                                                // Buys missing shields at the item price. The
                                                // handler gets both the count and the balance from
                                                // before the purchase.
                                                new PurchaseTabHelper((byte)17).purchaseInGameItem(purchaseContext, 3, missing, itemPrice,
                                                        new PurchaseResultHandler(fragment, task, purchaseContext, missing, itemView,
                                                                itemPrice, currentBalance));
                                            }
                                        } else {
                                            // The singular strings are used only when exactly one
                                            // shield is missing. Otherwise the plural strings are
                                            // used, including when missing is 0.
                                            new AlertDialogBuilder().showWithButton(fragment.getContext(),
                                                    fragment.getResources().getString(missing == 1
                                                            ? R.string.store_shields_by_dialog_no_fl_ti_si
                                                            : R.string.store_shields_by_dialog_no_fl_ti_pl),
                                                    fragment.getString(missing == 1
                                                            ? R.string.store_shields_by_dialog_no_fl_me_si
                                                            : R.string.store_shields_by_dialog_no_fl_me_pl,
                                                            AppPrefs.formatNumber(price, true),
                                                            AppPrefs.formatNumber(price - balance, true)),
                                                    fragment.getResources().getString(R.string.store_shields_by_dialog_no_fl_bu),
                                                    new ShieldDialogListener(fragment, (byte)4));
                                        }
                                    } else if (balance >= price) {
                                        // The remaining types are hint packs. Type 6 is sent with
                                        // code 1 and any other type with code 2, along with the
                                        // item's quantity and price.
                                        if (fragment.getContext() != null) {
                                            GcTask task = new GcTask((byte)14);
                                            Context purchaseContext = fragment.getContext();
                                            Cursor purchaseCursor = AnimUtils.rawQuery(AppPrefs.getCourseId(purchaseContext),
                                                    DatabaseOpener.open(purchaseContext),
                                                    "Select courseID, SUM(bees) from earnings where courseID = ");
                                            if (purchaseCursor != null) {
                                                if (purchaseCursor.getCount() > 0) {
                                                    purchaseCursor.moveToFirst();
                                                    purchaseCursor.getInt(1);
                                                }
                                                purchaseCursor.close();
                                            }
                                            int currentBalance = AppPreferences.getFlowers(purchaseContext);
                                            // The context must be a DownloadCallback. Without a
                                            // signed-in user, the purchase is not started and nothing
                                            // is shown.
                                            if (((DownloadCallback) fragment.getContext()).getCurrentUser() != null) {
                                                new PurchaseTabHelper((byte)17).purchaseInGameItem(fragment.getContext(),
                                                        type == 6 ? 1 : 2, item.quantity, item.price,
                                                        new HintPurchaseHandler(fragment, task, type, item, currentBalance));
                                            }
                                        }
                                    } else {
                                        // Hint shortfall dialog, which uses the same price and
                                        // shortfall arguments as the repair dialog.
                                        Object[] formatArgs = new Object[2];
                                        AlertDialogBuilder builder = new AlertDialogBuilder();
                                        Context dialogContext = fragment.getContext();
                                        String title = fragment.getResources().getString(R.string.store_hints_by_dialog_no_flowers_title);
                                        formatArgs[0] = AppPrefs.formatNumber(price, true);
                                        formatArgs[1] = AppPrefs.formatNumber(price - balance, true);
                                        builder.showWithButton(dialogContext, title,
                                                fragment.getString(R.string.store_hints_by_dialog_no_flowers_message, formatArgs),
                                                fragment.getResources().getString(R.string.store_hints_by_dialog_no_flowers_button),
                                                new DeferredAction(fragment, (byte)3));
                                    }
                                } else if (fragment.getContext() != null) {
                                    // Shown to users who are not signed in. The listener decides
                                    // what happens when they accept.
                                    ConfirmDialog dlg = new ConfirmDialog(fragment.getContext());
                                    dlg.setTexts(
                                            fragment.getResources().getString(R.string.dialog_register_to_buy_hints_title),
                                            fragment.getResources().getString(R.string.dialog_register_to_buy_hints_message),
                                            fragment.getResources().getString(R.string.dialog_register_to_buy_hints_button_ok),
                                            fragment.getResources().getString(R.string.dialog_register_to_buy_hints_button_cancel),
                                            false
                                    );

                                    dlg.setListener(new RegisterDialogListener(fragment));
                                }
                            } else {
                                // No-connection dialog. It has no action button, so it only
                                // informs the user.
                                new AlertDialogBuilder().show(
                                        fragment.getContext(),
                                        fragment.getResources().getString(R.string.internet_connection_title),
                                        fragment.getResources().getString(R.string.internet_connection_message)
                                );
                            }
                        }
                    }

                    // Returns false whatever path ran.
                    return false;
                }
        }
    }

    /**
     * Needs the kind 16 client in primary. When the availability check returns zero, it runs an
     * API call with the base feature. Otherwise it yields a task already failed with a
     * StatusException. The continuation runs on either outcome, since continueWithTask receives
     * the finished task whether it succeeded or failed.
     */
    public Task checkAvailabilityTask() {
        PlayServicesClient qc = (PlayServicesClient) primary;
        int finished = qc.availability.checkAvailable(qc.context, 212800000);
        Task task;
        AvailabilityCall notificationCheck;
        if (finished == 0) {
            ApiCallBuilder builder = ApiCallBuilder.create();
            builder.features = new ApiFeature[]{Features.base};
            notificationCheck = new AvailabilityCall(qc);
            builder.runner = notificationCheck;
            builder.autoResolve = false;
            builder.methodKey = 27601;
            task = qc.execute(0, builder.build());
        } else {
            Status status = new Status(17, null, null);
            task = Tasks.forException(new StatusException(status));
        }
        return task.continueWithTask(new DeferredAction(this, (byte)14));
    }

    /**
     * Accepts an entry whose key is not excluded and whose scope nests with the reference scope in
     * either direction. A null candidate throws NullPointerException at getClass.
     */
    @Override
    public boolean matches(Object candidate) {
        ScopedEntry entry = (ScopedEntry)candidate;
        Scope scope = (Scope)this.secondary;
        entry.getClass();
        Scope entryScope = entry.scope;
        return !((List)this.primary).contains(entry.key) && (entryScope.covers(scope) || scope.covers(entryScope));
    }

    /**
     * Uses the same shared state as findNearestView but with one fixed flag set, which replaces
     * any flags a previous search left there.
     */
    public boolean isViewVisible(View child) {
        BoundsCheckState helper = (BoundsCheckState) this.secondary;
        LayoutOrientationHelper helperObj = (LayoutOrientationHelper) this.primary;
        int start = helperObj.getStartAfterPadding();
        int end = helperObj.getEndAfterPadding();
        int childStart = helperObj.getDecoratedStart(child);
        int childEnd = helperObj.getDecoratedEnd(child);
        helper.parentStart = start;
        helper.parentEnd = end;
        helper.childStart = childStart;
        helper.childEnd = childEnd;

        int snapPreference = 24579;

        helper.flags = snapPreference;
        return helper.isInBounds();
    }

    /**
     * Copies both maps while holding their locks, then fails the entries after releasing them, so
     * completion callbacks never run under the map locks. When isFailed is true every entry fails.
     * Otherwise only entries whose value is true fail, and those values must not be null.
     */
    public void notifyAllResults(boolean isFailed, Status status) {
        Map pendingResults = (Map)this.primary;
        HashMap pendingCopy;
        synchronized(pendingResults) {
            pendingCopy = new HashMap<>(pendingResults);
        }

        Map completionSources = (Map)this.secondary;
        HashMap sourcesCopy;
        synchronized(completionSources) {
            sourcesCopy = new HashMap<>(completionSources);
        }

        // forceFailureUnlessReady leaves results that already have a value alone. Only the pending
        // ones receive the status.
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            if (!isFailed && !(Boolean)entry.getValue()) {
                continue;
            }
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
        }

        // trySetException does nothing on a source that is already complete, so repeated calls do
        // not throw.
        for (Map.Entry entry : (Set<Map.Entry>) sourcesCopy.entrySet()) {
            if (!isFailed && !(Boolean)entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource)entry.getKey()).trySetException(new StatusException(status));
        }
    }

    /**
     * A null status completes the source with the result. Any status fails it with an exception
     * built from that status, chosen by whether the operation carries multi-factor info, TOTP info
     * or neither. The source must not be null.
     */
    public void completeWithResult(Object result, Status status) {
        TaskCompletionSource source = (TaskCompletionSource)this.secondary;

        Checks.notNull(source, "completion source cannot be null");
        if (status != null) {
            AuthOperation operation = (AuthOperation)this.primary;
            if (operation.mfaInfo != null) {
                FirebaseAuth auth = FirebaseAuth.getInstance(operation.app);
                ClickListenerC mfaInfo = operation.mfaInfo;
                if (!"reauthenticateWithCredential".equals(operation.getName())) {
                    "reauthenticateWithCredentialWithData".equals(operation.getName());
                }
                SparseArray messages = AuthErrors.messages;
                mfaInfo.getClass();
                List factors = (List)mfaInfo.second;
                Pair pair = (Pair)AuthErrors.messages.get(17078);
                String code = (String)pair.first;
                String message = (String)pair.second;

                ArrayList factorsCopy = ListUtil.copyOf(factors);
                ArrayList phoneFactors = new ArrayList<>();
                // The factor list is copied and scanned three times: once for phone factors, once
                // for TOTP factors and once to check that every factor is one of those two.
                int size = factorsCopy.size();
                int i = 0;
                int i1 = 0;
                while (i1 < size) {
                    Object element = factorsCopy.get(i1);
                    i1++;
                    MultiFactorEntry factor = (MultiFactorEntry)element;
                    if (factor instanceof PhoneFactorEntry) {
                        phoneFactors.add((PhoneFactorEntry)factor);
                    }
                }

                ArrayList totpCopy = ListUtil.copyOf(factors);
                ArrayList totpFactors = new ArrayList<>();
                int totpSize = totpCopy.size();
                int i2 = 0;
                while (i2 < totpSize) {
                    Object element = totpCopy.get(i2);
                    i2++;
                    MultiFactorEntry factor = (MultiFactorEntry)element;
                    if (factor instanceof TotpFactorEntry) {
                        totpFactors.add((TotpFactorEntry)factor);
                    }
                }

                ArrayList allFactors = ListUtil.copyOf(factors);
                Checks.notEmpty((String)mfaInfo.first);
                ArrayList phoneList = new ArrayList<>();
                ArrayList totpList = new ArrayList<>();
                int allSize = allFactors.size();
                // i starts at zero here and is used for the third scan only.
                while (i < allSize) {
                    Object element = allFactors.get(i);
                    i++;
                    MultiFactorEntry factor = (MultiFactorEntry)element;
                    if (factor instanceof PhoneFactorEntry) {
                        phoneList.add((PhoneFactorEntry)factor);
                        continue;
                    }
                    if (!(factor instanceof TotpFactorEntry)) {
                        ErrorReporter.report(
                                "MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: ".concat(factor.getFactorId())
                        );
                        // Hitting an unknown factor type reports it and returns before the source
                        // is completed.
                        return;
                    }
                    totpList.add((TotpFactorEntry)factor);
                }

                AppHandle appHandle = auth.a;
                // The app handle must be active and have a non-empty key before the multi-factor
                // error is set.
                appHandle.checkActive();
                Checks.notEmpty(appHandle.key);
                source.trySetException(new AuthCodeException(code, message));
                return;
            }
            if (operation.totpInfo != null) {
                SparseArray messages = AuthErrors.messages;
                int statusCode = status.getStatusCode();
                AuthException exception;
                // Three specific codes get their message from the table, falling back to generic
                // text and named by their code. Every other code goes through the general mapping.
                if (statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
                    exception = AuthErrors.toException(status);
                } else {
                    Pair pair = (Pair)AuthErrors.messages.get(statusCode);
                    String message = AuthErrors.withStatus(pair != null ? (String)pair.second : "An internal error has occurred.", status);
                    String codeName = AuthErrors.codeName(statusCode);
                    exception = new AuthCodeException(codeName, message);
                }
                source.trySetException(exception);
                return;
            }
            source.trySetException(AuthErrors.toException(status));
            return;
        }
        source.trySetResult(result);
    }

    public void scheduleKeepAlive() {
        // primary is the handler built by the kind 13 constructor.
        Handler handler = (CallbackHandler)primary;
        Object tokenKey = ServiceConnector.keepAliveToken;

        // Removing the pending message first means each call restarts the 30-minute delay
        // (1,800,000 ms). Calls at 0 and 10 minutes fire once, at 40 minutes.
        handler.removeMessages(1, tokenKey);
        handler.sendMessageDelayed(handler.obtainMessage(1, tokenKey), 1800000L);
    }

    @Override
    public void handleResult(AuthResponse r) {
        // Kind 9 turns the token response into a Bearer credential and asks for the profile,
        // passing itself so onToken and onError receive the outcome. Other kinds end the client's
        // call with onComplete.
        switch (kind) {
            case 9:
                TokenResponse res = (TokenResponse) r;
                AuthToken credentials = new AuthToken(res.refreshToken, res.accessToken, Long.valueOf(res.expiresIn), "Bearer");
                ClickListenerC client = (ClickListenerC) primary;
                LevelStateHandler access = (LevelStateHandler) secondary;
                access.requestProfile(credentials, null, null, Boolean.TRUE, null, client, this);
                break;
             default:
                Void err = (Void) (Object) r;
                ClickListenerC service = (ClickListenerC) primary;
                service.onComplete();
                break;
        }
    }

    @Override
    public void updateSelection(TaggedPayload oh) {
        // secondary is the sync task to finish and primary is the context used for preferences and
        // storage.
        SelectionSyncTask adaf = (SelectionSyncTask) this.secondary;
        Context context = (Context) this.primary;

        // With sync turned off, the local selection is left as it is and the method goes straight
        // to marking the task done.
        if (AppPrefs.isSyncEnabled(context)) {
            oh.toString();
            int user_id = AppPrefs.getCourseId(context);
            if (oh.getValue() != null) {
                SelectionStore store = new SelectionStore(context, false);
                List<Integer> alldb = store.loadAll();
                ArrayList<Integer> allSelected = new ArrayList<>();

                ChildSnapshots entries = oh.children();
                Iterator iterator = entries.iterator;
                // Each child's value text must parse as an integer id. Text that is not numeric
                // throws NumberFormatException, while a null text is skipped.
                while (iterator.hasNext()) {
                    NamedEntry qpi = (NamedEntry) iterator.next();
                    DataNode word = ((IndexedData) entries.source.obj1).node.child(new NodePath(qpi.key.name));
                    Validation.check(qpi.data);
                    String textID = word.getValueText();
                    if (textID != null) {
                        allSelected.add(Integer.parseInt(textID));
                    }
                }

                // An empty remote set changes nothing locally, so an empty snapshot never clears
                // every selection.
                if (!allSelected.isEmpty()) {
                    // Local ids missing from the remote set are marked 1, and remote ids missing
                    // locally are marked 0. For example, local {1,2,3} with remote {2,4} marks 1
                    // and 3 with 1 and 4 with 0.
                    for (int id : alldb) {
                        boolean found = false;
                        for (int sel : allSelected) {
                            if (id == sel) {
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            adaf.setSelection(id, 1);
                        }
                    }

                    for (int sel : allSelected) {
                        boolean presentInDb = false;
                        for (int id : alldb) {
                            if (id == sel) {
                                presentInDb = true;
                                break;
                            }
                        }
                        if (!presentInDb) {
                            adaf.setSelection(sel, 0);
                        }
                    }

                    // The changes are saved under the course id read from preferences.
                    store.save(user_id);
                }
            }
        }

        // Runs whether or not anything was synced, so listeners always see the task finish.
        adaf.done = true;
        MobileDataDialogListener listener = (MobileDataDialogListener) adaf.dialogListener;
        if (listener != null) {
            StateListener state = (StateListener) listener.stateListener;
            if (state != null) {
                state.onEnabledChanged(adaf.enabled);
            }
        }
    }

    @Override
    public byte[] getKemIdBytes() {
        // Uses the same ordinal order as createForCurve: P-256, P-384, then P-521. Any other
        // ordinal fails the assertion and returns null.
        switch (((CurveType) primary).ordinal()) {
            case 0:
                return HpkeUtil.p256KemId;
            case 1:
                return HpkeUtil.p384KemId;
            case 2:
                return HpkeUtil.p521KemId;
            default:
                Assertions.fail("Could not determine HPKE KEM ID");
                return null;
        }
    }

    @Override
    public void onTokenReceived(String token) {
        // Kind 9 parses the text into a status and reports it as an error to the client in
        // primary. Other kinds pass the token to the delegate in secondary unchanged.
        switch (kind) {
            case 9:
                ClickListenerC claimsVerifier = (ClickListenerC) primary;
                claimsVerifier.onError(StatusParser.parse(token));
                break;
            default:
                DelegateCallback service = (DelegateCallback) secondary;
                service.onTokenReceived(token);
                break;
        }
    }

    /**
     * As the token callback of kind 9's profile request: the tokens come with the sign-in's
     * success and end the client's call; a failure message goes the way of onTokenReceived.
     */
    @Override
    public void onToken(AuthToken token) {
        ((ClickListenerC) primary).onComplete();
    }

    /**
     * Errors take the same path as received tokens, so for kind 9 the message is parsed into a
     * status before it is reported.
     */
    @Override
    public void onError(String message) {
        onTokenReceived(message);
    }


}
