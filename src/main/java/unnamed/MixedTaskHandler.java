/*
 * Runs one of many unrelated roles as a set of callback, listener and helper methods, chosen by
 * the byte tag and by which constructor built the object. The two Object fields, primary and
 * secondary, hold that role's two collaborators, and each method casts them to the types it
 * expects, so a method works only on an object built for its role. The roles include building a
 * Firebase Auth provider Bundle, billing and purchase callbacks, tap handlers for several
 * fragments and adapters, and an ordered type-registration lookup (listFor feeds
 * findMatchingTypes). They also include a SharedPreferences-backed store of creation times
 * (recordCreationTime, clearAll) and a SQLite schema upgrader in which runMigrations steps through
 * versions using tableExists, hasColumn, runIfTablesMissing and processAllTargets.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixedTaskHandler implements BillingConnectionListener, TouchListener, TaskOutcomeCallback, QueryCallback,
        EventHandler, ChunkReader, BufferCallback, DecodeCallback, RequestCallback, TextResponseCallback, PurchaseListener,
        FailureCallback, SuccessListener, FinishListener, ViewTapListener {
    /**
     * First collaborator of the active role, such as a Context, SQLiteDatabase, SharedPreferences,
     * View, Bundle or HashMap depending on the constructor; its type is known only through the
     * casts in the method that uses it.
     */
    public final Object primary;
    /**
     * Selects the branch in the switch-based methods (onPurchase, onViewTapped, onSuccess(Object),
     * onPurchaseFailed, toString); tags not named in a switch fall to its default branch.
     */
    public final byte tag;
    /**
     * Second collaborator of the active role; together with primary it must match what the called
     * method casts it to.
     */
    public final Object secondary;
    // As the in-app purchase of a store screen: that StoreFragment.
    public Object fragment;

    /**
     * Builds the settings Bundle for a Firebase Auth sign-in with the given provider id, tag 6.
     * The Bundle holds the API key, provider id, custom-parameter Bundle (the secondary field),
     * client version, tenant id, app name and a null custom auth domain.
     */
    public MixedTaskHandler(final String providerId, final FirebaseAuth firebaseAuth) {
        this.tag = 6;
        this.primary = new Bundle();
        this.secondary = new Bundle();
        // The app handle is checked with checkActive before its key is read and again before its
        // name is read.
        final AppHandle app = firebaseAuth.a;
        app.checkActive();
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.KEY_API_KEY", app.key);
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.KEY_PROVIDER_ID", providerId);
        ((Bundle)this.primary).putBundle("com.google.firebase.auth.KEY_PROVIDER_CUSTOM_PARAMS", (Bundle)this.secondary);
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.internal.CLIENT_VERSION", ClientVersionInfo.current().versionString());
        String tenantId;
        // The tenant id is read inside a synchronized block on the auth object's monitor, so the
        // value comes from a consistent read.
        synchronized (firebaseAuth.h) {
            tenantId = firebaseAuth.i;
        }
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.KEY_TENANT_ID", tenantId);
        app.checkActive();
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.KEY_FIREBASE_APP_NAME", app.name);
        ((BaseBundle)this.primary).putString("com.google.firebase.auth.KEY_CUSTOM_AUTH_DOMAIN", (String)null);
    }

    /**
     * General constructor; note the order: the first object goes to secondary and the second to
     * primary.
     */
    public MixedTaskHandler(final Object o, final Object o2, final byte b) {
        this.tag = b;
        this.secondary = o;
        this.primary = o2;
    }

    /**
     * General constructor with primary first and secondary second; the boolean argument is not
     * stored.
     */
    public MixedTaskHandler(final byte tag, final Object o, final Object o2, final boolean b) {
        this.tag = tag;
        this.primary = o;
        this.secondary = o2;
    }

    /**
     * Builds the container pair for a tag. Tag 15 gets an ArrayList of keys (secondary) and a
     * HashMap of lists (primary), which is the layout listFor and findMatchingTypes expect; any
     * other tag gets a HashMap and a SparseArray.
     */
    public MixedTaskHandler(final byte tag) {
        this.tag = tag;
        switch (tag) {
            default: {
                this.primary = new HashMap();
                this.secondary = new SparseArray();
                break;
            }
            case 15: {
                this.secondary = new ArrayList();
                this.primary = new HashMap();
                break;
            }
        }
    }

    /**
     * Tag 24 setup for a group tap: onViewTapped selects the group's first item through the host's
     * listener; the int argument is not stored.
     */
    public MixedTaskHandler(final SelectionHost secondary, final ItemGroup primary, final int n) {
        this.tag = 24;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Tag 10 setup: the Context and callback used by the default branches of onPurchase and
     * onPurchaseFailed; the helper argument is not stored.
     */
    public MixedTaskHandler(final PurchaseTabHelper purchaseTabHelper, final Context context, final PurchaseCallback secondary) {
        this.tag = 10;
        this.primary = context;
        this.secondary = secondary;
    }

    public MixedTaskHandler(final FragmentRef secondary, final String s, final String primary) {
        this.tag = 21;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Tag 22 setup of the creation-time store: an in-memory map (secondary) backed by the
     * "com.google.android.gms.appid" preferences (primary). A marker file in the no-backup
     * directory detects preferences restored from a backup onto a fresh install. There the marker
     * is missing while the preferences are not empty, so everything is cleared.
     */
    public MixedTaskHandler(final Context context) {
        this.tag = 22;
        this.secondary = new CreationTimeMap(0);
        this.primary = context.getSharedPreferences("com.google.android.gms.appid", 0);
        final File noBackupFilesDir = context.getNoBackupFilesDir();
        final File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                // Clearing happens only when this call created the marker, so it runs once per
                // install; after that the file exists and the whole block is skipped.
                if (file.createNewFile()) {
                    boolean empty;
                    // The emptiness check locks this object, the same monitor that clearAll and
                    // recordCreationTime hold.
                    synchronized (this) {
                        empty = ((SharedPreferences)this.primary).getAll().isEmpty();
                    }
                    if (!empty) {
                        this.clearAll();
                    }
                }
            }
            catch (final IOException ex) {
                // If the marker can't be created, the preferences are left untouched and the
                // object is still usable.
                if (Log.isLoggable("FirebaseInstanceId", 3)) {
                    final String valueOf = String.valueOf(ex.getMessage());
                    if (valueOf.length() != 0) {
                        // the message is built but never written out
                        "Error creating file in no backup dir: ".concat(valueOf);
                    }
                }
            }
        }
    }

    /**
     * Builds the preferences key for a creation time: s followed by the six-character suffix
     * "|S|cre", e.g. "abc" becomes "abc|S|cre". The builder capacity length + 6 fits that exactly.
     */
    public static String prefixedKey(final String s) {
        final int length = s.length();
        return TextConcat.appendTwo(new StringBuilder(length + 6), s, "|S|cre");
    }

    /**
     * Joins three parts as str + "|T|" + str2 + "|" + str3, e.g. ("a", "b", "c") gives "a|T|b|c".
     * The 4 in the capacity covers the four separator characters, and String.valueOf lets a null
     * str2 be measured as "null".
     */
    public static String buildTripleKey(final String str, final String str2, final String str3) {
        final int length = str.length();
        final int length2 = String.valueOf(str2).length();
        final int length3 = str3.length();
        final StringBuilder sb = new StringBuilder(SizeMath.sumOf(length, 4, length2, length3));
        TextAppender.appendAll(sb, str, "|T|", str2, "|");
        return sb.append(str3).toString();
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        // Generic erasure turns this cast into a no-op, so a checked Throwable escapes without a
        // throws clause. Callers write "throw sneakyThrow(t)" so the compiler treats the call as
        // ending the method.
        throw (T)t;
    }

    @Override
    public void onRequestError(final RequestError requestError) {
        // Reports a failed promo-code request as result 1 to the session's result listener;
        // nothing happens when either the holder or its listener is null.
        final ReportListenerHolder holder = (ReportListenerHolder)((PromoCodeRequest)this.secondary).session.reportHolder;
        if (holder != null) {
            final PromoResultListener listener = (PromoResultListener)holder.callback;
            if (listener != null) {
                ((Context)this.primary).getString(R.string.promo_code_result_unexpected_error_code);
                listener.onResult(1);
            }
        }
    }

    @Override
    public void onSetupFinished(final BillingOutcome billingOutcome) {
        // Response code 0 means setup succeeded, and the in-app product ids in primary are queried
        // next. Any other code is passed to the manager as error 3 with the code appended to the
        // message.
        final int responseCode = billingOutcome.responseCode;
        final BillingManager billingManager = (BillingManager)this.secondary;
        if (responseCode == 0) {
            billingManager.queryInAppProducts((ArrayList)this.primary);
            return;
        }
        billingManager.dispatchError(3, "Billing Service Not Work Correct! Error Code: " + billingOutcome.responseCode);
    }

    @Override
    public void onQueryChanged(final String s, final String s2) {
        // A null first string yields a null key, which is passed to query as is.
        QueryKey key;
        if (s != null) {
            key = QueryKey.of(s, s2);
        }
        else {
            key = null;
        }
        // The query result is handed directly to the controller's display.
        final List list = ((WebSocketClient)this.primary).query(key);
        ((ResultsDisplay)((ResultsController)this.secondary).display).showResults(list);
    }

    @Override
    public void onServiceDisconnected() {
        ((BillingManager)this.secondary).dispatchError(3, "Billing Service Disconnected");
    }

    @Override
    public void onComplete() {
        ((TaskOutcomeCallback)this.primary).onComplete();
    }

    @Override
    public void onEvent(final ChangeEvent changeEvent) {
        EventDispatcher.dispatch((EventTarget)this.secondary, changeEvent);
    }

    /**
     * Reads exactly length bytes into the primary byte array, starting at the shared offset in
     * secondary[0]. It loops because read may return fewer bytes than asked, and throws
     * EOFException if the stream ends first. Example: offset 10 and length 5 fill indices 10 to
     * 14, then the offset becomes 15. On EOF the offset is not advanced.
     */
    @Override
    public void readChunk(final java.io.InputStream source, final int length) throws IOException {
        final int[] offset = (int[])this.secondary;
        try {
            int read = 0;
            while (read < length) {
                final int n = source.read((byte[])this.primary, offset[0] + read, length - read);
                if (n < 0) {
                    throw new java.io.EOFException();
                }
                read += n;
            }
            offset[0] += length;
        }
        finally {
            // The stream is closed whether or not the read succeeded, so each call consumes its
            // stream.
            source.close();
        }
    }

    @Override
    public void onPurchase(final PurchaseRequest purchaseRequest) {
        // Tag 7 handles a push-offer purchase; every other tag buys consumables with the Context
        // and callback from the tag 10 constructor.
        final byte tag = this.tag;
        final Object secondary = this.secondary;
        final Object primary = this.primary;
        switch (tag) {
            default: {
                PurchaseTabHelper.purchaseConsumables((Context)primary, purchaseRequest, (PurchaseCallback)secondary);
                return;
            }
            case 7: {
                final PushOfferFragment fragment = (PushOfferFragment)((MultiRoleHandler)secondary).target;
                final TrialOffer offer = fragment.offerProvider.currentOffer();
                // Analytics are logged only when the host is a HostActivity and both an offer and
                // a deep link are present; the view and purchased-state updates below run in
                // either case.
                if (fragment.getActivity() instanceof HostActivity && offer != null && fragment.deepLink != null) {
                    final HostActivity hostActivity = (HostActivity)fragment.getActivity();
                    final Uri deepLink = fragment.deepLink;
                    final String currency = offer.currency;
                    String substring;
                    try {
                        // Converts micros to units and keeps two decimals by formatting three and
                        // dropping the last character, which truncates rather than rounds the
                        // second decimal. Example: 1990000 micros gives 1.99, formatted "1.990",
                        // sent as "1.99".
                        final float n = offer.priceMicros / 1000000.0f;
                        final Locale us = Locale.US;
                        final Object[] array = { n };
                        final String format = String.format(us, "%.3f", array);
                        substring = format.substring(0, format.length() - 1);
                    }
                    catch (final Exception ex) {
                        // If the conversion throws, the offer's own price text is sent instead.
                        substring = offer.priceText;
                    }
                    // Called before the analytics field is used; the event carries the deep link's
                    // campaign parameters plus currency and value.
                    hostActivity.ensureAnalytics();
                    final Bundle bundle = HostActivity.campaignParams(deepLink);
                    bundle.putString("currency", currency);
                    bundle.putString("value", substring);
                    hostActivity.analytics.logEvent("push_offer_purchase", bundle);
                }
                ((View)primary).setAlpha(1.0f);
                fragment.purchased = true;
                fragment.refreshViews();
                return;
            }
        }
    }

    // As a release listener (TouchListener) it takes the roles of onViewTapped.
    @Override
    public void onRelease(final View view) {
        // The boolean result of the tap handler is ignored here.
        this.onViewTapped(view);
    }

    @Override
    public boolean onViewTapped(final View view) {
        // Every branch returns false; the tag picks which fragment or adapter action runs.
        final byte tag = this.tag;
        final Object primary = this.primary;
        final Object secondary = this.secondary;
        switch (tag) {
            default: {
                // Default branch: sets display mode 2, records the event, hides the primary view,
                // reports event 48 and dismisses the feedback panel, all using the fragment's
                // Context.
                final FeedbackFragment fragment = (FeedbackFragment)secondary;
                UserSettings.setDisplayMode(fragment.getContext(), 2);
                ScrollProvider.trackEvent(fragment.getContext(), 2);
                fragment.hideView((View)primary);
                ConfigFetcher.trackEvent(48, fragment.getContext(), 0);
                fragment.dismissPanel();
                return false;
            }
            case 25: {
                // Store types 3 and 6 open a web page in a viewer app; other types show the
                // store-management dialog instead.
                final Context context = (Context)((LevelListAdapter)secondary).context;
                final int storeType = ((LevelItem)primary).storeType;
                if (storeType == 3 || storeType == 6) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://app.learning-vendor.example/")));
                        return false;
                    }
                    catch (final ActivityNotFoundException ex) {
                        // no app can open the link
                        return false;
                    }
                }
                new AlertDialogBuilder().show(context, context.getString(R.string.dialog_store_manage_title), context.getString(R.string.dialog_store_manage_message));
                return false;
            }
            case 20: {
                ((SearchResultsAdapter)((SearchViewHolder)secondary).adapter).playWordAudio(((WordItem)primary).id);
                return false;
            }
            case 24: {
                final ArrayList items = ((ItemGroup)primary).items;
                final SelectionHost host = (SelectionHost)secondary;
                // Nothing happens when no listener is set or the group is empty; otherwise only
                // the first item is reported as selected.
                if (host.listener != null && !items.isEmpty()) {
                    ((ItemSelectedListener)host.listener).onItemSelected((ListItem)items.get(0));
                }
                return false;
            }
            case 19: {
                ((SearchResultsAdapter)((SearchViewHolder)secondary).adapter).playPhraseAudio(((GameItem)primary).id);
                return false;
            }
            case 8: {
                final BaseFragment fragment = (LinkFragment)secondary;
                // Navigation to the primary string target runs only while the fragment is attached
                // to an activity.
                if (fragment.getActivity() != null) {
                    ((HostActivity)fragment.getActivity()).navigate(true, true, (String)primary);
                    return false;
                }
                return false;
            }
            case 17: {
                final Context context2 = (Context)primary;
                final ToggleItem item = (ToggleItem)secondary;
                // Selecting sets the flag, informs the host, adds 1 to the count and saves a
                // timestamp of 0. Deselecting clears the flag and subtracts 1, without informing
                // the host or touching the timestamp.
                if (!item.selected) {
                    item.selected = true;
                    item.host.select(item.selectionKey);
                    item.changeCount(context2, 1);
                    item.saveTimestamp(context2, 0L);
                    return false;
                }
                item.selected = false;
                item.changeCount(context2, -1);
                return false;
            }
            case 9: {
                final SubscriptionPromoFragment promo = (SubscriptionPromoFragment)secondary;
                // When neither subscribed nor purchased, a loading dialog is shown and an
                // acknowledge listener is registered before the subscription query, so the result
                // can reach the promo fragment, its layout and the dialog. Otherwise the full
                // course list is opened.
                if (!promo.subscribed && !promo.purchased) {
                    final LoadingDialog loading = new LoadingDialog((byte)14);
                    loading.show(promo.getContext());
                    final BillingManager instance = BillingManager.getInstance(promo.getContext());
                    instance.setAcknowledgeListener(new RowData(promo, (LinearLayout)primary, loading, instance));
                    instance.querySingleSubscription("com.fel.all.subscription");
                    return false;
                }
                if (promo.getActivity() != null) {
                    final BackStackHolder fragmentManager = new BackStackHolder(promo.getActivity().getSupportFragmentManager());
                    final FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                    transaction.setAnimations(AppPrefs.enterAnimation(promo.getContext()), AppPrefs.exitAnimation(promo.getContext()), 0, 0);
                    // The course list is added to the main content container with the app's enter
                    // and exit animations, for the current language, with list mode from the promo
                    // fragment.
                    transaction.addFragment(R.id.mainContentFragments, CoursesListFragment.newInstance(AppPrefs.currentLanguageId(promo.getActivity()), 2, false, promo.listMode), "courses_all_list_fragment", 1);
                    transaction.commitTransaction(false);
                }
                return false;
            }
            case 3: {
                final MainActivity mainActivity = (MainActivity)secondary;
                // Records when the info toolbar was dismissed in the "languages_preferences" file,
                // then collapses the container from its measured height to 0.
                final long now = AppPrefs.now();
                final SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("languages_preferences", 0);
                if (sharedPreferences != null) {
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        edit.putLong("info_toolbar_timestamp", now);
                        edit.apply();
                    }
                }
                final View container = (View)primary;
                MainActivity.animateHeight(container, container.getMeasuredHeight(), 0);
                return false;
            }
        }
    }

    @Override
    public void markFull() {
        // Marks the whole backing array as used by setting the count to the array length, under
        // the buffer's own lock.
        final GrowableBuffer buffer = (GrowableBuffer)this.primary;
        synchronized (buffer) {
            buffer.count = buffer.data.length;
        }
    }

    /**
     * Empties the in-memory map, then the preferences; commit writes synchronously, so the clear
     * is stored before the method returns.
     */
    public synchronized void clearAll() {
        ((CreationTimeMap)this.secondary).clear();
        ((SharedPreferences)this.primary).edit().clear().commit();
    }

    /**
     * Walks keys in the order listFor first saw them and collects each registration's target type
     * whose source type is a supertype of type and whose target type is a subtype of target.
     * Duplicates are dropped while first-found order is kept. Example: registrations (Object to
     * String) and (CharSequence to String) give one String entry. Unknown keys are skipped, and
     * with no match the result is an empty list.
     */
    public synchronized ArrayList findMatchingTypes(final Class type, final Class target) {
        final ArrayList list = new ArrayList();
        final ArrayList keys = (ArrayList)this.secondary;
        final int size = keys.size();
        for (int i = 0; i < size; ++i) {
            final String key = (String)keys.get(i);
            final List registrations = (List)((HashMap)this.primary).get(key);
            if (registrations == null) {
                continue;
            }
            for (final TypeRegistration registration : (List<TypeRegistration>)registrations) {
                if (registration.sourceType.isAssignableFrom(type) && target.isAssignableFrom(registration.targetType) && !list.contains(registration.targetType)) {
                    list.add(registration.targetType);
                }
            }
        }
        return list;
    }

    @Override
    public void onSuccess() {
        // Hides the progress indicator first, then replaces the referral container content with
        // the invited layout, provided the fragment still has a Context, a root view and that
        // container.
        final ShareReferFragment fragment = (ShareReferFragment)((FragmentRef)this.secondary).fragment;
        fragment.hideProgress();
        final String userName = (String)this.primary;
        if (fragment.getContext() != null) {
            final View root = fragment.rootView;
            if (root != null) {
                final LinearLayout linearLayout = (LinearLayout)root.findViewById(R.id.referContainer);
                if (linearLayout != null) {
                    final View inflate = fragment.inflater.inflate(R.layout.share_refer_invited, null, false);
                    linearLayout.removeAllViews();
                    linearLayout.addView(inflate);
                    ((TextView)linearLayout.findViewById(R.id.userNameTxt)).setText("@" + userName);
                    final View closeButton = linearLayout.findViewById(R.id.closeBtn);
                    // The close button gets a press-fade touch listener whose release action acts
                    // on the container.
                    new PressFadeTouchListener(closeButton, true).setOnReleaseListener(new MultiActionHandler2(linearLayout, (byte)19));
                }
            }
        }
        // The referral is marked applied on the MainActivity even when the view update above was
        // skipped.
        if (fragment.getContext() instanceof MainActivity) {
            ((MainActivity)fragment.getContext()).setReferralApplied(true);
        }
    }

    @Override
    public void onFinished(final boolean success) {
        // Only a successful finish refreshes the flower count shown in the level dialog, and only
        // when that dialog and its text view exist.
        if (success) {
            final Dialog dialog = ((LevelListener)((MultiTaskHandler)((DialogTask)this.secondary).handler).fourth).dialog;
            if (dialog != null) {
                final TextView textView = (TextView)dialog.findViewById(R.id.flowersTxt);
                if (textView != null) {
                    final Context context = (Context)this.primary;
                    final Cursor cursor = AnimUtils.rawQuery(AppPrefs.currentLanguageId(context), DatabaseOpener.open(context), "Select courseID, SUM(bees) from earnings where courseID = ");
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            cursor.getInt(1);
                        }
                        cursor.close();
                    }
                    // The displayed text comes from the stored flower count, formatted by
                    // AppPrefs.formatCount.
                    textView.setText(AppPrefs.formatCount(UserSettings.getFlowerCount(context), true));
                }
            }
        }
    }

    @Override
    public void onDecoded(final BitmapPool pool, final Bitmap bitmap) {
        try {
            // When the decode step recorded an IOException, the decoded bitmap is returned to the
            // pool before the exception is rethrown, so a failed decode doesn't hold a pooled
            // bitmap.
            final IOException exception = ((DecodeErrorHolder)this.secondary).exception;
            if (exception != null) {
                if (bitmap != null) {
                    pool.release(bitmap);
                }
                throw exception;
            }
        }
        catch (final Throwable t) {
            // Rethrows the original exception unchanged through sneakyThrow, so callers see the
            // IOException itself.
            throw sneakyThrow(t);
        }
    }

    public void processAllTargets() {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)this.primary;
        // Each row of the targets table is passed to a tag 0 RowAction built on this object; the
        // try-with-resources closes the cursor even if an action throws.
        final RowAction action = new RowAction(this, (byte)0);
        try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT target_id, target_proto FROM targets", null)) {
            while (cursor.moveToNext()) {
                action.accept(cursor);
            }
        }
    }

    public void updateButtonAlpha() {
        final JSONArray selection = ((SelectionAdapter)this.secondary).getSelection();
        final View view = (View)this.primary;
        // A non-null selection shows the button at full opacity; null dims it to 0.6. Both fades
        // take 200 ms.
        if (selection != null) {
            AnimUtils.fadeTo(view, 1.0f, 200L);
            return;
        }
        AnimUtils.fadeTo(view, 0.6f, 200L);
    }

    @Override
    public void onPurchaseFailed(final BillingOutcome billingOutcome) {
        final byte tag = this.tag;
        final Object secondary = this.secondary;
        // For tags other than 7, the callback gets status 2 when an outcome exists with response
        // code 0 and status 0 otherwise, including a null outcome.
        if (tag != 7) {
            ((PurchaseCallback)secondary).onStatus((billingOutcome == null || billingOutcome.responseCode != 0) ? 0 : 2);
        }
        else {
            final MultiRoleHandler handler = (MultiRoleHandler)secondary;
            ((View)this.primary).setAlpha(1.0f);
            final BaseFragment fragment = (PushOfferFragment)handler.target;
            if (fragment.getContext() != null && billingOutcome.responseCode != 1) {
                new AlertDialogBuilder().show(fragment.getContext(), fragment.getResources().getString(R.string.dialog_wrong_title), fragment.getResources().getString(R.string.dialog_wrong_message, billingOutcome.debugMessage));
            }
        }
    }

    @Override
    public void onFailure(final Throwable t) {
        // A TaskCancelledException cancels the secondary future with argument false; any other
        // failure completes the primary future with null.
        if (!(t instanceof TaskCancelledException)) {
            ResultSink.discard(null, ((FutureCompleter)this.primary).set(null));
        }
        else {
            ResultSink.discard(null, ((CancellableFuture)this.secondary).cancel(false));
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.tag) {
            default: {
                // Tags other than 4 ignore the value and complete the primary future with null;
                // tag 4 forwards the value to the wrapped callback.
                ResultSink.discard(null, ((FutureCompleter)this.primary).set(null));
                return;
            }
            case 4: {
                ((TaskOutcomeCallback)this.primary).onSuccess(o);
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable t) {
        ((TaskOutcomeCallback)this.primary).onError(t);
    }

    @Override
    public void onResponse(final String s) {
        // A response is cached and shown only if it parses as JSON with a non-null "members"
        // entry. It is stored under "family_members" followed by the family id, then the fragment
        // reloads its members. A null response or invalid JSON changes nothing.
        final FamilyFragment fragment = (FamilyFragment)((FragmentRef)this.secondary).fragment;
        final Context context = (Context)this.primary;
        if (s != null) {
            try {
                if (!new JSONObject(s).isNull("members")) {
                    final String familyId = fragment.familyId;
                    final SharedPreferences preferences = UserSettings.getFamilyPreferences(context);
                    if (preferences != null) {
                        final SharedPreferences.Editor edit = preferences.edit();
                        if (edit != null) {
                            edit.putString("family_members" + familyId, s);
                            edit.apply();
                        }
                    }
                    fragment.refreshMembers(context);
                }
            }
            catch (final JSONException ex) {
                // not a valid response; ignore it
            }
        }
    }

    // runs the action only if none of the tables exist; reports a mix of present and missing tables
    public void runIfTablesMissing(final String[] tables, final Runnable action) {
        // Builds the list used in messages, e.g. {"a", "b"} becomes "[a, b]".
        final String tableList = TextConcat.appendTwo(new StringBuilder("["), TextUtils.join(", ", tables), "]");
        boolean exist = false;
        for (int i = 0; i < tables.length; ++i) {
            // The first table sets the expected state. The first later table that differs is
            // reported through ErrorReporter.fail, and the method returns without running the
            // action. Example: with {"x", "y"} where only x exists, the message ends "x exists and
            // y does not".
            final String table = tables[i];
            final boolean present = this.tableExists(table);
            if (i == 0) {
                exist = present;
            }
            else if (present != exist) {
                final String prefix = TextConcat.concatThree("Expected all of ", tableList, " to either exist or not, but ");
                ErrorReporter.fail(exist ? TextConcat.appendFour(new StringBuilder(prefix), tables[0], " exists and ", table, " does not")
                        : TextConcat.appendFour(new StringBuilder(prefix), tables[0], " does not exist and ", table, " does"));
                return;
            }
        }
        // The action runs only when no table was found; an empty array also leaves exist false, so
        // the action runs.
        if (!exist) {
            action.run();
            return;
        }
        DebugLog.log(1, "SQLiteSchema", TextConcat.concatThree("Skipping migration because all of ", tableList, " already exist"));
    }

    /**
     * Upgrades the schema from version i to 18. Each "if (i < n)" block brings the schema up to
     * step n, so the blocks run in order from the first one above i. Example: i = 5 skips the
     * first five blocks and starts with the mutation-queue pass.
     */
    public void runMigrations(final int i) {
        // Rows per batch in the sentinel and path-length passes, bound to each "LIMIT ?" through
        // the cursor factory.
        final Integer batchSize = 100;
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)this.primary;
        final long currentTimeMillis = System.currentTimeMillis();
        if (i < 1) {
            // A fresh database (version 0) creates the mutation, target and remote-document
            // tables; runIfTablesMissing skips groups that already exist.
            this.runIfTablesMissing(new String[] { "mutation_queues", "mutations", "document_mutations" }, new SchemaAction(this, (byte)7));
            this.runIfTablesMissing(new String[] { "targets", "target_globals", "target_documents" }, new SchemaAction(this, (byte)1));
            this.runIfTablesMissing(new String[] { "remote_documents" }, new SchemaAction(this, (byte)4));
        }
        // Versions 1 and 2 drop and recreate the three target tables. Version 0 is excluded
        // because those tables were just created above.
        if (i < 3 && i != 0) {
            if (this.tableExists("targets")) {
                sqLiteDatabase.execSQL("DROP TABLE targets");
            }
            if (this.tableExists("target_globals")) {
                sqLiteDatabase.execSQL("DROP TABLE target_globals");
            }
            if (this.tableExists("target_documents")) {
                sqLiteDatabase.execSQL("DROP TABLE target_documents");
            }
            this.runIfTablesMissing(new String[] { "targets", "target_globals", "target_documents" }, new SchemaAction(this, (byte)1));
        }
        if (i < 4) {
            // A row of zeros is inserted when the row count is not 1, which gives an empty table
            // its single globals row.
            if (DatabaseUtils.queryNumEntries(sqLiteDatabase, "target_globals") != 1L) {
                sqLiteDatabase.execSQL("INSERT INTO target_globals (highest_target_id, highest_listen_sequence_number, last_remote_snapshot_version_seconds, last_remote_snapshot_version_nanos) VALUES (?, ?, ?, ?)", new String[] { "0", "0", "0", "0" });
            }
            if (!this.hasColumn("target_globals", "target_count")) {
                sqLiteDatabase.execSQL("ALTER TABLE target_globals ADD COLUMN target_count INTEGER");
            }
            final long queryNumEntries = DatabaseUtils.queryNumEntries(sqLiteDatabase, "targets");
            final ContentValues contentValues = new ContentValues();
            contentValues.put("target_count", Long.valueOf(queryNumEntries));
            // Sets target_count to the current number of targets; the null where-clause updates
            // every row of target_globals.
            sqLiteDatabase.update("target_globals", contentValues, null, null);
        }
        if (i < 5 && !this.hasColumn("target_documents", "sequence_number")) {
            sqLiteDatabase.execSQL("ALTER TABLE target_documents ADD COLUMN sequence_number INTEGER");
        }
        if (i < 6) {
            // Each mutation queue row (uid and last acknowledged batch id) goes to a tag 1
            // RowAction.
            final RowAction action = new RowAction(this, (byte)1);
            try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT uid, last_acknowledged_batch_id FROM mutation_queues", null)) {
                while (cursor.moveToNext()) {
                    action.accept(cursor);
                }
            }
        }
        if (i < 7) {
            Long value;
            try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT highest_listen_sequence_number FROM target_globals LIMIT 1", null)) {
                if (cursor.moveToFirst()) {
                    value = cursor.getLong(0);
                }
                else {
                    value = null;
                }
            }
            // The sentinel rows need the highest listen sequence number, so a missing globals row
            // stops the migration here.
            Checks.check(value != null, "Missing highest sequence number");
            final long longValue = value;
            final SQLiteStatement compileStatement = sqLiteDatabase.compileStatement("INSERT INTO target_documents (target_id, path, sequence_number) VALUES (0, ?, ?)");
            final ArgsCursorFactory factory = new ArgsCursorFactory(new Object[] { batchSize }, (byte)1);
            boolean[] array;
            // Adds a target-0 sentinel row for each remote document that lacks one, stamped with
            // that sequence number, 100 paths per query. Inserted paths no longer match the NOT
            // EXISTS filter, so the loop ends once a query returns no rows.
            do {
                array = new boolean[] { false };
                try (Cursor cursor = sqLiteDatabase.rawQueryWithFactory(factory, "SELECT RD.path FROM remote_documents AS RD WHERE NOT EXISTS (SELECT TD.path FROM target_documents AS TD WHERE RD.path = TD.path AND TD.target_id = 0) LIMIT ?", null, null)) {
                    while (cursor.moveToNext()) {
                        array[0] = true;
                        compileStatement.clearBindings();
                        compileStatement.bindString(1, cursor.getString(0));
                        compileStatement.bindLong(2, longValue);
                        Checks.check(compileStatement.executeInsert() != -1L, "Failed to insert a sentinel row");
                    }
                }
            } while (array[0]);
        }
        if (i < 8) {
            // Fills collection_parents from the parent path of each remote document and each
            // document mutation that passes the filter. For documents/rooms/r1/messages/m1 the
            // collection id is "messages" and the parent is the encoded rooms/r1. INSERT OR
            // REPLACE collapses repeats.
            this.runIfTablesMissing(new String[] { "collection_parents" }, new SchemaAction(this, (byte)0));
            final PathFilter filter = new PathFilter((byte)1);
            final SQLiteStatement compileStatement2 = sqLiteDatabase.compileStatement("INSERT OR REPLACE INTO collection_parents (collection_id, parent) VALUES (?, ?)");
            try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT path FROM remote_documents", null)) {
                while (cursor.moveToNext()) {
                    final DocPath path = (DocPath)PathCodec.decode(cursor.getString(0)).parentPath();
                    if (filter.test(path)) {
                        final String collectionId = path.lastSegment();
                        final DocPath parent = (DocPath)path.parentPath();
                        compileStatement2.clearBindings();
                        compileStatement2.bindString(1, collectionId);
                        compileStatement2.bindString(2, PathCodec.encode(parent));
                        compileStatement2.execute();
                    }
                }
            }
            try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT path FROM document_mutations", null)) {
                while (cursor.moveToNext()) {
                    final DocPath path = (DocPath)PathCodec.decode(cursor.getString(0)).parentPath();
                    if (filter.test(path)) {
                        final String collectionId = path.lastSegment();
                        final DocPath parent = (DocPath)path.parentPath();
                        compileStatement2.clearBindings();
                        compileStatement2.bindString(1, collectionId);
                        compileStatement2.bindString(2, PathCodec.encode(parent));
                        compileStatement2.execute();
                    }
                }
            }
        }
        if (i < 9) {
            // The two read-time columns must be added together. If only one exists the check
            // fails; if both exist the targets are processed, and otherwise both columns are
            // added.
            final boolean hasSeconds = this.hasColumn("remote_documents", "read_time_seconds");
            final boolean hasNanos = this.hasColumn("remote_documents", "read_time_nanos");
            Checks.check(hasSeconds == hasNanos, "Table contained just one of read_time_seconds or read_time_nanos");
            if (hasSeconds && hasNanos) {
                this.processAllTargets();
            }
            else {
                sqLiteDatabase.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_seconds INTEGER");
                sqLiteDatabase.execSQL("ALTER TABLE remote_documents ADD COLUMN read_time_nanos INTEGER");
            }
        }
        // Version 9 runs the target pass again even though the block above skips it.
        if (i == 9) {
            this.processAllTargets();
        }
        if (i < 11) {
            // Recomputes each target's canonical_id from its decoded query. A blob that fails to
            // decode stops the migration with the target id in the message.
            try (Cursor cursor = sqLiteDatabase.rawQuery("SELECT target_id, target_proto FROM targets", null)) {
                while (cursor.moveToNext()) {
                    final int targetId = cursor.getInt(0);
                    final byte[] blob = cursor.getBlob(1);
                    try {
                        // makes the decode exception catchable here
                        if (false) {
                            throw (ProtoDecodeException)null;
                        }
                        final TargetProto target = TargetProto.parse(blob);
                        sqLiteDatabase.execSQL("UPDATE targets SET canonical_id  = ? WHERE target_id = ?", new Object[] { ((ProtoDecoder)this.secondary).decodeTarget(target).query.canonicalId(), Integer.valueOf(targetId) });
                    }
                    catch (final ProtoDecodeException ex) {
                        Checks.fail("Failed to decode Query data for target %s", targetId);
                        throw null;
                    }
                }
            }
        }
        if (i < 12) {
            // Creates the bundles and named_queries tables together, unless both already exist.
            this.runIfTablesMissing(new String[] { "bundles", "named_queries" }, new SchemaAction(this, (byte)5));
        }
        if (i < 13) {
            if (!this.hasColumn("remote_documents", "path_length")) {
                sqLiteDatabase.execSQL("ALTER TABLE remote_documents ADD COLUMN path_length INTEGER");
            }
            // Fills path_length with the number of path segments, e.g. a four-segment path stores
            // 4. Each batch takes 100 rows whose length is still NULL, and updated rows drop out
            // of the query, so the loop ends when none are left.
            final ArgsCursorFactory factory = new ArgsCursorFactory(new Object[] { batchSize }, (byte)1);
            final SQLiteStatement compileStatement3 = sqLiteDatabase.compileStatement("UPDATE remote_documents SET path_length = ? WHERE path = ?");
            boolean[] array2;
            do {
                array2 = new boolean[] { false };
                try (Cursor cursor = sqLiteDatabase.rawQueryWithFactory(factory, "SELECT path FROM remote_documents WHERE path_length IS NULL LIMIT ?", null, null)) {
                    while (cursor.moveToNext()) {
                        array2[0] = true;
                        final String string = cursor.getString(0);
                        final SegmentPath path = PathCodec.decode(string);
                        compileStatement3.clearBindings();
                        compileStatement3.bindLong(1, path.segments.size());
                        compileStatement3.bindString(2, string);
                        Checks.check(compileStatement3.executeUpdateDelete() != -1, "Failed to update document path");
                    }
                }
            } while (array2[0]);
        }
        if (i < 14) {
            this.runIfTablesMissing(new String[] { "document_overlays" }, new SchemaAction(this, (byte)6));
            this.runIfTablesMissing(new String[] { "data_migrations" }, new SchemaAction(this, (byte)2));
            // Records the overlay-building data migration as pending; INSERT OR IGNORE makes a
            // repeated run harmless.
            sqLiteDatabase.execSQL("INSERT OR IGNORE INTO data_migrations (migration_name) VALUES (?)", new String[] { "BUILD_OVERLAYS" });
        }
        if (i < 15) {
            // Documents without a read time get 0 seconds and 0 nanos, so later reads don't have
            // to handle NULL.
            sqLiteDatabase.execSQL("UPDATE remote_documents SET read_time_seconds = 0, read_time_nanos = 0 WHERE read_time_seconds IS NULL");
        }
        if (i < 16) {
            this.runIfTablesMissing(new String[] { "index_configuration", "index_state", "index_entries" }, new SchemaAction(this, (byte)8));
        }
        if (i < 17) {
            this.runIfTablesMissing(new String[] { "globals" }, new SchemaAction(this, (byte)3));
        }
        if (i < 18 && !this.hasColumn("remote_documents", "document_type")) {
            sqLiteDatabase.execSQL("ALTER TABLE remote_documents ADD COLUMN document_type INTEGER");
        }
        // Logs the elapsed time from the start of the method; the target version in the message is
        // 18.
        DebugLog.log(1, "SQLiteSchema", "Migration from version %s to %s took %s milliseconds", i, 18, System.currentTimeMillis() - currentTimeMillis);
    }

    /**
     * The first call for a key stores the current time as a decimal string. Later calls read that
     * value back, using 0 if it is missing or not a number. Either way the in-memory map receives
     * the result, e.g. a stored "1700" puts 1700 under s.
     */
    public synchronized void recordCreationTime(final String s) {
        long currentTimeMillis = System.currentTimeMillis();
        final String key = prefixedKey(s);
        final SharedPreferences preferences = (SharedPreferences)this.primary;
        if (!preferences.contains(key)) {
            final SharedPreferences.Editor edit = preferences.edit();
            edit.putString(prefixedKey(s), String.valueOf(currentTimeMillis));
            edit.commit();
        }
        else {
            final String string = preferences.getString(prefixedKey(s), null);
            if (string != null) {
                try {
                    currentTimeMillis = Long.parseLong(string);
                }
                catch (final NumberFormatException ex) {
                    currentTimeMillis = 0L;
                }
            }
            else {
                currentTimeMillis = 0L;
            }
        }
        ((CreationTimeMap)this.secondary).put(s, currentTimeMillis);
    }

    public boolean hasColumn(final String str, final String str2) {
        final ArrayList list = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase)this.primary).rawQuery("PRAGMA table_info(" + str + ")", null);
            final int columnIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(columnIndex));
            }
        }
        finally {
            // The cursor is closed in finally, so a failed query or read doesn't leave it open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return list.indexOf(str2) != -1;
    }

    public boolean tableExists(final String s) {
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)this.primary;
        final Object[] array = { s };
        // The table name is bound as a parameter through the cursor factory; any sqlite_master row
        // whose tbl_name matches makes the result true.
        try (Cursor cursor = sqLiteDatabase.rawQueryWithFactory(new ArgsCursorFactory(array, (byte)1), "SELECT 1=1 FROM sqlite_master WHERE tbl_name = ?", null, null)) {
            return cursor.moveToFirst();
        }
    }

    @Override
    public String toString() {
        // Tag 2 objects describe themselves by the primary string; other tags use Object's default
        // form.
        switch (this.tag) {
            default: {
                return super.toString();
            }
            case 2: {
                return (String)this.primary;
            }
        }
    }

    /**
     * Remembers the key's first-use order in the secondary list, then returns the key's list from
     * the map, creating and storing an empty one on first request. The returned list is the stored
     * one, so entries a caller adds are seen later by findMatchingTypes. Both methods lock this
     * object.
     */
    public synchronized List listFor(final String s) {
        if (!((ArrayList)this.secondary).contains(s)) {
            ((ArrayList)this.secondary).add(s);
        }
        List list = (List)((HashMap)this.primary).get(s);
        if (list == null) {
            list = new ArrayList();
            ((HashMap)this.primary).put(s, list);
        }
        return list;
    }
}
