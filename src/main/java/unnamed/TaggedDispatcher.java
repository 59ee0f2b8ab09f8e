/*
 * Bundles many unrelated callbacks into one class. The byte field kind, set by each constructor,
 * picks the branch in the methods that switch on it: onViewClick, onClick, D, s and toString. Most
 * other methods cast primary and secondary to the one pair of types they expect. The codec calls
 * expect a MediaCodec in primary, the stream callbacks a StreamAttempt and a RetryingStream, and
 * the offer logic a Context whose shared preferences it reads and clears. computeOfferState calls
 * the has...Offer checks in a fixed priority, and getPremiumProductId, getActiveOfferProduct,
 * isPromoActive and isLifetimePromoActive map its state to products. Calling a method meant for
 * another role fails with a ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaggedDispatcher implements ExoMediaCodecAdapter, ViewActionListener, w60, DataFetchCallback, PathValueListener, ph1, ViewClickCallback, SectionPayloadReader, GrpcClientStreamListener, FirestoreScheduler, TouchListener {

    // Selects which of the merged behaviours this instance carries.
    public final byte kind;
    /**
     * First payload, set by the constructors; its type depends on the role, for example a
     * MediaCodec for kind 28, a Context for the offer methods, or the reused LottieFrameInfo for
     * kind 3.
     */
    public Object primary;
    /**
     * Second payload; for kind 28 it is the optional LoudnessController that a() also consults,
     * and for the backend lookup it caches the name-to-class map built on first use.
     */
    public Object secondary;

    /**
     * Generic constructor with the arguments swapped: the first goes to secondary and the second
     * to primary, so callers must pass them in that order.
     */
    public TaggedDispatcher(Object obj, Object obj2, byte b) {

        this.kind = b;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * getClass() throws if builder.c is null, before a HttpHeaders is made from it.
     */
    public TaggedDispatcher(HttpRequestBuilder builder) {

        // Kind 16 is the only kind that toString prints as a request with its URL.
        this.kind = 16;
        this.primary = (HttpUrl) builder.b;
        HttpHeadersBuilder source = (HttpHeadersBuilder) builder.c;
        source.getClass();
        this.secondary = new HttpHeaders(source);
    }

    /**
     * Only kind is set; primary and secondary stay null until assigned later, as onViewClick does
     * for the kind 14 listener by storing a MultiActionHandler2 in primary.
     */
    public TaggedDispatcher(byte kind, boolean flag) {

        this.kind = kind;
    }

    /**
     * Kind 3 value callback: primary is the single LottieFrameInfo that updateAndResolve fills,
     * and secondary is the fixed value that resolveValue returns.
     */
    public TaggedDispatcher(LottiePropertyValue value) {

        this.kind = 3;
        this.primary = new LottieFrameInfo();
        this.secondary = value;
    }

    /**
     * For kind 8 only primary is set. Every other kind also writes null to secondary, which is
     * already its default, so both branches leave the same state.
     */
    public TaggedDispatcher(Context context, byte kind) {

        this.kind = kind;
        switch (kind) {
            case 8:
                this.primary = context;
                return;
            default:
                this.secondary = null;
                this.primary = context;
                return;
        }
    }

    /**
     * On API 35 and above, the codec joins the loudness set only when there is no controller or
     * the controller accepts it. The add result is handed to StatePreconditions.q.
     */
    public TaggedDispatcher(MediaCodec codec, LoudnessController loudnessController) {

        this.kind = 28;
        this.primary = codec;
        this.secondary = loudnessController;
        // Below API 35, or with no LoudnessController, the codec is only wrapped. The matching
        // removal in a() runs under the same two conditions.
        if (Build.VERSION.SDK_INT >= 35 && loudnessController != null) {
            LoudnessCodecController controller = (LoudnessCodecController) loudnessController.c;
            if (controller == null || controller.addMediaCodec(codec)) {
                StatePreconditions.q(((HashSet) loudnessController.b).add(codec));
            }
        }
    }

    /**
     * deviceUtils is not read. Kind 13 keeps the context and the UpdatableRef that the default
     * branch of s writes the viewed count back to.
     */
    public TaggedDispatcher(DeviceUtils deviceUtils, Context context, UpdatableRef reference) {

        this.kind = 13;
        this.primary = context;
        this.secondary = reference;
    }

    public TaggedDispatcher(ExoTrackGroup group, int[] tracks) {

        this.kind = 7;
        this.primary = ExoPlayerAssertions.y(group);
        this.secondary = tracks;
    }

    /**
     * Kind 2 billing callbacks: n runs the runner when the result code is 0, and n with any other
     * code, as well as F, report through the logger.
     */
    public TaggedDispatcher(Runner runner, BillingResultLogger logger) {

        this.kind = 2;
        this.primary = runner;
        this.secondary = logger;
    }

    /**
     * Kind 29 section reader: every entry that b reads goes through this one 4-byte array, so
     * concurrent calls to b on one instance would share it.
     */
    public TaggedDispatcher(TransportStreamExtractor extractor) {

        this.kind = 29;
        this.secondary = extractor;
        this.primary = new ParsableBitArray(new byte[4], 4);
    }

    @Override
    public void onViewClick(View view) {

        // Kind 15 submits a typed comment and kind 25 attaches the streak scroll listener. Every
        // other kind treats secondary as an OfferDialog and primary as a Context.
        switch (this.kind) {
            case 15: {
                CommentView cView = (CommentView) this.secondary;
                AppCompatEditText appComEdTxt = (AppCompatEditText) this.primary;

                // A null or empty text sends nothing; a report is built only when at least one
                // character was typed.
                if (appComEdTxt.getText() != null && appComEdTxt.getText().length() > 0) {

                    MultiActionHandler2 listener = new MultiActionHandler2(this, (byte) 5);

                    // The comment view's listener is created once as a kind 14 instance and then
                    // reused. Only its primary is replaced with a new MultiActionHandler2 on each
                    // submit.
                    TaggedDispatcher drpch = cView.listener;
                    if (drpch == null) {

                        drpch = new TaggedDispatcher((byte) 14, false);
                        cView.listener = drpch;
                    }
                    drpch.primary = listener;

                    Context cont = cView.getContext();
                    int itemId = cView.itemId;
                    WordRecord wrRec = cView.word;
                    String str4 = appComEdTxt.getText().toString();

                    try {
                        // The report nests one item, type illustration with the typed comment,
                        // inside an object with what set to native and an items array. sendReport
                        // receives it together with the item id, the word id and true.
                        JSONObject obj = new JSONObject();
                        obj.put("type", "illustration");
                        obj.put("comment", str4);

                        JSONArray arr = new JSONArray();
                        arr.put(obj);

                        JSONObject obj2 = new JSONObject();
                        obj2.put("what", "native");
                        obj2.put("items", arr);
                        cView.sendReport(cont, itemId, wrRec.id, true, obj2);
                    } catch (JSONException ex) {

                        // A JSON error is only logged; no report is sent and the typed text stays
                        // in the field.
                        Log.e("ekuyjebrvrver", "error writeUnitReport: " + ex.getMessage());
                    }
                }
                return;
            }
            case 25: {
                StreakFragment fragment = (StreakFragment) this.secondary;
                // Nothing happens unless the layout in primary holds the streak club container and
                // the fragment's scroll container exists.
                View container = ((View) this.primary).findViewById(R.id.streakClubContainer);
                if (container != null) {
                    View scrollView = fragment.scrollContainer;
                    if (scrollView != null) {
                        // The StreakRunnable is posted to the scroll container's message queue, so
                        // it runs later on the UI thread. The scroll listener is registered at
                        // once, before that runnable runs.
                        scrollView.post(new StreakRunnable(fragment, (byte) 1));
                        StreakScrollListener scrollListener = new StreakScrollListener(fragment, container);
                        fragment.scrollContainer.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                    }
                }
                return;
            }
            default: {
                OfferDialog dialog = (OfferDialog) this.secondary;
                ((ProductInfo) dialog.product).updateState();
                GcTask handler = new GcTask((byte) 14);
                PurchaseTabHelper helper = new PurchaseTabHelper((byte) 17);
                Context context = (Context) this.primary;
                helper.showAd(context, (ProductInfo) dialog.product, new OfferPurchaseCallback(this, handler, context, (byte) 18));
                return;
            }
        }
    }

    /**
     * Kind 9 starts with two AtomicLong values at 0. Kind 26 looks up both quirks, and any other
     * kind gets a fresh LottieFrameInfo and no secondary.
     */
    public TaggedDispatcher(byte kind) {

        this.kind = kind;
        switch (kind) {
            case 9:
                this.primary = new AtomicLong();
                this.secondary = new AtomicLong();
                return;
            case 26:
                this.primary = (ImageCaptureFailedForSpecificCombinationQuirk) CameraDeviceQuirks.a.b(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = (PreviewGreenTintQuirk) CameraDeviceQuirks.a.b(PreviewGreenTintQuirk.class);
                return;
            default:
                this.primary = new LottieFrameInfo();
                this.secondary = null;
                return;
        }
    }

    // Picks the shake offer for the given retention stage from the remote "Dashboard" config.
    public static ShakeOffer resolveShakeOffer(Context context, int stage) {

        ShakeOffer offer;
        found: {
            // Stage 0, a null context, or a device whose tablete integer resource is 1 skips
            // everything and falls through to a null result.
            if (stage != 0 && context != null && context.getResources().getInteger(R.integer.tablete) != 1) {
                // The Dashboard config is parsed three times: for the show flag, the frequency and
                // the offer list. A missing key, a missing config or a JSON error falls back to
                // not showing, to a frequency of 7, and to the built-in list.
                String dashboard = AppPreferences.getRemoteConfigJson(context, "Dashboard");
                boolean show;
                if (dashboard != null) {
                    try {
                        JSONObject jO = new JSONObject(dashboard);
                        if (!jO.isNull("shake_offer") && !jO.getJSONObject("shake_offer").isNull("show")) {
                            show = jO.getJSONObject("shake_offer").getBoolean("show");
                        } else {
                            show = false;
                        }
                    } catch (JSONException exc) {
                        exc.getMessage();
                        show = false;
                    }
                } else {
                    show = false;
                }
                if (show) {
                    SharedPreferences languages = context.getSharedPreferences("languages_preferences", 0);
                    // The offer is only considered from the second app session on; missing
                    // preferences count as zero sessions.
                    if ((languages != null ? languages.getInt("start_app_session", 0) : 0) >= 2) {
                        String frequencyKey;
                        // Stage to key: 1 yearly, 2 lifetime, 3 trial, and 4 or any other stage
                        // premium lifetime. The same mapping picks the offers key below.
                        if (stage == 1) {
                            frequencyKey = "frequency_yearly";
                        } else if (stage == 2) {
                            frequencyKey = "frequency_lifetime";
                        } else if (stage == 3) {
                            frequencyKey = "frequency_trial";
                        } else {
                            frequencyKey = "frequency_premium_lifetime";
                        }
                        String s11 = AppPreferences.getRemoteConfigJson(context, "Dashboard");
                        int offrFreq;
                        if (s11 != null) {
                            try {
                                JSONObject jO = new JSONObject(s11);
                                if (!jO.isNull("shake_offer") && !jO.getJSONObject("shake_offer").isNull(frequencyKey)) {
                                    offrFreq = jO.getJSONObject("shake_offer").getInt(frequencyKey);
                                } else {
                                    offrFreq = 7;
                                }
                            } catch (JSONException exc) {
                                exc.getMessage();
                                offrFreq = 7;
                            }
                        } else {
                            offrFreq = 7;
                        }
                        // Default lists: stage 1 gets three yearly offers, and stages 2 and 4 get
                        // four entries alternating two lifetime offers. Stage 3 starts empty, so
                        // it has offers only when the config supplies them.
                        ArrayList arrListStr = new ArrayList<>();
                        if (stage == 1) {
                            arrListStr.add("one_12_month_30");
                            arrListStr.add("one_12_month_40");
                            arrListStr.add("one_12_month_50");
                        }
                        if (stage == 2) {
                            arrListStr.add("one_lifetime_30");
                            arrListStr.add("one_lifetime_40");
                            arrListStr.add("one_lifetime_30");
                            arrListStr.add("one_lifetime_40");
                        }
                        if (stage == 4) {
                            arrListStr.add("one_lifetime_30");
                            arrListStr.add("one_lifetime_40");
                            arrListStr.add("one_lifetime_30");
                            arrListStr.add("one_lifetime_40");
                        }
                        String s14 = AppPreferences.getRemoteConfigJson(context, "Dashboard");
                        if (s14 != null) {
                            try {
                                JSONObject jO = new JSONObject(s14);
                                String offersKey;
                                if (stage == 1) {
                                    offersKey = "yearly_offers";
                                } else if (stage == 2) {
                                    offersKey = "lifetime_offers";
                                } else if (stage == 3) {
                                    offersKey = "trial_lifetime_offers";
                                } else {
                                    offersKey = "premium_lifetime_offers";
                                }
                                if (!jO.isNull("shake_offer") && !jO.getJSONObject("shake_offer").isNull(offersKey)) {
                                    JSONArray jArr = jO.getJSONObject("shake_offer").getJSONArray(offersKey);
                                    // The config list replaces the defaults only if its first
                                    // element is non-null. Because the catch ignores errors, a
                                    // JSON error during the copy leaves only the entries copied so
                                    // far.
                                    if (!jArr.isNull(0)) {
                                        arrListStr.clear();
                                        for (int i = 0; i < jArr.length(); i++) {
                                            arrListStr.add(jArr.getString(i));
                                        }
                                    }
                                }
                            } catch (JSONException exc) {
                            }
                        }
                        AppPreferences.getShakeOfferIndex(context, stage);
                        AppPreferences.getSkipShakeDays(context, stage);
                        AppPreferences.getShakeShowDay(context, stage);
                        int skipDays = AppPreferences.getSkipShakeDays(context, stage);
                        int showDayInt = AppPreferences.getShakeShowDay(context, stage);
                        // Due check. With skip days 2, frequency 7 and show day 100, the offer is
                        // due again from day 114, since 114 minus 100 is 14, which is 2 times 7. A
                        // show day or skip count of 0 makes it due at once.
                        if (showDayInt == 0 || skipDays == 0 || AppPrefs.getCurrentDay() - showDayInt >= skipDays * offrFreq) {
                            arrListStr.size();
                            AppPrefs.getNowMillis();
                            AppPreferences.readShakeOfferState(context);
                            AppPreferences.readShakeOfferState(context);
                            if (!arrListStr.isEmpty()) {
                                int showDayInt2 = AppPreferences.getShakeShowDay(context, stage);
                                // Once one full frequency period has passed since the stored show
                                // day, the per-user show index for this stage is copied into the
                                // offer index, so the index read next is that show index.
                                if (showDayInt2 > 0 && AppPrefs.getCurrentDay() - showDayInt2 >= offrFreq) {
                                    SharedPreferences languages2 = context.getSharedPreferences("languages_preferences", 0);
                                    String userDb = AppPreferences.getCurrentUserDb(context);
                                    int offerShowIndx = languages2 != null
                                            ? languages2.getInt("shake_offer_show_index_" + stage + "_" + userDb, 0) : 0;
                                    SharedPreferences languages3 = context.getSharedPreferences("languages_preferences", 0);
                                    if (languages3 != null) {
                                        String crrUsDb = AppPreferences.getCurrentUserDb(context);
                                        SharedPreferences.Editor dbLag = languages3.edit();
                                        if (dbLag != null) {
                                            dbLag.putInt("shake_offer_index_" + stage + "_" + crrUsDb, offerShowIndx);
                                            dbLag.apply();
                                        }
                                    }
                                }
                                // Negative indices are clamped to 0, and an index at or past the
                                // end gives no offer; with four entries, index 4 yields null.
                                int index = Math.max(0, AppPreferences.getShakeOfferIndex(context, stage));
                                if (index < arrListStr.size()) {
                                    String skuFst = (String) arrListStr.get(index);
                                    String sku = (String) arrListStr.get(index);
                                    sku.getClass();
                                    // Each known SKU maps to a product: lifetime SKUs take the
                                    // matching slot of the lifetime offers, and 12-month SKUs take
                                    // an offer of the subscription product. An unknown SKU ends
                                    // the switch and the method returns null.
                                    switch (sku) {
                                        case "one_lifetime_10": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off10).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_20": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off20).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_30": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off30).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_40": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off40).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_50": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off50).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_60": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off60).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_lifetime_70": {
                                            ProductInfo product = (ProductInfo) ((ProductSlot) DbManager.getInstance(context).getLifetimeOffers().off70).product;
                                            offer = new ShakeOffer(product);
                                            break found;
                                        }
                                        case "one_12_month_10": {
                                            TrialOffer trialOffer = DbManager.getInstance(context).getSubscription("com.fel.one.subscription").getOffer10();
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        case "one_12_month_20": {
                                            TrialOffer trialOffer = DbManager.getInstance(context).getSubscription("com.fel.one.subscription").getOffer20();
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        case "one_12_month_30": {
                                            TrialOffer trialOffer = DbManager.getInstance(context).getSubscription("com.fel.one.subscription").getOffer30();
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        // For the 40, 60 and 70 variants the TrialOffer is built
                                        // from the product's JSON on first use and stored on the
                                        // product, so later calls reuse that object.
                                        case "one_12_month_40": {
                                            ProductInfo product = DbManager.getInstance(context).getSubscription("com.fel.one.subscription");
                                            TrialOffer trialOffer = product.offer40;
                                            if (trialOffer == null) {
                                                JSONObject json = product.json;
                                                int type = product.offerType;
                                                trialOffer = new TrialOffer(json, "m12d40", type);
                                                product.offer40 = trialOffer;
                                            }
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        case "one_12_month_50": {
                                            TrialOffer trialOffer = DbManager.getInstance(context).getSubscription("com.fel.one.subscription").getOffer50();
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        case "one_12_month_60": {
                                            ProductInfo product = DbManager.getInstance(context).getSubscription("com.fel.one.subscription");
                                            TrialOffer trialOffer = product.offer60;
                                            if (trialOffer == null) {
                                                JSONObject json = product.json;
                                                int type = product.offerType;
                                                trialOffer = new TrialOffer(json, "m12d60", type);
                                                product.offer60 = trialOffer;
                                            }
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        case "one_12_month_70": {
                                            ProductInfo product = DbManager.getInstance(context).getSubscription("com.fel.one.subscription");
                                            TrialOffer trialOffer = product.offer70;
                                            if (trialOffer == null) {
                                                JSONObject json = product.json;
                                                int type = product.offerType;
                                                trialOffer = new TrialOffer(json, "m12d70", type);
                                                product.offer70 = trialOffer;
                                            }
                                            offer = new ShakeOffer(trialOffer);
                                            break found;
                                        }
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached by every path that did not leave the found block with an offer.
            offer = null;
        }
        // An offer is returned only when its trial offer reports itself valid; otherwise the
        // result is null.
        return offer != null && offer.getTrialOffer().isValid() ? offer : null;
    }

    /**
     * Premium users get 0, and so does any state other than -1, 2, or 1 with a non-zero flag that
     * is not completed. States -1 and 2 give 1 only when isDisabled holds, else 0, because only
     * state 1 reaches the duration test. For state 1, a span of 21 days or less gives 3; otherwise
     * fewer than 12 sessions gives 2 and 12 or more gives 4. For example, a 30-day span with 5
     * sessions gives 2.
     */
    public static int getRetentionStage(Context context) {

        RetentionInfo info = DbManager.getInstance(context).getRetentionInfo(AppPrefs.getDeviceId(context));
        if (!DbManager.getInstance(context).isPremiumUser()) {
            int state = info.state;
            if (state == -1 || state == 2 || (state == 1 && info.flag != 0 && !info.completed)) {
                if ((state == -1 || state == 2) && AppPrefs.isDisabled(context)) {
                    return 1;
                }
                int currentState = info.state;
                if (currentState == 1) {
                    if (Math.max(0, currentState == -1 ? 0 : (int) ((info.endTime - info.startTime) / 86400000L)) <= 21) {
                        return 3;
                    }
                    if (info.sessionCount < 12) {
                        return 2;
                    }
                    return 4;
                }
            }
        }
        return 0;
    }

    @Override
    public void A(GrpcStatus status, GrpcRpcProgress progress, GrpcMetadata trailers) {

        // pushback starts at -1, which counts as no usable value, and stays -1 when the trailer
        // text is not a number. It becomes null when the trailer is absent.
        Integer pushback = -1;
        // Under the stream lock, o is rebuilt through c with this attempt, and the close status
        // code is appended to the insight list.
        synchronized (((RetryingStream) this.secondary).i) {
            RetryingStream sManager = (RetryingStream) this.secondary;
            sManager.o = sManager.o.c((StreamAttempt) this.primary);
            CallInsightBuilder insight = ((RetryingStream) this.secondary).n;
            GrpcStatusCode code = status.a;
            insight.b.add(String.valueOf(code));
        }
        // r is decremented on every close. Reaching Integer.MIN_VALUE hands off to a
        // DelayedRunnable on executor c and skips all retry logic.
        int pending = ((RetryingStream) this.secondary).r.decrementAndGet();
        int shouldHedge = 0;
        if (pending == Integer.MIN_VALUE) {
            ((RetryingStream) this.secondary).c.execute(new DelayedRunnable(this, (byte) 0));
            return;
        }
        StreamAttempt substream = (StreamAttempt) this.primary;
        // When this attempt's c flag is set, no retry is tried. n's runnable, if any, runs on
        // executor b, and u receives the status only if o.f is this attempt.
        if (substream.c) {
            RetryingStream sMan = (RetryingStream) this.secondary;
            Runnable defTas = sMan.n(substream);
            if (defTas != null) {
                sMan.b.execute(defTas);
            }
            if (((RetryingStream) this.secondary).o.f == (StreamAttempt) this.primary) {
                ((RetryingStream) this.secondary).u(status, progress, trailers);
                return;
            }
        } else {
            GrpcRpcProgress miscarried = GrpcRpcProgress.MISCARRIED;
            // A MISCARRIED close that pushes q past 1000 stops retrying. When o.f is this attempt,
            // u receives an INTERNAL status that wraps the original one.
            if (progress == miscarried && ((RetryingStream) this.secondary).q.incrementAndGet() > 1000) {
                RetryingStream sMan = (RetryingStream) this.secondary;
                Runnable defTas = sMan.n((StreamAttempt) this.primary);
                if (defTas != null) {
                    sMan.b.execute(defTas);
                }
                if (((RetryingStream) this.secondary).o.f == (StreamAttempt) this.primary) {
                    GrpcStatus internalEx = GrpcUtils.h(GrpcStatusCode.INTERNAL, "Too many transparent retries. Might be a bug in gRPC", status);
                    ((RetryingStream) this.secondary).u(internalEx, progress, trailers);
                    return;
                }
            } else {
                // Retries are tried only while o.f is null. Otherwise control drops to the final
                // block, which runs n's runnable and reports through u when o.f is this attempt.
                if (((RetryingStream) this.secondary).o.f == null) {
                    // A MISCARRIED close, or the first REFUSED close, starts a new attempt with
                    // the same d and true as o's second argument. p switches from false to true
                    // only once, so later REFUSED closes do not take this path.
                    if (progress == miscarried || progress == GrpcRpcProgress.REFUSED && ((RetryingStream) this.secondary).p.compareAndSet(false, true)) {
                        StreamAttempt att = ((RetryingStream) this.secondary).o(((StreamAttempt) this.primary).d, true, false);
                        // When o returns no attempt, nothing new starts and this close is not
                        // reported further.
                        if (att == null) {
                            return;
                        }
                        RetryingStream sMan2 = (RetryingStream) this.secondary;
                        // With h set, o is rebuilt through b under the lock, pairing this attempt
                        // with the new one, before the new attempt starts on executor b.
                        if (sMan2.h) {
                            Object lock;
                            lock = sMan2.i;
                            synchronized (lock) {
                                RetryingStream sMan3 = (RetryingStream) this.secondary;
                                sMan3.o = sMan3.o.b((StreamAttempt) this.primary, att);
                            }
                        }
                        ((RetryingStream) this.secondary).b.execute(new TaskRunner((byte) 16, this, att, false));
                        return;
                    }
                    GrpcRpcProgress dropped = GrpcRpcProgress.DROPPED;
                    RetryingStream sMan = (RetryingStream) this.secondary;
                    // For DROPPED, r() is called only with h set, and the final block then reports
                    // the close.
                    if (progress == dropped) {
                        if (sMan.h) {
                            sMan.r();
                        }
                    } else {
                        // Any other progress sets p, so later REFUSED closes on this stream no
                        // longer take the transparent retry path.
                        sMan.p.set(true);
                        RetryingStream current = (RetryingStream) this.secondary;
                        // With h set, hedging is decided by the code. A code listed in g.c, or a
                        // negative pushback, spends a throttle check through m.a(). A listed,
                        // unthrottled code passes pushback to t. This attempt is removed from o's
                        // list either way.
                        if (current.h) {
                            String str = (String) trailers.c(RetryingStream.F);
                            if (str != null) {
                                try {
                                    pushback = Integer.valueOf(str);
                                } catch (NumberFormatException e) {
                                }
                            } else {
                                pushback = null;
                            }
                            RetryingStream hedging = (RetryingStream) this.secondary;
                            boolean codeListed = hedging.g.c.contains(status.a);
                            boolean throttled;
                            if (hedging.m != null && (codeListed || pushback != null && pushback.intValue() < 0)) {
                                throttled = !hedging.m.a();
                            } else {
                                throttled = false;
                            }
                            // For a listed, unthrottled code whose status f() is false, a positive
                            // pushback is reset to 0; for example, 500 becomes 0 before t sees it.
                            if (codeListed && !throttled && !status.f() && pushback != null && pushback.intValue() > 0) {
                                pushback = 0;
                            }
                            if (codeListed && !throttled) {
                                shouldHedge = 1;
                            }
                            if (shouldHedge != 0) {
                                ((RetryingStream) this.secondary).t(pushback);
                            }
                            Object lock;
                            lock = ((RetryingStream) this.secondary).i;
                            synchronized (lock) {
                                RetryingStream sMan5 = (RetryingStream) this.secondary;
                                RetryingStreamState snap = sMan5.o;
                                StreamAttempt finished = (StreamAttempt) this.primary;
                                // o is replaced by a new RetryingStreamState whose list d no longer holds this
                                // attempt. The list is copied, not changed in place, and wrapped
                                // as unmodifiable.
                                ArrayList arrList = new ArrayList<>(snap.d);
                                arrList.remove(finished);
                                Collection unmodifCol = Collections.unmodifiableCollection(arrList);
                                sMan5.o = new RetryingStreamState(snap.b, snap.c, unmodifCol, snap.f, snap.g, snap.a, snap.h, snap.e);
                                if (shouldHedge != 0) {
                                    RetryingStream sMan4 = (RetryingStream) this.secondary;
                                    // After a hedge, the close stays unreported when s accepts the
                                    // new state or other attempts remain. Otherwise the final
                                    // block reports it.
                                    if (sMan4.s(sMan4.o) || !((RetryingStream) this.secondary).o.d.isEmpty()) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Without h, the retry policy f decides, and no policy means no retry.
                            GrpcRetryPolicy retryT = current.f;
                            long retryDelay = 0L;
                            RetryPlan decision;
                            if (retryT == null) {
                                decision = new RetryPlan(false, 0L);
                            } else {
                                boolean codeListed = retryT.f.contains(status.a);
                                String s1 = (String) trailers.c(RetryingStream.F);
                                if (s1 != null) {
                                    try {
                                        pushback = Integer.valueOf(s1);
                                    } catch (NumberFormatException e) {
                                    }
                                } else {
                                    pushback = null;
                                }
                                boolean throttled = current.m != null && (codeListed || pushback != null && pushback.intValue() < 0)
                                        ? !current.m.a() : false;
                                boolean retry;
                                // A retry needs f.a above d+1 and no throttling. With f.a of 3, an
                                // attempt with d 1 may retry, but one with d 2 may not.
                                if (current.f.a > ((StreamAttempt) this.primary).d + 1 && !throttled) {
                                    if (pushback == null) {
                                        if (!codeListed) {
                                            retry = false;
                                        } else {
                                            long backoff = current.x;
                                            Random rnd = RetryingStream.H;
                                            retryDelay = (long) (backoff
                                                    * (RetryingStream.I ? rnd.nextDouble() * 0.4 + 0.8 : rnd.nextDouble()));
                                            double previous = current.x;
                                            GrpcRetryPolicy bPolicy = current.f;
                                            current.x = Math.min((long) (previous * bPolicy.d), bPolicy.c);
                                            retry = true;
                                        }
                                    } else if (pushback.intValue() < 0) {
                                        retry = false;
                                    } else {
                                        // A non-negative pushback is read as milliseconds and
                                        // converted to nanoseconds, so 250 becomes 250,000,000 ns,
                                        // and backoff x resets to f.b.
                                        retryDelay = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
                                        current.x = current.f.b;
                                        retry = true;
                                    }
                                } else {
                                    retry = false;
                                }
                                decision = new RetryPlan(retry, retryDelay);
                            }
                            if (decision.a) {
                                // The retry attempt gets d+1. Under the lock a
                                // RetryFutureCanceller is stored in v first, and the scheduled
                                // RetryRunnable's future is attached to it with D after the lock
                                // is released.
                                StreamAttempt att = ((RetryingStream) this.secondary).o(((StreamAttempt) this.primary).d + 1, false, false);
                                if (att == null) {
                                    return;
                                }
                                RetryingStream scheduling;
                                RetryFutureCanceller canceller;
                                synchronized (((RetryingStream) this.secondary).i) {
                                    scheduling = (RetryingStream) this.secondary;
                                    canceller = new RetryFutureCanceller(scheduling.i);
                                    scheduling.v = canceller;
                                }
                                canceller.D(scheduling.d.schedule(new RetryRunnable(this, canceller, att, (byte) 24), decision.b, TimeUnit.NANOSECONDS));
                                return;
                            }
                        }
                    }
                }
                // Final path for each close that was not retried or left unreported by a hedge:
                // n's runnable, if any, runs on executor b, and only the attempt held in o.f
                // reports the status through u.
                RetryingStream sMan = (RetryingStream) this.secondary;
                Runnable defTas = sMan.n((StreamAttempt) this.primary);
                if (defTas != null) {
                    sMan.b.execute(defTas);
                }
                if (((RetryingStream) this.secondary).o.f == (StreamAttempt) this.primary) {
                    ((RetryingStream) this.secondary).u(status, progress, trailers);
                }
            }
        }
    }

    @Override
    public ByteBuffer B(int index) {

        // The index is expected to come from r, this adapter's dequeueOutputBuffer call.
        ByteBuffer buff = ((MediaCodec) this.primary).getOutputBuffer(index);
        return buff;
    }

    /**
     * The platform's vendor parameter calls used here and in G need API 31 or later.
     */
    @Override
    public void C(ArrayList arrayList) {

        ((MediaCodec) this.primary).subscribeToVendorParameters(arrayList);
    }

    @Override
    public void D(RealtimeDatabaseError error) {

        // Kind 12 forwards the error to the wrapped listener. Other kinds read the error's c field
        // and do nothing else.
        switch (this.kind) {
            case 12:
                ((PathValueListener) this.primary).D(error);
                return;
            default: {
                String str = error.c;
                return;
            }
        }
    }

    /**
     * The platform callback is a FrameRenderedCallback holding this adapter and the given
     * listener, and the handler picks the thread it runs on.
     */
    @Override
    public void E(FrameRenderedListener listener, Handler handler) {

        ((MediaCodec) this.primary).setOnFrameRenderedListener(new FrameRenderedCallback(this, listener, (byte) 1), handler);
    }

    @Override
    public void F() {

        ((BillingResultLogger) this.secondary).log("Billing disconnected");
    }

    @Override
    public void G(ArrayList arrayList) {

        ((MediaCodec) this.primary).unsubscribeFromVendorParameters(arrayList);
    }

    /**
     * All offer flags are cleared first. The trial flag is then set to 30, the current time is
     * stored through setOneSignalTimestamp, and trial_opened is set to 1.
     */
    public void setupTrialOffers() {

        clearOffers();
        AppPreferences.setOneSignal(30, (Context) this.primary, "trial");
        AppPreferences.setOneSignalTimestamp((Context) this.primary, AppPrefs.getNowMillis());
        AppPreferences.setOneSignal(1, (Context) this.primary, "trial_opened");
    }

    /**
     * Resets the seven offer flag keys to 0 and passes zero or null values to the deep-link,
     * lifetime, timestamp, hot and family setters.
     */
    public void clearOffers() {

        AppPreferences.setOneSignal(0, (Context) this.primary, "offer");
        AppPreferences.setOneSignal(0, (Context) this.primary, "offer_one");
        AppPreferences.setOneSignal(0, (Context) this.primary, "trial");
        AppPreferences.setOneSignal(0, (Context) this.primary, "offer6month");
        AppPreferences.setOneSignal(0, (Context) this.primary, "offer_lifetime_one");
        AppPreferences.setOneSignal(0, (Context) this.primary, "offer_lifetime");
        AppPreferences.setOneSignal(0, (Context) this.primary, "offer_family_one");
        AppPreferences.setDeepLinkOffer((Context) this.primary, null, 0L, null, 0);
        AppPreferences.setLifetimeOffer((Context) this.primary, 0L);
        AppPreferences.setOneSignalTimestamp((Context) this.primary, 0L);
        AppPreferences.setHotOffer((Context) this.primary, 0L);
        AppPreferences.setFamilyOffer((Context) this.primary, 0L);
    }

    public CctBackendFactory createBackendFactory(String str) {

        CctBackendFactory factory;
        String name;
        BaseBundle base;
        HashMap<String, String> hMap;
        Map<String, String> map;
        PackageManager manager;
        Context context;
        ComponentName cName;
        ServiceInfo sInfo;

        // The name-to-class map is built only while secondary is null and is then cached there, so
        // later calls skip the package lookup.
        Map<String, String> mapOne = (Map<String, String>) this.secondary;
        if (mapOne == null) {
            context = (Context) this.primary;

            try {
                manager = context.getPackageManager();

                sInfo = null;
                if (manager != null) {
                    cName = new ComponentName(context, TransportBackendDiscovery.class);
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled in.
                    sInfo = manager.getServiceInfo(cName, 128);
                }

                base = null;
                if (sInfo != null) {
                    base = sInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException notFound) {
                base = null;
            }

            if (base == null) {
                map = Collections.EMPTY_MAP;
            } else {
                hMap = new HashMap<String, String>();

                // Only String values whose key starts with backend: count. Each value is a comma
                // list of names, trimmed and mapped to the key after its 8-character prefix;
                // backend:x with a value of " a, b ," maps a and b to x and skips the empty last
                // item.
                for (String s1 : base.keySet()) {

                    Object o1 = base.get(s1);
                    if ((o1 instanceof String) && s1.startsWith("backend:")) {
                        for (String s2 : ((String) o1).split(",", -1)) {
                            s2 = s2.trim();

                            if (!s2.isEmpty()) {
                                hMap.put(s2, s1.substring(8));
                            }
                        }
                    }
                }
                map = hMap;
            }

            this.secondary = map;
        }

        mapOne = (Map<String, String>) this.secondary;
        String name2 = (String) mapOne.get(str);

        // A name missing from the map gives null, and each caught lookup or construction failure
        // also gives null.
        if (name2 == null) {
            factory = null;
        } else {
            try {
                // asSubclass throws ClassCastException for a class that is not a
                // CctBackendFactory, and the catches above do not handle it.
                Class subClass = Class.forName(name2).asSubclass(CctBackendFactory.class);
                return (CctBackendFactory) subClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (ClassNotFoundException notFound) {
                StringBuilder sb = new StringBuilder("Class ");
                sb.append(name2);
                sb.append(" is not found.");
            } catch (IllegalAccessException accessError) {
                StringBuilder sb = new StringBuilder("Could not instantiate ");
                sb.append(name2);
                sb.append(".");
            } catch (InstantiationException instantiationError) {
                StringBuilder sb = new StringBuilder("Could not instantiate ");
                sb.append(name2);
                sb.append(".");
            } catch (NoSuchMethodException noMethod) {
                name = "Could not instantiate ".concat(name2);
            } catch (InvocationTargetException invocationError) {
                name = "Could not instantiate ".concat(name2);
            }
            factory = null;
        }
        return factory;
    }

    /**
     * State 1 returns the deep-link SKU. State 5 returns the lifetime SKU for offer_lifetime_one
     * with true when that flag is set, else for offer_lifetime with false. Every other case,
     * including state 5 with both flags 0, returns the fixed default id.
     */
    public String getPremiumProductId() {

        int state = computeOfferState();
        if (state == 1) {
            return AppPreferences.getDeepLinkOfferSku((Context) this.primary);
        }
        if (state == 5) {
            int num1 = AppPreferences.getOneSignal((Context) this.primary, "offer_lifetime_one");
            int num2 = AppPreferences.getOneSignal((Context) this.primary, "offer_lifetime");
            if (num1 != 0 || num2 != 0) {
                Context context = (Context) this.primary;
                if (num1 != 0) {
                    DbManager.getInstance(context).getClass();
                    return DbManager.getLifetimeSku(num1, true);
                }
                DbManager.getInstance(context).getClass();
                return DbManager.getLifetimeSku(num2, false);
            }
        }
        return "com.fel.premium.lifetime.30off";
    }

    /**
     * offer_one takes precedence over offer when positive, and a positive value maps through
     * getOfferSku. Otherwise offer6month gives m6d50, trial gives m12t7, and with none set the
     * result is null.
     */
    public String getOfferProductId() {

        int dbOffer = AppPreferences.getOneSignal((Context) this.primary, "offer_one");
        if (dbOffer <= 0) {
            dbOffer = AppPreferences.getOneSignal((Context) this.primary, "offer");
        }
        Context cOne = (Context) this.primary;
        if (dbOffer > 0) {
            DbManager.getInstance(cOne).getClass();
            return DbManager.getOfferSku(dbOffer);
        }
        if (AppPreferences.getOneSignal(cOne, "offer6month") > 0) {
            return "m6d50";
        }
        if (AppPreferences.getOneSignal((Context) this.primary, "trial") > 0) {
            return "m12t7";
        }
        return null;
    }

    /**
     * The first match wins: 1 deep-link promo, 8 family, 2 regular deep link, 3 deep-link trial, 5
     * lifetime, 6 trial flag, 4 offer or six-month offer, 7 hot, 11 revert trial started today, 10
     * or 9 shake offer, else 0. Several checks clear expired flags, so a call can change stored
     * preferences.
     */
    public int computeOfferState() {

        boolean deepLinked = this.hasDeepLinkOffer();
        int sixMonthValid = 1;
        if (deepLinked) {
            return 1;
        }
        int familyOf = AppPreferences.getOneSignal((Context) this.primary, "offer_family_one");
        long noDay = 0L;
        // The family offer lasts one day, 86,400,000 ms, from the family_offer time. Once it is
        // older the flag is cleared, and a live offer counts only with hasActiveSubscription.
        if (familyOf != 0) {
            SharedPreferences prefs = AppPreferences.getLanguagesPreferences((Context) this.primary);
            long long2 = prefs != null ? prefs.getLong("family_offer", 0L) : 0L;
            int nbl;
            if (AppPrefs.getNowMillis() - long2 <= 86400000L) {
                nbl = 1;
            } else {
                nbl = 0;
            }
            if (nbl == 0) {
                AppPreferences.setOneSignal(0, (Context) this.primary, "offer_family_one");
            }
            if (nbl != 0 && this.hasActiveSubscription()) {
                return 8;
            }
        }
        if (this.hasDeepLinkRegularOffer()) {
            return 2;
        }
        if (this.hasDeepLinkTrialOffer()) {
            return 3;
        }
        if (!this.hasLifetimeOneOffer() && !this.hasLifetimeOffer()) {
            if (this.hasTrialSignalOffer()) {
                return 6;
            }
            Context context = (Context) this.primary;
            String str = "offer";
            int reslOne = AppPreferences.getOneSignal(context, "offer");
            int reslTwo = AppPreferences.getOneSignal((Context) this.primary, "offer_one");
            int offerValid;
            // Either flag starts the one-day check against one_signal_timeStamp. On expiry only
            // one key is cleared, offer if it is set, else offer_one; with both set, offer_one
            // stays. A live offer returns 4 with no subscription check.
            if (reslOne == 0 && reslTwo == 0) {
                offerValid = 0;
            } else {
                SharedPreferences languages = AppPreferences.getLanguagesPreferences((Context) this.primary);
                long stamp = languages != null ? languages.getLong("one_signal_timeStamp", 0L) : 0L;
                if (AppPrefs.getNowMillis() - stamp <= 86400000L) {
                    offerValid = 1;
                } else {
                    offerValid = 0;
                }
                if (offerValid == 0) {
                    AppPreferences.setOneSignal(0, (Context) this.primary, reslOne == 0 ? "offer_one" : str);
                }
            }
            if (offerValid == 0) {
                if (AppPreferences.getOneSignal((Context) this.primary, "offer6month") != 0) {
                    SharedPreferences languages = AppPreferences.getLanguagesPreferences((Context) this.primary);
                    long stamp = languages != null ? languages.getLong("one_signal_timeStamp", 0L) : 0L;
                    if (AppPrefs.getNowMillis() - stamp > 86400000L) {
                        sixMonthValid = 0;
                    }
                    if (sixMonthValid == 0) {
                        AppPreferences.setOneSignal(0, (Context) this.primary, "offer6month");
                    }
                    if (sixMonthValid != 0 && this.hasActiveSubscription()) {
                        return 4;
                    }
                }
                if (this.hasHotOffer()) {
                    return 7;
                }
                Context c1 = (Context) this.primary;
                SharedPreferences languages = AppPreferences.getLanguagesPreferences(c1);
                String userDb = AppPreferences.getCurrentUserDb(c1);
                // noDay is 0, so missing preferences compare 0 with the current day. State 11
                // means the stored revert-trial start day for this user is today.
                if ((languages != null ? languages.getLong("revert_trial_start_day_" + userDb, 0L) : noDay) == AppPrefs.getCurrentDay()) {
                    return 11;
                }
                int stage = getRetentionStage((Context) this.primary);
                ShakeOffer sOffer = resolveShakeOffer((Context) this.primary, stage);
                // A shake offer counts only while the current day minus its show day is 0 or less.
                // A promo SKU gives 10, any other gives 9.
                if (sOffer != null && AppPrefs.getCurrentDay() - AppPreferences.getShakeShowDay((Context) this.primary, stage) <= 0) {
                    if (AppPrefs.isPromoSku(sOffer.getTrialOffer().productId)) {
                        return 10;
                    }
                    return 9;
                }
                return 0;
            }
            return 4;
        }
        return 5;
    }

    /**
     * States 2 and 3 use the deep-link SKU, states 4 and 6 use getOfferProductId, and state 7 uses
     * getOffer30 of the fixed subscription product; other states give null. For 2, 3, 4 and 6,
     * isOneSubscriptionOffer supplies the boolean.
     */
    public TrialOffer getActiveOfferProduct() {

        int state = computeOfferState();
        if (state != 2 && state != 3) {
            if (state != 4 && state != 6) {
                if (state == 7) {
                    return DbManager.getInstance((Context) this.primary).getProductInfo("com.fel.all.subscription").product.getOffer30();
                }
                return null;
            }
            boolean oneOffer = isOneSubscriptionOffer();
            Context context = (Context) this.primary;
            if (oneOffer) {
                return DbManager.getInstance(context).getOfferProduct(getOfferProductId(), true);
            }
            return DbManager.getInstance(context).getOfferProduct(getOfferProductId(), false);
        }
        boolean oneOffer = isOneSubscriptionOffer();
        Context context = (Context) this.primary;
        if (oneOffer) {
            return DbManager.getInstance(context).getOfferProduct(AppPreferences.getDeepLinkOfferSku((Context) this.primary), true);
        }
        return DbManager.getInstance(context).getOfferProduct(AppPreferences.getDeepLinkOfferSku((Context) this.primary), false);
    }

    /**
     * frameInfo is ignored; the result is always the value given to the kind 3 constructor.
     */
    public Object resolveValue(LottieFrameInfo frameInfo) {

        return (LottiePropertyValue) this.secondary;
    }

    /**
     * Overwrites the single LottieFrameInfo held in primary on every call. A caller keeping that object sees
     * it change on the next frame.
     */
    public Object updateAndResolve(float start, float end, Object from, Object to, float fraction, float adjustedFraction, float overall) {

        LottieFrameInfo frameInfo = (LottieFrameInfo) this.primary;
        frameInfo.set(start, end, from, to, fraction, adjustedFraction, overall);
        return resolveValue(frameInfo);
    }

    /**
     * True only for a promo SKU within one day of deep_link_offer__time and with
     * hasActiveSubscription. An expired promo SKU clears the stored deep link, while an expired
     * non-promo SKU is left for hasDeepLinkRegularOffer to clear.
     */
    public boolean hasDeepLinkOffer() {

        String sku = AppPreferences.getDeepLinkOfferSku((Context) this.primary);
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences((Context) this.primary);
        long offerTime;
        if (prefs != null) {
            offerTime = prefs.getLong("deep_link_offer__time", 0L);
        } else {
            offerTime = 0L;
        }
        if (sku != null && offerTime > 0L) {
            int valid = AppPrefs.getNowMillis() - offerTime <= 86400000L ? 1 : 0;
            boolean promo = AppPrefs.isPromoSku(sku);
            if (valid != 0) {
                if (this.hasActiveSubscription() && promo) {
                    return true;
                }
            } else if (promo) {
                AppPreferences.setDeepLinkOffer((Context) this.primary, null, 0L, null, 0);
            }
        }
        return false;
    }

    public boolean hasDeepLinkRegularOffer() {

        String deepLinkSku;

        deepLinkSku = AppPreferences.getDeepLinkOfferSku((Context) this.primary);
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences((Context) this.primary);

        long l2 = 0L;
        if (prefs != null) {
            l2 = prefs.getLong("deep_link_offer__time", 0L);
        }

        boolean deepLinked = false;

        if (deepLinkSku == null || l2 <= 0L) {
            return deepLinked;
        }

        // The four trial SKUs are never regular. Other SKUs count only if they are not promo, are
        // within one day, and hasActiveSubscription holds. On expiry only a non-promo SKU is
        // cleared here.
        switch (deepLinkSku) {
            case "m1t7":
            case "m3t7":
            case "m12t3":
            case "m12t7":
                return deepLinked;
        }

        deepLinked = AppPrefs.getNowMillis() - l2 <= 86400000L;
        boolean boolProm = AppPrefs.isPromoSku(deepLinkSku);

        if (deepLinked) {

            if (this.hasActiveSubscription()) {
                deepLinked = !boolProm;
            } else {
                deepLinked = false;
            }
        } else {
            if (!boolProm) {
                AppPreferences.setDeepLinkOffer((Context) this.primary, null, 0L, null, 0);
            }
            deepLinked = false;
        }
        return deepLinked;
    }

    /**
     * getDeepLinkProductId's result has equalsIgnoreCase called on it, so it must be non-null
     * whenever the first two checks pass; the same holds in isAllSubscriptionTrialOffer.
     */
    public boolean isAllSubscriptionRegularOffer() {

        return AppPreferences.getDeepLinkOfferSku((Context) this.primary) != null && this.hasDeepLinkRegularOffer()
                && AppPreferences.getDeepLinkProductId((Context) this.primary).equalsIgnoreCase("com.fel.all.subscription");
    }

    public boolean isAllSubscriptionTrialOffer() {

        return AppPreferences.getDeepLinkOfferSku((Context) this.primary) != null && this.hasDeepLinkTrialOffer()
                && AppPreferences.getDeepLinkProductId((Context) this.primary).equalsIgnoreCase("com.fel.all.subscription");
    }

    /**
     * Only m12t7 and m12t3 can be live trial offers. m1t7 and m3t7 always give false and are never
     * cleared here, while an expired m12t7 or m12t3 clears the deep link.
     */
    public boolean hasDeepLinkTrialOffer() {

        String sku = AppPreferences.getDeepLinkOfferSku((Context) this.primary);
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences((Context) this.primary);
        long offerTime;
        if (prefs != null) {
            offerTime = prefs.getLong("deep_link_offer__time", 0L);
        } else {
            offerTime = 0L;
        }
        if (sku != null && offerTime > 0L) {
            switch (sku) {
                case "m1t7":
                case "m3t7":
                case "m12t3":
                case "m12t7":
                    if (AppPrefs.getNowMillis() - offerTime <= 86400000L) {
                        if (this.hasActiveSubscription() && (sku.equalsIgnoreCase("m12t7") || sku.equalsIgnoreCase("m12t3"))) {
                            return true;
                        }
                        break;
                    }
                    if (!sku.equalsIgnoreCase("m12t7") && !sku.equalsIgnoreCase("m12t3")) {
                        break;
                    }
                    AppPreferences.setDeepLinkOffer((Context) this.primary, null, 0L, null, 0);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Shares the lifetime_offer time with hasLifetimeOneOffer. After one day the offer_lifetime
     * flag is cleared, and a live flag counts only with hasActiveSubscription.
     */
    public boolean hasLifetimeOffer() {

        SharedPreferences languages;

        if (AppPreferences.getOneSignal((Context) this.primary, "offer_lifetime") != 0) {

            languages = AppPreferences.getLanguagesPreferences((Context) this.primary);

            long long1 = 0L;
            if (languages != null) {
                long1 = languages.getLong("lifetime_offer", 0L);
            }
            long n10 = AppPrefs.getNowMillis();

            boolean nnTrue = n10 - long1 <= 86400000L;
            if (!nnTrue) {
                AppPreferences.setOneSignal(0, (Context) this.primary, "offer_lifetime");
            }

            boolean appTest = nnTrue && this.hasActiveSubscription();

            if (appTest) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same one-day window on lifetime_offer as hasLifetimeOffer, but it reads and clears
     * offer_lifetime_one.
     */
    public boolean hasLifetimeOneOffer() {

        int int1;
        if (AppPreferences.getOneSignal((Context) this.primary, "offer_lifetime_one") != 0) {
            SharedPreferences pref = AppPreferences.getLanguagesPreferences((Context) this.primary);
            long long1 = 0L;
            if (pref != null) long1 = pref.getLong("lifetime_offer", 0L);

            int1 = (AppPrefs.getNowMillis() - long1 > 86400000L) ? 0 : 1;
            if (int1 == 0) {
                AppPreferences.setOneSignal(0, (Context) this.primary, "offer_lifetime_one");
            }
            if (int1 != 0 && this.hasActiveSubscription()) {
                return true;
            }
        }
        return false;
    }

    /**
     * State 1 also requires the SKU to be in getPromoSkus and a fresh hasDeepLinkOffer. State 5 is
     * true only when the offer_lifetime flag is live, even though offer_lifetime_one alone also
     * yields state 5.
     */
    public boolean isPromoActive() {

        int curOfferState = this.computeOfferState();
        switch (curOfferState) {
            case 1:
                String skuStrg = AppPreferences.getDeepLinkOfferSku((Context) this.primary);
                if (skuStrg != null && this.hasDeepLinkOffer() && AppPrefs.getPromoSkus().contains(skuStrg)) {
                    return true;
                }
                break;
            case 5:
                return this.hasLifetimeOffer();
            default:
                break;
        }
        return false;
    }

    /**
     * On API 30 to 32 the codec is stopped before release. On API 35 and above with a controller
     * it first leaves the loudness set. Release happens whether or not stop throws, and the
     * throwable is rethrown after release.
     */
    @Override
    public void a() {

        LoudnessController loudness = (LoudnessController) this.secondary;
        MediaCodec codec = (MediaCodec) this.primary;
        int sdk;
        try {
            sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30 && sdk < 33) {
                codec.stop();
            }
        } catch (Throwable e) {
            if (Build.VERSION.SDK_INT >= 35 && loudness != null) {
                loudness.A(codec);
            }
            codec.release();
            throw e;
        }
        if (sdk >= 35 && loudness != null) {
            loudness.A(codec);
        }
        codec.release();
    }

    /**
     * State 1 needs a lifetime deep-link SKU, state 5 needs a live offer_lifetime_one, and state
     * 10, the promo shake offer, also counts.
     */
    public boolean isLifetimePromoActive() {

        int state = computeOfferState();
        if (state == 1) {
            String sku = AppPreferences.getDeepLinkOfferSku((Context) this.primary);
            return sku != null && this.hasDeepLinkOffer() && AppPrefs.isLifetimeProduct(sku);
        }
        if (state == 5) {
            return this.hasLifetimeOneOffer();
        }
        return state == 10;
    }

    @Override
    public void b(ExoParsableByteArray data) {

        // The entry count is a() divided by 4, rounded down; 14 gives 3 entries. Each entry is
        // read through the 4-byte buffer made in the TransportStreamExtractor constructor.
        ParsableBitArray bits = (ParsableBitArray) this.primary;
        TransportStreamExtractor extractor = (TransportStreamExtractor) this.secondary;
        SparseArray readers = extractor.g;
        if (data.z() != 0 || (data.z() & 0x80) == 0) {
            return;
        }
        // The 6 bytes before the entry list are skipped unread.
        data.N(6);
        int count = data.a() / 4;
        for (int index = 0; index < count; index++) {
            data.k(bits.b, 0, 4);
            bits.m(0);
            // Each 32-bit entry holds a 16-bit value, 3 skipped bits and a 13-bit id. A value of 0
            // skips its id. Any other value registers a PmtReader under the id and increments
            // extractor.m.
            int entry = bits.g(16);
            bits.o(3);
            if (entry == 0) {
                bits.o(13);
            } else {
                int id = bits.g(13);
                // An id that already has a reader is left as it is and not counted again.
                if (readers.get(id) == null) {
                    readers.put(id, new ExoSectionReader(new PmtReader(extractor, id)));
                    extractor.m++;
                }
            }
        }
        // The reader stored under id 0 is dropped once all entries are read.
        readers.remove(0);
    }

    /**
     * A zero hot_offer time means no offer. A non-zero time is live for one day, is cleared once
     * older, and counts only with hasActiveSubscription.
     */
    public boolean hasHotOffer() {

        SharedPreferences prefs = AppPreferences.getLanguagesPreferences((Context) this.primary);
        long hotTime;
        if (prefs != null) {
            hotTime = prefs.getLong("hot_offer", 0L);
        } else {
            hotTime = 0L;
        }
        if (hotTime != 0L) {
            int valid;
            if (AppPrefs.getNowMillis() - hotTime <= 86400000L) {
                valid = 1;
            } else {
                valid = 0;
            }
            if (valid == 0) {
                AppPreferences.setHotOffer((Context) this.primary, 0L);
            }
            if (valid != 0 && this.hasActiveSubscription()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Failures from any load other than generator.f are ignored, so an earlier fetch cannot report
     * into a newer one. The current failure goes to job.e with key g, the fetcher and its l()
     * value.
     */
    @Override
    public void c(Exception e) {

        GlideSourceGenerator generator = (GlideSourceGenerator) this.secondary;
        ModelLoadData loadData = (ModelLoadData) this.primary;
        ModelLoadData current = generator.f;
        if (current != null && current == loadData) {
            GlideSourceGenerator owner = (GlideSourceGenerator) this.secondary;
            ModelLoadData activeData = (ModelLoadData) this.primary;
            ImageDecodeJob job = owner.b;
            CachedDataKey key = owner.g;
            GlideDataFetcher fetcher = activeData.c;
            job.e(key, e, fetcher, fetcher.l());
        }
    }

    /**
     * True when offer_one is positive or the deep-link product id matches the one-subscription id.
     * When offer_one is not positive, getDeepLinkProductId must not return null.
     */
    public boolean isOneSubscriptionOffer() {

        AppPreferences.getOneSignal((Context) this.primary, "offer_one");
        AppPreferences.getDeepLinkProductId((Context) this.primary);
        return AppPreferences.getOneSignal((Context) this.primary, "offer_one") > 0
                || AppPreferences.getDeepLinkProductId((Context) this.primary).equalsIgnoreCase("com.fel.one.subscription");
    }

    @Override
    public void d(MessageProducer producer) {

        RetryingStreamState snap = ((RetryingStream) this.secondary).o;
        // This check throws when o.f is still null, which happens when a message arrives before
        // any attempt has taken over.
        StatePreconditions.p("Headers should be received prior to messages.", snap.f != null);
        // Messages for an attempt other than the one in f are drained: each stream from b() is
        // passed to GrpcUtils.b until b() returns null, and none is forwarded.
        if (snap.f != (StreamAttempt) this.primary) {
            Logger logger = GrpcUtils.a;
            while (true) {
                InputStream is = producer.b();
                if (is == null) {
                    return;
                }
                GrpcUtils.b(is);
            }
        }
        ((RetryingStream) this.secondary).c.execute(new PostLayoutRunnable(this, producer, (byte) 17));
    }

    /**
     * Uses the same one_signal_timeStamp window as the offer and six-month checks. An expired
     * trial flag is cleared, and a live one counts only with hasActiveSubscription.
     */
    public boolean hasTrialSignalOffer() {

        boolean flag = false;

        if (AppPreferences.getOneSignal((Context) this.primary, "trial") != 0) {
            SharedPreferences pref = AppPreferences.getLanguagesPreferences((Context) this.primary);
            long long1 = 0L;
            if (pref != null) {
                long1 = pref.getLong("one_signal_timeStamp", 0L);
            }
            flag = AppPrefs.getNowMillis() - long1 <= 86400000L;
            if (!flag) {
                AppPreferences.setOneSignal(0, (Context) this.primary, "trial");
            }
            if (flag && hasActiveSubscription()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void e(Bundle bundle) {

        ((MediaCodec) this.primary).setParameters(bundle);
    }

    /**
     * The button state always follows enabled. Only when enabled, with a panel and an activity, is
     * the input cleared and the title set; TaskRunner2 is also posted 100 ms later on the calling
     * thread's looper.
     */
    public void updateSwitchState(boolean enabled) {

        OnboardingLanguageFragment fragment = (OnboardingLanguageFragment) this.secondary;
        fragment.applyButtonState(enabled);
        if (enabled && fragment.panel != null && fragment.getActivity() != null) {
            fragment.panel.clearInput(fragment.getActivity().getString(R.string.n_on_s9));

            new Handler().postDelayed(new TaskRunner2(fragment, (byte) 18), 100L);

            fragment.panel.setTitle(fragment.getActivity().getString(R.string.n_on_s6));
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        onClick(view);
    }

    @Override
    public boolean onClick(View view) {

        // Every branch returns false. Kinds 4, 10, 11, 18, 19, 21 and 22 have their own branches;
        // any other kind treats secondary as a LevelListAdapter and primary as a CourseItem.
        switch (this.kind) {
            case 4: {
                // Course switch, in order: the activity prepares, the selection resets, the new
                // course id is set and saved, and the activity is notified. The list reloads, the
                // courses fragment if present scrolls to the top, gets a fresh id list and is
                // marked for refresh, and config is fetched last.
                ReviewDelegate request = (ReviewDelegate) this.secondary;
                Activity activity = request.activity;
                ((MainActivity) activity).prepareCourseChange();
                request.selectedPosition = -1;

                InfoGoalListener listener = request.goalListener;
                Integer i5 = ((LanguageInfo) this.primary).courseId;

                listener.setLanguage(i5);
                listener.saveLanguage(i5);

                ((MainActivity) activity).onCourseChanged();
                request.reload();
                request.notifyDataSetChanged();

                CoursesFragment courseMainFr = (CoursesFragment) new FragmentManager(((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager()).D("courses_main_fragment");

                if (courseMainFr != null) {
                    RecyclerView recyclerView = courseMainFr.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }

                    courseMainFr.courses = new InfoGoalListener(courseMainFr.getActivity(), false).collectIds();
                    courseMainFr.needsRefresh = true;
                }
                ConfigFetcher.fetch(activity);
                return false;
            }
            case 10: {
                View txt = (TextView) this.primary;
                ChallengeScreen challScreen = (ChallengeScreen) this.secondary;

                if (challScreen.getActivity() != null) {

                    // The text view stops taking clicks at once, and TaskRunnable receives it 1000
                    // ms later. The password fragment is added only while an activity is still
                    // attached.
                    txt.setClickable(false);

                    if (challScreen.getActivity() != null) {

                        androidx.fragment.app.FragmentManager manager = challScreen.getActivity().getSupportFragmentManager();
                        manager.getClass();
                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(manager);
                        transaction.f(R.id.FirstFrameContainer, new PasswordForgotFragment(), "performance_password_forgot_fragment_tag", 1);
                        transaction.e(true);
                    }
                    new Handler().postDelayed(new TaskRunnable(txt, (byte) 0), 1000L);
                }
                return false;
            }
            case 11: {
                LevelListAdapter lvlListAd = ((LevelsUnlockListener) this.secondary).adapter;
                if (lvlListAd != null) {
                    ArrayList arrList = (ArrayList) lvlListAd.items;
                    if (!arrList.isEmpty()) {
                        // Items are walked from last to first, so removals never shift an index
                        // still to be visited. Each level is unlocked, every item after the first
                        // is removed, and the first is replaced by Entry(1, 0); with three items,
                        // indices 2 and 1 go and 0 is replaced. The view is then hidden with GONE
                        // (8).
                        for (int i3 = arrList.size() - 1; i3 >= 0; i3--) {
                            Context cont = (Context) lvlListAd.context;
                            ConfigFetcher.unlockLevel(((Entry) arrList.get(i3)).courseId, cont, ((Entry) arrList.get(i3)).levelId);

                            if (i3 == 0) {
                                arrList.set(0, new Entry(1, 0));
                                lvlListAd.notifyItemChanged(0);
                            } else {
                                arrList.remove(i3);
                                lvlListAd.notifyItemRemoved(i3);
                            }
                        }
                    }
                }
                ((View) this.primary).setVisibility(8);
                return false;
            }
            case 18: {
                TextViewCustom answerView = (TextViewCustom) this.primary;
                LetterBoardFragment progfrag = (LetterBoardFragment) this.secondary;
                // Taps are ignored while answerEnabled is false. The match ignores case, and a
                // wrong answer only sets the feedback image and calls onWrongAnswer.
                if (progfrag.answerEnabled) {
                    if (answerView.getText().toString().equalsIgnoreCase(progfrag.expectedText)) {
                        new ArrayList<>();
                        answerView.setText(Html.fromHtml(MediaResolver.create(progfrag.ruleText, progfrag.sourceText).toHtml(), 0));
                        progfrag.setFeedbackImage(2131230928, 2131230932, progfrag.feedbackImage, false);
                        progfrag.updateWord(progfrag.currentWord, 1);
                        progfrag.playSequence(102, progfrag.audioHelper.play(progfrag.currentWord.soundId, 500L, false).getDuration());
                    } else {
                        progfrag.setFeedbackImage(2131230928, 2131230930, progfrag.feedbackImage, false);
                        progfrag.onWrongAnswer(progfrag.currentWord);
                    }
                }
                return false;
            }
            case 19: {
                RulesLearnWordsFragment lwFragment = (RulesLearnWordsFragment) this.secondary;
                FragmentActivity activity = (FragmentActivity) this.primary;

                // Without RECORD_AUDIO (a result other than 0, PERMISSION_GRANTED), the permission
                // is requested with request code Position plus 1000, so position 3 gives 1003;
                // otherwise speech starts at once.
                if (ActivityCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") != 0) {
                    ActivityCompat.requestPermissions((AbstractActivity) activity, new String[]{"android.permission.RECORD_AUDIO"}, lwFragment.requireArguments().getInt("Position") + 1000);
                } else {
                    lwFragment.startSpeech(activity);
                }
                return false;
            }
            case 21: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.secondary;
                int soundId = ((GameItem) this.primary).id;
                ContextHelper player = adapter.audioPlayer;
                // The adapter's player is created on the first tap and reused. Game items pass 3
                // and words pass 2 as the first argument, both with 0.5.
                if (player == null) {
                    player = new ContextHelper(adapter.language);
                    adapter.audioPlayer = player;
                }
                player.play(3, 0.5F, soundId);
                return false;
            }
            case 22: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.secondary;
                int soundId = ((WordItem) this.primary).soundId;
                ContextHelper player = adapter.audioPlayer;
                if (player == null) {
                    player = new ContextHelper(adapter.language);
                    adapter.audioPlayer = player;
                }
                player.play(2, 0.5F, soundId);
                return false;
            }
            default: {
                // A null host does nothing. Status 6 builds a confirm dialog showing the flowers
                // count with a kind 6 DialogResultListener, status 7 restarts the subscription
                // with the resubscribe tag, and other statuses do nothing.
                LevelController levelContr = (LevelController) ((LevelListAdapter) this.secondary).host;
                if (levelContr != null) {
                    LevelState lvlState = ((CourseItem) this.primary).state;
                    StoreView storeView = ((StoreHolder) levelContr.holder).storeView;
                    int lvlStateVal = lvlState.status;
                    if (lvlStateVal == 6) {
                        ConfirmDialog confDial = new ConfirmDialog(storeView.getContext());
                        confDial.setTexts(storeView.getResources().getString(R.string.dialog_store_unsubscribe_flowers_title),
                                storeView.getResources().getString(R.string.dialog_store_unsubscribe_flowers_message, lvlState.flowers),
                                storeView.getResources().getString(R.string.dialog_store_unsubscribe_flowers_left_btn),
                                storeView.getResources().getString(R.string.dialog_store_unsubscribe_flowers_right_btn),
                                false);
                        confDial.setListener(new DialogResultListener((byte) 6, levelContr, lvlState, false));
                    } else if (lvlStateVal == 7) {
                        storeView.startSubscription(lvlState.productId, "resubscribe");
                    }
                }
                return false;
            }
        }
    }

    /**
     * tokens needs at least two entries, and callback must also be a Context. A promo second token
     * queries both tokens as in-app products; otherwise only tokens[0] is queried as a
     * subscription.
     */
    public void handleDeepLink(DownloadCallback callback, int score, String[] tokens, Uri uri) {

        BillingManager billingMan = BillingManager.getInstance((Context) callback);
        ArrayList skuArr = new ArrayList<>();

        if (AppPrefs.isPromoSku(tokens[1])) {
            billingMan.setPurchaseDataListener(new PurchaseDataListener(this, callback, uri, score));
            skuArr.add(tokens[0]);
            skuArr.add(tokens[1]);
            billingMan.queryInAppWhenReady(skuArr);
            return;
        }
        billingMan.setPurchaseInfoListener(new PurchaseInfoListener(this, callback, tokens, score, uri));
        billingMan.querySingleSubscription(tokens[0]);
    }

    @Override
    public void flush() {

        ((MediaCodec) this.primary).flush();
    }

    /**
     * Nothing happens unless the stream's a() is true; then a DelayedRunnable of type 1 runs on
     * executor c.
     */
    @Override
    public void g() {

        RetryingStream sMan = (RetryingStream) this.secondary;
        if (!sMan.a()) {
            return;
        }
        sMan.c.execute(new DelayedRunnable(this, (byte) 1));
    }

    /**
     * True when the retention state is non-zero and fewer than 12 sessions were counted; state 1
     * with 12 sessions gives false.
     */
    public boolean hasActiveSubscription() {

        RetentionInfo info = DbManager.getInstance((Context) this.primary).getRetentionInfo(AppPrefs.getDeviceId((Context) this.primary));
        int state = info.state;
        return info.state != 0 && info.sessionCount < 12;
    }

    @Override
    public void h(ExoTimestampAdjuster adjuster, ExoExtractorOutput output, TrackIdGenerator idGenerator) {}

    /**
     * Secure input always starts at offset 0, and info.i is passed where the platform expects a
     * MediaCodec.CryptoInfo.
     */
    @Override
    public void i(int index, ExoCryptoInfo info, long timeUs, int flags) {

        ((MediaCodec) this.primary).queueSecureInputBuffer(index, 0, info.i, timeUs, flags);
    }

    /**
     * The offset is always 0, so size counts from the start of the input buffer.
     */
    @Override
    public void j(int index, int size, int flags, long timeUs) {

        ((MediaCodec) this.primary).queueInputBuffer(index, 0, size, timeUs, flags);
    }

    /**
     * false releases the buffer without rendering it, while p renders at a given time.
     */
    @Override
    public void k(int index) {

        ((MediaCodec) this.primary).releaseOutputBuffer(index, false);
    }

    @Override
    public MediaFormat l() {

        return ((MediaCodec) this.primary).getOutputFormat();
    }

    @Override
    public void m() {

        ((MediaCodec) this.primary).detachOutputSurface();
    }

    /**
     * Result code 0 runs the runner; any other code is logged with its value.
     */
    @Override
    public void n(c70 result) {

        if (result.a == 0) {
            ((Runner) this.primary).run();
            return;
        }
        ((BillingResultLogger) this.secondary).log("Billing setup error: " + result.a);
    }

    /**
     * Only while the manager's context is still alive is the attempt time stored. The holder's
     * listener, if any, then gets the c70 held in primary, not the argument.
     */
    @Override
    public void o(bw7 result) {

        BillingManager manager = (BillingManager) this.secondary;
        if (manager.contextRef.get() != null) {
            SharedPreferences languages = AppPreferences.getLanguagesPreferences((Context) manager.contextRef.get());
            if (languages != null) {
                SharedPreferences.Editor editor = languages.edit();
                editor.putLong("purchases_last_try_time", Calendar.getInstance().getTimeInMillis());
                editor.apply();
            }
            PurchaseListenerHolder holder = manager.purchaseListener;
            if (holder != null) {
                PurchaseResultListener listener = (PurchaseResultListener) holder.listener;
                if (listener != null) {
                    listener.onResult((c70) this.primary);
                }
            }
        }
    }

    /**
     * renderTimeNs is the platform render timestamp in nanoseconds.
     */
    @Override
    public void p(int index, long renderTimeNs) {

        ((MediaCodec) this.primary).releaseOutputBuffer(index, renderTimeNs);
    }

    /**
     * A timeout of 0 never waits; -1 means no input buffer is free right now.
     */
    @Override
    public int q() {

        int num = ((MediaCodec) this.primary).dequeueInputBuffer(0L);
        return num;
    }

    @Override
    public int r(MediaCodec.BufferInfo bufferInfo) {

        int brokenCheck;
        // -3: output buffers changed, ask again.
        do {
            brokenCheck = ((MediaCodec) this.primary).dequeueOutputBuffer(bufferInfo, 0L);
        } while (brokenCheck == -3);

        // Other negative codes, such as -1 for no buffer yet and -2 for a format change, go back
        // to the caller.
        return brokenCheck;
    }

    @Override
    public void s(DatabaseSnapshot snapshot) {

        switch (this.kind) {
            // The wrapper removes itself from the handler before forwarding, so the wrapped
            // listener gets only this snapshot through it.
            case 12:
                ((TaggedHandler) this.secondary).removeListener(this);
                ((PathValueListener) this.primary).s(snapshot);
                return;
            default: {
                Context context = (Context) this.primary;
                // Nothing happens without consent or with a null value. rc equal to 1 on a device
                // that isDenied does not flag logs REFEREE, when the context can, and marks the
                // user as referred on every such snapshot.
                if (AppPrefs.hasConsent(context)) {
                    snapshot.toString();
                    if (snapshot.u() != null) {
                        if (snapshot.h("rc").u() != null && Integer.parseInt(String.valueOf(snapshot.h("rc").u())) == 1
                                && !DeviceUtils.isDenied(context)) {
                            if (context instanceof DownloadCallback) {
                                DownloadCallback downloadCall = (DownloadCallback) context;
                                downloadCall.initAnalytics();
                                Bundle bundle = new Bundle();
                                bundle.putString("value", "1");
                                downloadCall.getAnalytics().logEvent("REFEREE", bundle);
                            }
                            AppPreferences.setReferUserId(context, "referred");
                        }
                        int refsTotalInt;
                        if (snapshot.h("rt").u() != null) {
                            refsTotalInt = Integer.parseInt(String.valueOf(snapshot.h("rt").u()));
                        } else {
                            refsTotalInt = 0;
                        }
                        int viewedInt;
                        if (snapshot.h("rv").u() != null) {
                            viewedInt = Integer.parseInt(String.valueOf(snapshot.h("rv").u()));
                        } else {
                            viewedInt = 0;
                        }
                        // When rt exceeds rv, the difference is added to the per-user referred
                        // count, rt is written back under /rv/, and statistics event 17 is posted;
                        // rt 5 and rv 3 add 2. A non-numeric rc, rt or rv makes parseInt throw.
                        if (refsTotalInt > viewedInt) {
                            int valueInt = refsTotalInt - viewedInt;
                            SharedPreferences languages = AppPreferences.getLanguagesPreferences(context);
                            if (languages != null) {
                                String userDB = AppPreferences.getCurrentUserDb(context);
                                int countInt = languages.getInt("referred_count" + userDB, 0);
                                SharedPreferences.Editor edit = languages.edit();
                                if (edit != null) {
                                    edit.putInt(AnalyticsHelper.join("referred_count", userDB), countInt + valueInt);
                                    edit.apply();
                                }
                            }
                            HashMap map2 = new HashMap<>();
                            map2.put("/rv/", refsTotalInt);
                            ((UpdatableRef) this.secondary).Q(map2);
                            StatisticsHelper.statisticsRunnables(17, ScreenEventBus.b());
                        }
                        // rt, or 0 when it is absent, is stored as the per-user total on every
                        // snapshot that passes the consent and value checks.
                        SharedPreferences languages = AppPreferences.getLanguagesPreferences(context);
                        if (languages != null) {
                            String userDb = AppPreferences.getCurrentUserDb(context);
                            SharedPreferences.Editor edit = languages.edit();
                            if (edit != null) {
                                edit.putInt("referred_total_count" + userDb, refsTotalInt);
                                edit.apply();
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Schedules the kind 8 TaggedRunnable as the INDEX_BACKFILL job with a delay argument of
     * 15000.
     */
    @Override
    public void start() {

        Scheduler2 queue = (Scheduler2) this.primary;
        TaggedRunnable task = new TaggedRunnable(this, (byte) 8);
        queue.schedule(ScheduledJob.INDEX_BACKFILL, 15000L, task);
    }

    @Override
    public void t(GrpcMetadata headers) {

        // An attempt with d above 0 replaces header E with d as text, so d 2 sends "2"; the first
        // attempt, with d 0, leaves the headers unchanged.
        if (((StreamAttempt) this.primary).d > 0) {
            GrpcMetadataKey key = RetryingStream.E;
            headers.a(key);
            headers.f(key, String.valueOf(((StreamAttempt) this.primary).d));
        }
        RetryingStream sMan = (RetryingStream) this.secondary;
        StreamAttempt substream = (StreamAttempt) this.primary;
        GrpcMetadataKey attemptKey = RetryingStream.E;
        Runnable defTas = sMan.n(substream);
        if (defTas != null) {
            sMan.b.execute(defTas);
        }
        // Only the attempt in o.f refills the throttle. Tokens grow by c up to a, retried by
        // compare-and-set until the update sticks or they already equal a; a 1000, c 100 and 950
        // tokens give 1000. The headers are then delivered on executor c.
        if (((RetryingStream) this.secondary).o.f == (StreamAttempt) this.primary) {
            RetryThrottle throttle = ((RetryingStream) this.secondary).m;
            if (throttle != null) {
                AtomicInteger tokens = throttle.d;
                int current;
                int max;
                do {
                    current = tokens.get();
                    max = throttle.a;
                } while (current != max && !tokens.compareAndSet(current, Math.min(throttle.c + current, max)));
            }
            ((RetryingStream) this.secondary).c.execute(new PostLayoutRunnable(this, headers, (byte) 16));
        }
    }

    @Override
    public String toString() {

        // Only kind 16 prints its URL; every other kind falls back to Object's toString.
        if (this.kind == 16) {
            return "Request{url=" + ((HttpUrl) this.primary) + "}";
        } else {
            return super.toString();
        }
    }

    @Override
    public void v(int mode) {

        ((MediaCodec) this.primary).setVideoScalingMode(mode);
    }

    @Override
    public void x(Object data) {

        // Data from a load other than generator.f is ignored.
        GlideSourceGenerator generator = (GlideSourceGenerator) this.secondary;
        ModelLoadData loadData = (ModelLoadData) this.primary;
        ModelLoadData current = generator.f;
        if (current != null && current == loadData) {
            GlideSourceGenerator owner = (GlideSourceGenerator) this.secondary;
            ModelLoadData activeData = (ModelLoadData) this.primary;
            DiskCachePolicy strategy = owner.a.p;
            // Non-null data that the disk strategy accepts for the fetcher's l() value is stored
            // in e. The job is then rescheduled with N0 set to 2 on executor A when U is set, else
            // g. Otherwise the data goes to job.b at once with the source key and g.
            if (data != null && strategy.a(activeData.c.l())) {
                owner.e = data;
                ImageDecodeJob job = owner.b;
                job.N0 = 2;
                GlideEngineJob executors = job.y0;
                (executors.U ? executors.A : executors.g).execute(job);
                return;
            }
            ImageDecodeJob job = owner.b;
            GlideKey sourceKey = activeData.a;
            GlideDataFetcher fetcher = activeData.c;
            job.b(sourceKey, data, fetcher, fetcher.l(), owner.g);
        }
    }

    @Override
    public ByteBuffer y(int index) {

        ByteBuffer buff = ((MediaCodec) this.primary).getInputBuffer(index);
        return buff;
    }

    /**
     * setOutputSurface switches the codec's output surface in place, without reconfiguring it.
     */
    @Override
    public void z(Surface surface) {

        ((MediaCodec) this.primary).setOutputSurface(surface);
    }
}
