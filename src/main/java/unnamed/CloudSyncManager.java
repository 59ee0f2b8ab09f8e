/*
 * Keeps a user's learning data in step between local preferences, local SQLite databases and the
 * "v1"/"users" tree reached through FirestoreClient. Static upload methods check for an auth user
 * from the HostActivity, and usually the signed-in flag, then build a map of slash-separated paths
 * to values, often pairing a value with an "ed" entry set to FirestoreValues.EMPTY_MAP, and write
 * it with setData. Instance methods drive login: startUpload either goes straight to
 * switchUserData or reads the "is"/"cc" document first, and switchUserData either merges the guest
 * databases through mergeLocalDatabases or only switches databases through grantUserAccess.
 * syncAll and finishUpload attach listeners and pull documents newer than locally stored
 * timestamps. The static pendingUploads set is shared by every instance and stops a flower or bee
 * key from being uploaded twice while it is held.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages synchronization of user data with the cloud database.
 *
 * <p>This class handles uploading and downloading of user progress,
 * hints, subscription info, and analytics.</p>
 */
public final class CloudSyncManager {

    // Thread-safe set of upload keys that are currently in flight
    public static final Set<String> pendingUploads = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Set by callers. startUpload and mergeLocalDatabases cast its listener to SyncCallback and
     * call notifyFinished(false) on it; a null holder or null listener turns that report into a
     * no-op.
     */
    public CallbackHolder callback;

    /**
     * Uploads daily learning statistics.
     */
    public static void uploadDailyStats(final Context context) {
        // instanceof is false for null as well as for other Context types, so both return here;
        // the casts below depend on this check.
        if (!(context instanceof HostActivity)) {
            return;
        }
        AppPreferences.getCnlTimestamp(context, "d");

        // Without an auth user nothing is queried and the remote config fetch at the end is
        // skipped too.
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();

        int currentCourseId = AppPrefs.getCourseId(context);

        // Sync daily stats for current course
        long timestamp = AppPreferences.getCnlTimestamp(context, "ds_d_" + currentCourseId);
        // Daily statistics are per course: the reference SqlFormatter.userRef builds from "an" and
        // "ds" is extended with "d" and the course id, so course 5 reads "d" then "5".
        GcTask dailyStatsQuery = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "an", "ds").child("d").child(String.valueOf(currentCourseId));
        DailyStatsListener dailyStatsListener = new DailyStatsListener();
        dailyStatsListener.context = context;
        dailyStatsListener.timestamp = timestamp;
        dailyStatsListener.day = currentCourseId;
        // The query on "ed" starts after the stored timestamp plus one, so a stored 1000 starts
        // after 1001. The listener carries the context, that stored timestamp and the course id in
        // its day field.
        dailyStatsQuery.field("ed").startAfter(timestamp + 1L).get(dailyStatsListener);

        // Sync summary stats
        long summaryTimestamp = AppPreferences.getCnlTimestamp(context, "ds_s");
        // Summary statistics are not split by course; they sit under "s" and use their own stored
        // timestamp key "ds_s".
        GcTask summaryStatsQuery = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "an", "ds").child("s");
        CountListener summaryListener = new CountListener(context, summaryTimestamp);
        summaryStatsQuery.field("ed").startAfter(summaryTimestamp + 1L).get(summaryListener);

        // Fetch remote config
        ConfigFetcher configFetcher = new ConfigFetcher((byte) 19);
        // The config fetch is issued right after the two queries, without waiting for either of
        // them to return.
        configFetcher.fetchRemote(context, new Keyset(configFetcher, context, (byte) 5));
    }

    /**
     * Refreshes the user document in Firestore.
     */
    public static void refreshUserDocument(Context context) {
        // The user comes from FirebaseAuth here rather than from a HostActivity, so no cast of the
        // context is made.
        AuthUser authUser = FirebaseAuth.getInstance().d();
        if (authUser == null) {
            return;
        }
        // The user's document under "app", "c_v1", "u" and the user id is read through c(), and
        // ProfileRefreshListener gets the completed task with the context.
        FirebaseFirestore.b().a("app").h("c_v1").b("u")
                .h(AppPrefs.getUserId(context, authUser))
                .c().addOnCompleteListener(new ProfileRefreshListener(context, (byte) 1));
    }

    /**
     * Uploads trial information.
     */
    public static void uploadTrialId(Context context, int trialPeriod) {
        // The context is cast before any check, so it must be a HostActivity; any other Context
        // type throws ClassCastException.
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null) {
            return;
        }
        // Only the online check guards this write; unlike most uploads here it does not test
        // AppPrefs.isSignedIn.
        if (!AppPrefs.isOnline(context)) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        DocumentRef documentRef = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "is", "cc");
        HashMap<String, Object> trialData = new HashMap<String, Object>();
        // The trial period goes under "/tr/id/" beside "/tr/ed/"; TrialIdListener receives the
        // client, context and user when the write completes.
        trialData.put("/tr/id/", trialPeriod);
        trialData.put("/tr/ed/", FirestoreValues.EMPTY_MAP);
        documentRef.setData(trialData).addOnCompleteListener(
                new TrialIdListener(firestoreClient, context, authUser, (byte) 5));
    }

    /**
     * Resets free hints to zero remotely and locally.
     */
    public static void resetFreeHints(Context context) {
        Integer zero = 0;
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        // The remote reset needs an auth user and the signed-in flag. The local reset below runs
        // whether or not this block does, so a signed-out user still has the local counts zeroed.
        if (authUser != null && AppPrefs.isSignedIn(context)) {
            FirestoreClient firestoreClient = FirestoreClient.getInstance();
            // Both pack entries "/1/" and "/2/" are zeroed in one write, and BonusSuccessListener
            // is attached to the success path only.
            DocumentRef documentRef = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "bo", "fh");
            HashMap<String, Object> bonusFh = new HashMap<String, Object>();
            bonusFh.put("/1/", zero);
            bonusFh.put("/2/", zero);
            documentRef.setData(bonusFh).addOnSuccessListener(
                    new BonusSuccessListener(context, (byte) 2));
        }
        // Clear local hints
        SharedPreferences prefs = context.getSharedPreferences("languages_preferences", 0);
        // A null preferences object or editor skips the local reset without error.
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                editor.putInt("free_hints_values_1", 0);
                editor.putInt("free_hints_values_2", 0);
                editor.apply();
            }
        }
    }

    /**
     * Grants user access by closing the open databases and switching to the given user.
     */
    public static void grantUserAccess(Context context, String userId) {
        // A user already flagged as signed in returns at once, so no database is closed and no
        // user id changes.
        if (AppPrefs.isSignedIn(context)) {
            return;
        }
        // Close all databases
        DatabaseOpener.open(context);
        // DatabaseOpener.open runs before closeAll and its result is not kept.
        DatabaseOpener.closeAll();

        // getInstance is called before the static instance field is read; the helper is closed and
        // the field set to null so the closed helper is not left there.
        DatabaseHelper.getInstance(context);
        BaseDatabaseHelper languagesDb = DatabaseHelper.instance;
        if (languagesDb != null) {
            languagesDb.close();
            DatabaseHelper.instance = null;
        }

        // The progress database is handled the same way through ProgressDatabase.database.
        ProgressDatabase.getInstance(context);
        BaseDatabaseHelper progressDb = ProgressDatabase.database;
        if (progressDb != null) {
            progressDb.close();
            ProgressDatabase.database = null;
        }

        // Update current user
        AppPreferences.setCurrentUserDb(context, userId);
        // The current database name and the current user id are both set to the same userId.
        AppPreferences.setCurrentUserId(context, userId);

        // Update user access flag
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                // The key is built from getCurrentUserDb read after setCurrentUserDb ran; for
                // userId "u1", if the getter returns that stored name, the key is
                // "user_access_u1".
                String dbKey = "user_access_" + AppPreferences.getCurrentUserDb(context);
                editor.putBoolean(dbKey, true);
                editor.apply();
            }
        }
    }

    /**
     * Uploads country information.
     */
    public static void uploadCountryInfo(Context context, String countryCode, String ipAddress) {
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null) {
            return;
        }
        // An auth user and the signed-in flag are both required; otherwise nothing is written.
        if (!AppPrefs.isSignedIn(context)) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        DocumentRef documentRef = firestoreClient.collection("v1").child("users")
                .child(AppPrefs.getUserId(context, authUser))
                .child("cg");
        HashMap<String, Object> updateData = new HashMap<String, Object>();
        // A null country code leaves "/ct/country/" out of the map, while "/ct/ip/" is put in
        // every call, even when ipAddress is null.
        if (countryCode != null) {
            updateData.put("/ct/country/", countryCode);
        }
        updateData.put("/ct/ip/", ipAddress);
        updateData.put("/ct/ed/", FirestoreValues.EMPTY_MAP);
        documentRef.setData(updateData);
    }

    /**
     * Uploads course progress.
     */
    public static void uploadCourseProgress(final AppActivity activity, int lessonId, int unitId, float totalProgress) {
        // NaN and infinite values are logged and dropped first; zero or negative progress and a
        // signed-out user return silently at the next check.
        if (Float.isNaN(totalProgress) || Float.isInfinite(totalProgress)) {
            Log.e("uploadCourseProgress", "Invalid totalProgress value: " + totalProgress);
            return;
        }
        if (totalProgress <= 0.0F || !AppPrefs.isSignedIn(activity)) {
            return;
        }
        NumberFormat.getNumberInstance().setMaximumFractionDigits(3);
        // The activity must also be a HostActivity for this cast to succeed.
        AuthUser authUser = ((HostActivity) activity).getAuthUser();
        if (authUser == null) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        DocumentRef documentRef = firestoreClient.collection("v1").child("users")
                .child(AppPrefs.getUserId(activity, authUser))
                .child("is").child("cp");
        // Lesson and unit ids form one key: lessonId 3 with unitId 7 gives "3_7", so progress goes
        // under the key joined from "/", "3_7" and "/pr/", with "/3_7/ed/" beside it.
        String docKey = lessonId + "_" + unitId;
        HashMap<String, Object> updateData = new HashMap<String, Object>();
        updateData.put(IndexListBuilder.join("/", docKey, "/pr/"), totalProgress);
        updateData.put("/" + docKey + "/ed/", FirestoreValues.EMPTY_MAP);
        documentRef.setData(updateData);
    }

    /**
     * Uploads subscription price.
     */
    public static void uploadSubscriptionPrice(Context context) {
        // Without a FirebaseAuth user nothing happens, locally or remotely.
        AuthUser user = FirebaseAuth.getInstance().d();
        if (user != null) {
            // 20000 is both the default and the lower bound applied below.
            int price = 20000;

            if (context != null) {
                // The price comes from the "Subscription" remote config JSON when present; a
                // missing or null "subs_flower_price" keeps the default, and JSON that fails to
                // parse resets to it.
                String fromPrefs = AppPreferences.getRemoteConfigJson(context, "Subscription");
                if (fromPrefs != null) {
                    try {
                        JSONObject subscription = new JSONObject(fromPrefs);
                        if (!subscription.isNull("subs_flower_price")) {
                            price = subscription.getInt("subs_flower_price");
                        }
                    } catch (JSONException e) {
                        e.getMessage();
                        price = 20000;
                    }
                }
            }

            // Math.max stops any lower value from going out: a configured 15000 becomes 20000,
            // while 25000 stays 25000.
            int finalPrice = Math.max(price, 20000);

            FirebaseFirestore db = FirebaseFirestore.b();
            Map<String, Object> profile = new HashMap<String, Object>();
            profile.put("subs_flower_price", finalPrice);
            Map<String, Object> updates = new HashMap<String, Object>();
            updates.put("profile", profile);

            // The price is sent inside a "profile" map to the user's document under "app", "c_v1",
            // "u", with WriteOptions.MERGE passed to the write.
            db.a("app").h("c_v1").b("u").h(AppPrefs.getUserId(context, user))
                    .d(updates, WriteOptions.MERGE);

            // The same final price is stored locally as "flowers_subscription_price" straight
            // away, without waiting for the remote write.
            SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    editor.putInt("flowers_subscription_price", finalPrice);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Uploads bonus hints.
     */
    public static void uploadBonusHints(int beesHint, Context context, int flowersHint) {
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null) {
            return;
        }
        if (!AppPrefs.isSignedIn(context)) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        // Pass 0 handles beesHint as pack type 1 and pass 1 handles flowersHint as pack type 2; a
        // zero count skips its pass. With beesHint 3 and flowersHint 0 only one write is made,
        // putting "1/" to FirestoreValues.fromInt(3).
        for (int i = 0; i < 2; i++) {
            boolean isBees = (i == 0 && beesHint != 0) || (i == 1 && flowersHint != 0);
            if (isBees) {
                int packType = i == 0 ? 1 : 2;
                int hintCount = i == 0 ? beesHint : flowersHint;
                AppPreferences.getHintsTemp(context, packType);
                DocumentRef documentRef = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "bo", "hi");
                HashMap<String, Object> hiData = new HashMap<String, Object>();
                hiData.put(packType + "/", FirestoreValues.fromInt(hintCount));
                // Each pack is its own write, and BonusUploadListener gets the pack type, context
                // and count on completion.
                documentRef.setData(hiData).addOnCompleteListener(
                        new BonusUploadListener(packType, context, hintCount));
            }
        }
    }

    /**
     * Uploads a category value.
     */
    public static void uploadCategoryValue(final Context context, final String category, int subCategory, int detailId, Object value) {
        // Three gates: a HostActivity context, an auth user and the signed-in flag; failing any
        // one returns without a write.
        if (!(context instanceof HostActivity)) {
            return;
        }
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null) {
            return;
        }
        if (!AppPrefs.isSignedIn(context)) {
            return;
        }
        int currentCourseId = AppPrefs.getCourseId(context);
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        DocumentRef documentRef = firestoreClient.collection("v1").child("users")
                .child(AppPrefs.getUserId(context, authUser))
                .child("cg");

        HashMap<String, Object> updateData = new HashMap<String, Object>();
        // category must not be null, since a switch on a null String throws NullPointerException.
        // Cases match exactly; every other string falls to default.
        switch (category) {
            case "t":
                // Only an int[] is written for "t"; any other type leaves updateData empty, and
                // setData below still runs with that map.
                if (value instanceof int[]) {
                    int[] times = (int[]) value;
                    // For course 4 the key is "/go/4/t/", so time values sit inside the current
                    // course's "go" branch.
                    updateData.put("/go/" + AppPrefs.getCourseId(context) + "/" + category + "/", ArrayValues.fromIntArray(times));
                    updateData.put("/go/ed/", FirestoreValues.EMPTY_MAP);
                }
                break;
            case "ga":
                // A List for "ga" is stored as given under the key joined from "/cg/", "ga" and
                // "/"; other types add nothing.
                if (value instanceof List) {
                    List gaList = (List) value;
                    updateData.put(IndexListBuilder.join("/cg/", category, "/"), gaList);
                    updateData.put("/cg/ed/", FirestoreValues.EMPTY_MAP);
                }
                break;
            case "go":
            case "js":
            case "kb":
            case "la":
            case "sf":
            case "sm":
            case "tr":
                // These seven settings are stored per course at the path SqlFormatter.joinPath
                // builds from the course id, the category and "/st/", plus one ed entry for the
                // category, such as "/kb/ed/" for "kb".
                updateData.put(
                        SqlFormatter.joinPath(currentCourseId, "/", category, "/", "/st/"),
                        value
                );
                updateData.put("/" + category + "/ed/", FirestoreValues.EMPTY_MAP);
                break;
            case "ir":
                // subCategory 0 writes under a "/f/" suffix; any other value appends the
                // subCategory and detailId to the built path, so subCategory 2 with detailId 9
                // adds "2/9/".
                if (subCategory == 0) {
                    updateData.put(
                            SqlFormatter.joinPath(currentCourseId, "/", category, "/", "/f/"),
                            value
                    );
                } else {
                    StringBuilder pathBuilder = AnalyticsLogger.buildPath(currentCourseId, "/", category, "/", "/");
                    updateData.put(
                            pathBuilder.append(subCategory).append("/").append(detailId).append("/").toString(),
                            value
                    );
                }
                updateData.put(IndexListBuilder.join("/", category, "/ed/"), FirestoreValues.EMPTY_MAP);
                break;
            case "rs":
                // "rs" lives in the current course's "go" branch, such as "/go/4/rs/" for course
                // 4, and stamps "/go/ed/" rather than an ed entry of its own.
                updateData.put("/go/" + AppPrefs.getCourseId(context) + "/" + category + "/", value);
                updateData.put("/go/ed/", FirestoreValues.EMPTY_MAP);
                break;
            default:
                // equalsIgnoreCase lets "SR" or "Sr" reach this branch, since the cases above
                // match exactly. subCategory 2 or 3 appends, for example, "2/st/" to the
                // course-scoped path; other values write the flat "/sr/st/".
                if (category.equalsIgnoreCase("sr")) {
                    if (subCategory == 2 || subCategory == 3) {
                        StringBuilder pathBuilder = AnalyticsLogger.buildPath(currentCourseId, "/", category, "/", "/");
                        updateData.put(pathBuilder.append(subCategory).append("/st/").toString(), value);
                    } else {
                        updateData.put("/" + category + "/st/", value);
                    }
                } else {
                    // Every other category, such as "nl" or "ua", needs an Integer value; another
                    // type throws ClassCastException here, before any write.
                    updateData.put(IndexListBuilder.join("/", category, "/st/"), (Integer) value);
                }
                updateData.put(IndexListBuilder.join("/", category, "/ed/"), FirestoreValues.EMPTY_MAP);
                break;
        }
        updateData.toString();
        // CategoryListener receives the value, context, document and category once the write
        // completes.
        documentRef.setData(updateData).addOnCompleteListener(
                new CategoryListener(value, context, documentRef, category));
    }

    /**
     * Uploads the user's new native language as category "nl". A null code sends nothing; a null
     * or non-host context is turned away by uploadCategoryValue.
     */
    public static void onNativeLanguageChanged(Context context, Integer languageCode) {
        if (languageCode != null) {
            // "nl" matches no case, so it takes the default branch, whose Integer cast this
            // Integer argument satisfies.
            uploadCategoryValue(context, "nl", 0, 0, languageCode);
        }
    }

    /**
     * Synchronizes progress counter.
     */
    public final void syncProgressCounter(final Context context) {
        // The auth user is the only gate here; the signed-in flag is not tested.
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser != null) {
            long timestamp = AppPreferences.getCnlTimestamp(context, "cp");
            GcTask progressQuery = SqlFormatter.userRef(
                    context, authUser, FirestoreClient.getInstance().collection("v1").child("users"), "is", "cp");
            CountListener progressListener = new CountListener(this, context, timestamp);
            // Documents under "is"/"cp" are read from one past the stored "cp" timestamp;
            // CountListener also gets this manager, unlike the summary query in uploadDailyStats.
            progressQuery.field("ed").startAfter(timestamp + 1L).get(progressListener);
        }
    }

    /**
     * Synchronizes all user data: settings, listeners, and progress.
     */
    public final void syncAll(Context context, int source) {
        // One ResultHolder per call is shared with the dispatcher registered on the "cg"/"rf"
        // reference.
        ResultHolder resultHolder = new ResultHolder();
        HostActivity hostActivity = (HostActivity) context;
        final AuthUser authUser = hostActivity.getAuthUser();

        if (authUser != null) {
            FirestoreClient firestoreClient = FirestoreClient.getInstance();
            DocumentRef docRef = SqlFormatter.userRef(context, authUser, firestoreClient.collection("v1").child("users"), "cg", "rf");
            TaggedDispatcher dispatcher = new TaggedDispatcher(resultHolder, context, docRef);
            docRef.addListener(dispatcher);
        }

        // Sources 2 and 4 ask FragmentHolder for a progress sync and, at the end, go through
        // finishUpload.
        boolean needProgressSync = (source == 4 || source == 2);
        final AuthUser authUser2 = hostActivity.getAuthUser();

        if (authUser2 != null) {
            FirestoreClient firestoreClient2 = FirestoreClient.getInstance();
            DocumentRef userDoc = firestoreClient2.collection("v1").child("users").child(AppPrefs.getUserId(context, authUser2));

            FragmentHolder fragmentHolder = new FragmentHolder(needProgressSync, context);
            // Each of "ex", "ea" and "bo" gets one listener object registered twice, through
            // addSnapshotListener and addListener.
            userDoc.child("ex").addSnapshotListener(fragmentHolder);
            userDoc.child("ex").addListener(fragmentHolder);

            AdStateListener adListener = new AdStateListener(context, false);
            userDoc.child("ea").addSnapshotListener(adListener);
            userDoc.child("ea").addListener(adListener);

            BillingListener billingListener = new BillingListener(context);
            userDoc.child("bo").addSnapshotListener(billingListener);
            userDoc.child("bo").addListener(billingListener);
        }

        int hintsTemp1 = AppPreferences.getHintsTemp(context, 1);
        int hintsTemp2 = AppPreferences.getHintsTemp(context, 2);
        // Pending hint counts from temp preferences are pushed when either is non-zero;
        // uploadBonusHints skips a zero pack itself.
        if (hintsTemp1 != 0 || hintsTemp2 != 0) {
            if (context instanceof HostActivity) {
                uploadBonusHints(hintsTemp1, context, hintsTemp2);
            }
        }

        int flowersTemp = AppPreferences.getFlowersTemp(context);
        int beesTemp1 = AppPreferences.getBeesTemp(AppPrefs.getCourseId(context), context, 1);
        int beesTemp2 = AppPreferences.getBeesTemp(AppPrefs.getCourseId(context), context, 2);
        int beesTemp3 = AppPreferences.getBeesTemp(AppPrefs.getCourseId(context), context, 3);

        // App 1 is sent with the flowers temp count whenever the context is a HostActivity; apps 2
        // and 3 go only with a non-zero bee count and no flowers. uploadBees then drops any value
        // of zero or less. Each call uses a new CloudSyncManager.
        if (context instanceof HostActivity) {
            new CloudSyncManager().uploadBees(context, AppPrefs.getCourseId(context), 1, flowersTemp, beesTemp1);
        }
        if (beesTemp2 != 0) {
            new CloudSyncManager().uploadBees(context, AppPrefs.getCourseId(context), 2, 0, beesTemp2);
        }
        if (beesTemp3 != 0) {
            new CloudSyncManager().uploadBees(context, AppPrefs.getCourseId(context), 3, 0, beesTemp3);
        }

        final AuthUser authUser3 = hostActivity.getAuthUser();
        if (authUser3 != null) {
            int courseId = AppPrefs.getCourseId(context);
            FirestoreClient firestoreClient3 = FirestoreClient.getInstance();
            GcTask settingQuery = firestoreClient3.collection("v1").child("users")
                    .child(AppPrefs.getUserId(context, authUser3))
                    .child("cg");
            GameSettings gameSettings = AppPreferences.getGameSettingsForCurrentUser(context).toGameSettings();
            // Settings under "cg" are read from one past the stored "cg" timestamp;
            // SettingsListener is also given the current local game settings and the course id.
            long settingTimestamp = AppPreferences.getCnlTimestamp(context, "cg");
            SettingsListener settingsListener = new SettingsListener(this, context, settingTimestamp, gameSettings, courseId);
            settingQuery.field("ed").startAfter(settingTimestamp + 1L).get(settingsListener);
        }

        if (context != null) {
            AuthUser authUser4 = ((HostActivity) context).getAuthUser();
            if (authUser4 != null) {
                DocumentRef userDoc = FirestoreClient.getInstance().collection("v1").child("users")
                        .child(AppPrefs.getUserId(context, authUser4))
                        .child("an");
                HashMap<String, Object> logoutData = new HashMap<String, Object>();
                Map emptyMap = FirestoreValues.EMPTY_MAP;
                // Both "/ls/" and "/pl/an/" in the "an" document are set to
                // FirestoreValues.EMPTY_MAP; nothing is read back.
                logoutData.put("/ls/", emptyMap);
                logoutData.put("/pl/an/", emptyMap);
                userDoc.setData(logoutData);
            }
        }

        // Source 4 or 2 clears the sync-status flags for apps 1 to 3 and runs finishUpload with
        // the last app id; source 1 does nothing more; any other source syncs the progress counter
        // and daily stats directly.
        if (source == 4 || source == 2) {
            int courseIdForSync = AppPrefs.getCourseId(context);
            AppPreferences.setSynchronizationStatus(context, courseIdForSync, 1, false);
            AppPreferences.setSynchronizationStatus(context, courseIdForSync, 2, false);
            AppPreferences.setSynchronizationStatus(context, courseIdForSync, 3, false);
            int lastAppId = AppPreferences.getLastApp(context);
            finishUpload(lastAppId, context, source);
        } else if (source != 1) {
            syncProgressCounter(context);
            uploadDailyStats(context);
        }
    }

    /**
     * Switches user database and merges local data.
     */
    public final void switchUserData(int type, Context context, String userId, boolean isNewOrFirstLogin) {
        // Any exception in this block is caught and only its message read, so every step after the
        // failing one, including the call at the end, is skipped.
        try {
            // getDatabasePath("A") is used only for its parent directory, where the guest database
            // file is looked up.
            String string = context.getDatabasePath("A").getParent();
            File file = new File(string + "//languages_user_data.db");
            // Three outcomes: no guest file only switches databases; a guest file with
            // isNewOrFirstLogin merges it into the user's data; a guest file otherwise switches
            // databases and reloads user state.
            if (file.exists()) {
                if (isNewOrFirstLogin) {
                    AppPreferences.setNotificationEarningFbLike(context, 0);
                    AppPreferences.setNotificationEarningFbShare(context, 0);
                    AppPreferences.setNotificationEarningInsFollow(context, 0);
                    SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
                    if (preferences != null) {
                        SharedPreferences.Editor edit = preferences.edit();
                        if (edit != null) {
                            edit.putInt("pref_notification_earning_ins_share", 0);
                            edit.apply();
                        }
                    }
                    // Opens the database; the result is unused
                    DatabaseOpener.open(context);
                    mergeLocalDatabases(type, context, userId);
                } else {
                    // Types 1 and 4 clear the first-run flag before the switch.
                    if (type == 1 || type == 4) {
                        AppPrefs.setFirstRun(context, false);
                    }
                    grantUserAccess(context, userId);
                    SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
                    int age = 0;
                    if (prefs != null) {
                        age = prefs.getInt("user_age", 0);
                    }
                    // A stored age above zero is read again and uploaded as category "ua"; zero or
                    // a missing value sends nothing.
                    if (age > 0) {
                        SharedPreferences prefs2 = AppPreferences.getLanguagesPreferences(context);
                        int age2 = 0;
                        if (prefs2 != null) {
                            age2 = prefs2.getInt("user_age", 0);
                        }
                        uploadCategoryValue(context, "ua", 0, 0, age2);
                    }
                    AppPreferences.setHotOffer(context, 0L);
                    // The hot offer and the stored "ac" and "tr" timestamps are reset to 0 before
                    // loadUserState runs.
                    AppPreferences.setCnlTimestamp(0L, context, "ac");
                    AppPreferences.setCnlTimestamp(0L, context, "tr");
                    loadUserState(context, type);
                }
            } else {
                grantUserAccess(context, userId);
            }
            // Runs after whichever branch above: a new or first login uploads the subscription
            // price, any other refreshes the user document.
            if (isNewOrFirstLogin) {
                uploadSubscriptionPrice(context);
            } else {
                refreshUserDocument(context);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Finishes data upload and advances level progression.
     */
    public final void finishUpload(int lastApp, Context context, int uploadType) {
        int currentCourseId = AppPrefs.getCourseId(context);
        // The progress counter is synced on every call; daily stats are skipped for uploadType 4.
        syncProgressCounter(context);
        if (uploadType != 4) {
            uploadDailyStats(context);
        }
        // Daily challenge words are downloaded only when AppPrefs reports the daily item due for
        // the current course.
        if (AppPrefs.isDailyDue(context, currentCourseId)) {
            new DailyChallenge((byte) 19, false).downloadChallengeWords(context, AppPrefs.getCourseId(context));
        }

        LevelProgressManager checker = new LevelProgressManager();
        ActivityAdListener onLevelStartedListener = new ActivityAdListener(currentCourseId, context, uploadType);
        LevelStateHandler levelStateHandler = checker.levelState;
        // The checker's level-state handler is created only when it has none, and its target is
        // set to the listener holding the course id, context and upload type before run starts.
        if (levelStateHandler == null) {
            levelStateHandler = new LevelStateHandler((byte) 25);
            checker.levelState = levelStateHandler;
        }
        levelStateHandler.target = onLevelStartedListener;
        // run receives the course id, the last app id and the constant 2.
        checker.run(context, currentCourseId, lastApp, 2);
    }

    /**
     * Starts the data upload process.
     */
    public final void startUpload(final AppActivity activity, final boolean skipDbMerge, final int mode) {
        // A launch count of zero skips the whole upload and only reports notifyFinished(false)
        // through the callback when one is set.
        if (AppPrefs.getLaunchCount(activity) != 0) {
            AuthUser authUser2 = ((HostActivity) activity).getAuthUser();
            if (authUser2 != null) {
                AppPrefs.getUserId(activity, authUser2);
                SharedPreferences prefs;
                // skipDbMerge or a pending old-app-data flag goes straight to switchUserData as a
                // new or first login. The condition short-circuits, so preferences are fetched
                // only when hasOldAppData is true.
                if (skipDbMerge || (AppPrefs.hasOldAppData(activity) && (prefs = AppPreferences.getLanguagesPreferences(activity)) != null && prefs.getBoolean("need_to_upload_old_app_data", false))) {
                    switchUserData(mode, activity, AppPrefs.getUserId(activity, authUser2), true);
                    return;
                }
                // Otherwise the "is"/"cc" document is read first, and SyncListener is given the
                // mode, this manager, the activity and the user.
                GcTask getUserDoc = FirestoreClient.getInstance().collection("v1").child("users")
                        .child(AppPrefs.getUserId(activity, authUser2)).child("is").child("cc");

                SyncListener syncListener = new SyncListener(mode, this, activity, authUser2);
                // Run the read on a copy of the query with its mode set explicitly
                QueryBuilder queryBuilder = ((QueryBuilder) getUserDoc.builder).build();
                queryBuilder.mode = Mode.DEFAULT;
                GcTask.prepare(queryBuilder);
                new GcTask((byte) 12, (ClientRef) getUserDoc.client, (OptionsRef) getUserDoc.options, queryBuilder, true).get(syncListener);
            }
        } else {
            CallbackHolder holder = this.callback;
            if (holder != null) {
                SyncCallback listener = (SyncCallback) holder.listener;
                if (listener != null) {
                    listener.notifyFinished(false);
                }
            }
        }
    }

    /**
     * Merges the local guest databases into the signed-in user's data and uploads it.
     */
    public final void mergeLocalDatabases(int type, Context context, String userId) {
        Integer one = 1;
        // Settings and course id are captured before grantUserAccess switches the current user, so
        // the values restored further down are the ones in effect before the switch.
        GameSettings settings = AppPreferences.getGameSettingsForCurrentUser(context).toGameSettings();
        int currentCourseId = AppPrefs.getCourseId(context);

        // Switch to the user's databases
        grantUserAccess(context, userId);

        // Each of the three databases follows one pattern: attach the guest file under a schema
        // name, copy each table in, empty the guest tables, mark the transaction successful, then
        // detach.
        BaseDatabaseHelper languagesDb = DatabaseOpener.open(context);
        if (languagesDb != null) {
            try {
                languagesDb.attach(context, "languages_user_data");
                languagesDb.db.beginTransaction();
                // Inserts come before deletes, so guest rows are removed only after being copied
                // in the same transaction; INSERT with SELECT * needs both tables to have the same
                // column count and order.
                languagesDb.execute("INSERT INTO Notifications SELECT * FROM languages_user_data.Notifications");
                languagesDb.execute("INSERT INTO alphabetWordsState SELECT * FROM languages_user_data.alphabetWordsState");
                languagesDb.execute("INSERT INTO alphabetWrongExceptions SELECT * FROM languages_user_data.alphabetWrongExceptions");
                languagesDb.execute("INSERT INTO progressAbc SELECT * FROM languages_user_data.progressAbc");
                languagesDb.execute("INSERT INTO progressWords SELECT * FROM languages_user_data.progressWords");
                languagesDb.execute("INSERT INTO progressPhrases SELECT * FROM languages_user_data.progressPhrases");
                languagesDb.execute("INSERT INTO earnings SELECT * FROM languages_user_data.earnings");
                languagesDb.execute("INSERT INTO hints SELECT * FROM languages_user_data.hints");
                languagesDb.execute("INSERT INTO Courses SELECT * FROM languages_user_data.Courses");
                languagesDb.execute("DELETE FROM languages_user_data.alphabetWordsState");
                languagesDb.execute("DELETE FROM languages_user_data.alphabetWrongExceptions");
                languagesDb.execute("DELETE FROM languages_user_data.progressAbc");
                languagesDb.execute("DELETE FROM languages_user_data.progressWords");
                languagesDb.execute("DELETE FROM languages_user_data.progressPhrases");
                languagesDb.execute("DELETE FROM languages_user_data.earnings");
                languagesDb.execute("DELETE FROM languages_user_data.hints");
                // Courses in the guest file keep only the current course's row: with
                // currentCourseId 5, rows whose LanguageID is not 5 are deleted.
                languagesDb.execute("DELETE FROM languages_user_data.Courses where LanguageID != " + currentCourseId);
                // The success mark is set only after every statement has run; an exception before
                // it leaves the transaction to be ended without it.
                languagesDb.db.setTransactionSuccessful();
                languagesDb.detach(context, "languages_user_data");
            } catch (Exception e) {
                // A failed merge is rolled back below
            } finally {
                // inTransaction guards endTransaction so it is called only while a transaction is
                // still open.
                if (languagesDb.db.inTransaction()) {
                    languagesDb.db.endTransaction();
                }
            }
        }

        BaseDatabaseHelper dailyDb = DatabaseHelper.getInstance(context);
        if (dailyDb != null) {
            try {
                dailyDb.attach(context, "D_languages_user_data");
                dailyDb.db.beginTransaction();
                // The daily database alternates insert and delete per table, all inside one
                // transaction.
                dailyDb.execute("INSERT INTO streakShield SELECT * FROM D_languages_user_data.streakShield");
                dailyDb.execute("DELETE FROM D_languages_user_data.streakShield");
                dailyDb.execute("INSERT INTO yearDuration SELECT * FROM D_languages_user_data.yearDuration");
                dailyDb.execute("DELETE FROM D_languages_user_data.yearDuration");
                dailyDb.execute("INSERT INTO shields SELECT * FROM D_languages_user_data.shields");
                dailyDb.execute("DELETE FROM D_languages_user_data.shields");
                dailyDb.db.setTransactionSuccessful();
                dailyDb.detach(context, "D_languages_user_data");
            } catch (Exception e) {
                // A failed merge is rolled back below
            } finally {
                if (dailyDb.db.inTransaction()) {
                    dailyDb.db.endTransaction();
                }
            }
        }

        BaseDatabaseHelper progressDb = ProgressDatabase.getInstance(context);
        if (progressDb != null) {
            try {
                progressDb.attach(context, "P_languages_user_data");
                progressDb.db.beginTransaction();
                // Progress tables copy all three first and delete all three after.
                progressDb.execute("INSERT INTO levelProgress SELECT * FROM P_languages_user_data.levelProgress");
                progressDb.execute("INSERT INTO totalProgress SELECT * FROM P_languages_user_data.totalProgress");
                progressDb.execute("INSERT INTO dashboardProgress SELECT * FROM P_languages_user_data.dashboardProgress");
                progressDb.execute("DELETE FROM P_languages_user_data.levelProgress");
                progressDb.execute("DELETE FROM P_languages_user_data.totalProgress");
                progressDb.execute("DELETE FROM P_languages_user_data.dashboardProgress");
                progressDb.db.setTransactionSuccessful();
                progressDb.detach(context, "P_languages_user_data");
            } catch (Exception e) {
                // A failed merge is rolled back below
            } finally {
                if (progressDb.db.inTransaction()) {
                    progressDb.db.endTransaction();
                }
            }
        }

        // Restore the game settings captured before the switch
        AppPreferences.setNumber(context, "so", one);
        AppPreferences.setNumber(context, "sr", settings.srValue);
        AppPreferences.setNumber(context, "ch", settings.chValue);
        AppPreferences.saveGameSettingValue(context, currentCourseId, "la", settings.laValue);
        AppPreferences.saveGameSettingValue(context, currentCourseId, "js", settings.jsValue);
        AppPreferences.saveGameSettingValue(context, currentCourseId, "sm", settings.smValue);
        AppPreferences.saveGameSettingValue(context, currentCourseId, "tr", settings.getTrValue(context));
        AppPreferences.saveGameSettingValue(context, currentCourseId, "kb", settings.kbValue);
        AppPreferences.setNumber(context, "dp", settings.dpValue);
        AppPreferences.setNumber(context, "cg", settings.cgValue);

        SharedPreferences prefs;
        // With old-app data still pending, flower, bee and hint counts go to temp preferences for
        // later upload; otherwise flowers and bees are written remotely now.
        if (AppPrefs.hasOldAppData(context)
                && (prefs = AppPreferences.getLanguagesPreferences(context)) != null
                && prefs.getBoolean("need_to_upload_old_app_data", false)) {
            SharedPreferences flowerPrefs = AppPreferences.getLanguagesPreferences(context);
            int flowerCount = flowerPrefs != null ? flowerPrefs.getInt("flowers_languages_user_data.db", 0) : 0;
            // Element 1 of each loadBonusCounts result is taken as the count for apps 1, 2 and 3,
            // and only positive counts are added.
            int beeCount1 = BonusCounter.loadBonusCounts(currentCourseId, context, 1)[1];
            int beeCount2 = BonusCounter.loadBonusCounts(currentCourseId, context, 2)[1];
            int beeCount3 = BonusCounter.loadBonusCounts(currentCourseId, context, 3)[1];
            AppPreferences.setFlowersTemp(context, flowerCount);
            if (beeCount1 > 0) {
                AppPreferences.addBeesTemp(context, currentCourseId, 1, beeCount1);
            }
            if (beeCount2 > 0) {
                AppPreferences.addBeesTemp(context, currentCourseId, 2, beeCount2);
            }
            if (beeCount3 > 0) {
                AppPreferences.addBeesTemp(context, currentCourseId, 3, beeCount3);
            }
            int[] settingsHints = SettingsUtils.getSettingCounts(context);
            int[] flowerHints = FlowerCounter.getFlowerCounts(context);
            // Each pack keeps the larger of the two hint sources: settings 3 and flowers 5 for
            // pack 1 add 5.
            AppPreferences.addHintsTemp(1, context, Math.max(settingsHints[0], flowerHints[0]));
            AppPreferences.addHintsTemp(2, context, Math.max(settingsHints[1], flowerHints[1]));
        } else {
            // Flowers are set locally from the guest counter first, and the "/fl/" write below
            // reads them back through getFlowers.
            SharedPreferences flowerPrefs = AppPreferences.getLanguagesPreferences(context);
            AppPreferences.setFlowers(context, flowerPrefs != null ? flowerPrefs.getInt("flowers_languages_user_data.db", 0) : 0);
            Integer zero = 0;
            AuthUser authUser = ((HostActivity) context).getAuthUser();
            if (authUser != null && AppPrefs.isSignedIn(context)) {
                FirestoreClient firestoreClient = FirestoreClient.getInstance();
                DocumentRef earningsRef = firestoreClient.collection("v1").child("users")
                        .child(AppPrefs.getUserId(context, authUser)).child("ea");
                HashMap<String, Object> flowerData = new HashMap<String, Object>();
                flowerData.put("/fl/", FirestoreValues.fromInt(AppPreferences.getFlowers(context)));
                earningsRef.setData(flowerData);

                DocumentRef beesRef = firestoreClient.collection("v1").child("users")
                        .child(AppPrefs.getUserId(context, authUser)).child("ex");
                ArrayList<Earnings> earningsList = new ArrayList<Earnings>();
                // Each earnings row gives its own write under "ex", keyed from the row's course
                // id, app id and "/be/".
                Cursor cursor = DatabaseOpener.open(context).query("Select courseID, appID, bees from earnings");
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            earningsList.add(new Earnings(cursor.getInt(0), cursor.getInt(1), cursor.getInt(2)));
                            cursor.moveToNext();
                        }
                    }
                    cursor.close();
                }
                if (!earningsList.isEmpty()) {
                    for (Earnings earnings : earningsList) {
                        HashMap<String, Object> beeData = new HashMap<String, Object>();
                        StringBuilder coursePath = new StringBuilder("/").append(earnings.courseId).append("/");
                        beeData.put(AnalyticsHelper.joinWithSuffix(earnings.appId, "/be/", coursePath), earnings.bees);
                        beesRef.setData(beeData);
                    }
                } else {
                    // With no earnings rows, zero bees for apps 1, 2 and 3 of the current course
                    // are written in one map.
                    int defaultCourseId = AppPrefs.getCourseId(context);
                    HashMap<String, Object> beeData = new HashMap<String, Object>();
                    beeData.put("/" + defaultCourseId + "/1/be/", zero);
                    beeData.put("/" + defaultCourseId + "/2/be/", zero);
                    beeData.put("/" + defaultCourseId + "/3/be/", zero);
                    beesRef.setData(beeData);
                }
            }
            // Hint temp counts are pushed only when a flower count is positive and at least one
            // temp count is non-zero.
            int[] flowerHints = FlowerCounter.getFlowerCounts(context);
            if (flowerHints[0] > 0 || flowerHints[1] > 0) {
                int hint1 = AppPreferences.getHintsTemp(context, 1);
                int hint2 = AppPreferences.getHintsTemp(context, 2);
                if ((hint1 != 0 || hint2 != 0) && context instanceof HostActivity) {
                    uploadBonusHints(hint1, context, hint2);
                }
            }
        }

        // Reset the guest flowers counter
        SharedPreferences resetPrefs = AppPreferences.getLanguagesPreferences(context);
        if (resetPrefs != null) {
            SharedPreferences.Editor editor = resetPrefs.edit();
            if (editor != null) {
                editor.putInt("flowers_languages_user_data.db", 0);
                editor.apply();
            }
        }

        AppPrefs.isSignedIn(context);
        // The course status write, remote sync, trial upload, callback report and download event
        // all need the device to be online.
        if (AppPrefs.isOnline(context)) {
            AuthUser authUser = ((HostActivity) context).getAuthUser();
            if (authUser != null && AppPrefs.isSignedIn(context)) {
                ArrayList<Integer> activeCourses = new InfoGoalListener(context, false).collectIds();
                // An empty id list falls back to the current course, so at least one course is
                // marked. With ids 3 and 7 the map gets "/3/st/" and "/7/st/" set to 1, each with
                // an ed entry.
                if (activeCourses.isEmpty()) {
                    activeCourses.add(Integer.valueOf(AppPrefs.getCourseId(context)));
                }
                DocumentRef infoDocRef = SqlFormatter.userRef(context, authUser, FirestoreClient.getInstance().collection("v1").child("users"), "is", "cs");
                HashMap<String, Object> updateData = new HashMap<String, Object>();
                for (Integer courseId : activeCourses) {
                    updateData.put("/" + courseId + "/st/", one);
                    updateData.put("/" + courseId + "/ed/", FirestoreValues.EMPTY_MAP);
                }
                infoDocRef.setData(updateData);
            }
            new DataSyncHelper(context).runSync(context, AppPrefs.getCourseId(context));
            uploadTrialId(context, AppPreferences.getTrialId(context));
            CallbackHolder holder = this.callback;
            if (holder != null) {
                SyncCallback listener = (SyncCallback) holder.listener;
                if (listener != null) {
                    // The callback hears notifyFinished(false) here, before the settings upload
                    // and state load below have run.
                    listener.notifyFinished(false);
                }
            }
            // DownloadCheckEvent(1) is posted on the default dispatcher after the callback report.
            EventDispatcher.getDefault().post(new DownloadCheckEvent(1));
        }

        AuthUser authUser = ((HostActivity) context).getAuthUser();
        // The full settings snapshot, read after the restore steps above, goes to "cg" in one map.
        if (authUser != null && AppPrefs.isSignedIn(context)) {
            DocumentRef settingsDocRef = FirestoreClient.getInstance().collection("v1").child("users")
                    .child(AppPrefs.getUserId(context, authUser)).child("cg");
            GameSettings current = AppPreferences.getGameSettingsForCurrentUser(context).toGameSettings();
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(3);
            // speedValue is srValue with at most three fraction digits in the default locale, so
            // 1.23456 becomes "1.235" where a dot separates decimals; it goes only to
            // StatsListener, while "/sr/st/" uses AppPrefs.formatValue.
            String speedValue = numberFormat.format(current.srValue);
            SharedPreferences agePrefs = AppPreferences.getLanguagesPreferences(context);
            int age = agePrefs != null ? agePrefs.getInt("user_age", 0) : 0;
            int courseId = AppPrefs.getCourseId(context);
            HashMap<String, Object> settingsData = new HashMap<String, Object>();
            settingsData.put("/sr/st/", AppPrefs.formatValue(current.srValue));
            // Per-course speed levels 2 and 3 are capped at 2.0: a stored 2.5 is sent as 2.0, a
            // stored 1.5 as 1.5.
            settingsData.put("/sr/" + courseId + "/2/st/", Math.min(current.srLevel2, 2.0F));
            settingsData.put(AnalyticsHelper.joinWithSuffix(courseId, "/3/st/", new StringBuilder("/sr/")), Math.min(current.srLevel3, 2.0F));
            Map emptyMap = FirestoreValues.EMPTY_MAP;
            settingsData.put("/sr/ed/", emptyMap);
            settingsData.put("/go/" + courseId + "/st/", current.goStatus);
            settingsData.put("/go/" + courseId + "/rs/", current.goRs);
            settingsData.put("/go/" + courseId + "/t/", ArrayValues.fromIntArray(current.goTimes));
            // These five preference strings are sent as PrefsReader returns them, each beside its
            // own ed entry.
            settingsData.put("/sg/st/", PrefsReader.getString(context, "StreakGoal"));
            settingsData.put("/sg/ed/", emptyMap);
            settingsData.put("/pa/st/", PrefsReader.getString(context, "Alerts"));
            settingsData.put("/pa/ed/", emptyMap);
            settingsData.put("/en/st/", PrefsReader.getString(context, "Engagement"));
            settingsData.put("/en/ed/", emptyMap);
            settingsData.put("/ps/st/", PrefsReader.getString(context, "SubscriptionPremium"));
            settingsData.put("/ps/ed/", emptyMap);
            settingsData.put("/fs/st/", PrefsReader.getString(context, "SubscriptionFlowers"));
            settingsData.put("/fs/ed/", emptyMap);
            settingsData.put("/pr/st/", PrefsReader.getString(context, "Promotions"));
            settingsData.put("/pr/ed/", emptyMap);
            settingsData.put("/go/ed/", emptyMap);
            settingsData.put("/ch/st/", current.chValue);
            settingsData.put("/ch/ed/", emptyMap);
            settingsData.put(IndexListBuilder.joinWithId(courseId, "/la/", "/st/"), current.laValue);
            settingsData.put("/la/ed/", emptyMap);
            settingsData.put(IndexListBuilder.joinWithId(courseId, "/js/", "/st/"), current.jsValue);
            settingsData.put("/js/ed/", emptyMap);
            settingsData.put(IndexListBuilder.joinWithId(courseId, "/sm/", "/st/"), current.smValue);
            settingsData.put("/sm/ed/", emptyMap);
            settingsData.put(IndexListBuilder.joinWithId(courseId, "/tr/", "/st/"), current.getTrValue(context));
            settingsData.put("/tr/ed/", emptyMap);
            settingsData.put("/kb/" + courseId + "/st/", current.kbValue);
            settingsData.put("/kb/ed/", emptyMap);
            settingsData.put("/ts/st/", AppPreferences.getTextFontDimension(context));
            settingsData.put("/ts/ed/", emptyMap);
            settingsData.put("/dp/st/", AppPreferences.getTextFontDimension(context));
            settingsData.put("/dp/ed/", emptyMap);
            settingsData.put("/ua/st/", age);
            settingsData.put("/ua/ed/", emptyMap);
            settingsData.put("/np/st/", AppPreferences.getShowSurvey(context));
            settingsData.put("/np/ed/", emptyMap);
            settingsData.put("/cg/st/", current.cgValue);
            settingsData.put("/cg/ga/", AppPreferences.getLearnGames(context));
            settingsData.put("/cg/ed/", emptyMap);
            // StatsListener receives the formatted speed, context and document once the write
            // completes.
            settingsDocRef.setData(settingsData).addOnCompleteListener(
                    new StatsListener(speedValue, context, settingsDocRef, (byte) 11));
        }

        // loadUserState runs whether or not the settings were written; it does nothing without an
        // auth user and the signed-in flag.
        loadUserState(context, type);

        // Track successful sign-up
        if (context instanceof HostActivity) {
            // A HostActivity is marked signed up and a "sign_up" analytics event records the
            // method from AppPrefs.
            HostActivity activity = (HostActivity) context;
            activity.markSignedUp();
            Bundle params = new Bundle();
            params.putString("method", AppPrefs.getSignUpMethod(activity));
            activity.analytics.logEvent("sign_up", params);
        }

        ConfigFetcher configFetcher = new ConfigFetcher((byte) 19);
        // Scheduling runs only while the config state's status is 0; setState(context, 1) follows
        // on every call.
        if (ConfigFetcher.getState(context).status == 0) {
            configFetcher.scheduleDelayed(0, 60000L, context);
            configFetcher.scheduleTask(2, context, "gift");
        }
        ConfigFetcher.setState(context, 1);

        // Move guest progress rows to the signed-in user
        UserProgressStore progressStore = UserProgressStore.getInstance(context);
        // Progress rows still owned by the literal userID 'languages_user_data' move to userId
        // with sync reset to 0; userId is bound as a parameter rather than joined into the SQL
        // text.
        String query = "update progress set userID = ?, sync = 0 where userID = 'languages_user_data'";
        // The update runs only when the store is open; a failure is logged through
        // AppPrefs.logError and the method carries on.
        if (progressStore.isOpen()) {
            try {
                progressStore.db.execSQL(query, new Object[]{userId});
            } catch (Exception e) {
                AppPrefs.logError(e);
            }
        }

        // Mark old app data as uploaded
        SharedPreferences uploadPrefs = AppPreferences.getLanguagesPreferences(context);
        // The old-app-data flag is cleared last, whichever branch ran, so startUpload and the
        // branch above see it only until a merge reaches this point.
        if (uploadPrefs != null) {
            SharedPreferences.Editor editor = uploadPrefs.edit();
            if (editor != null) {
                editor.putBoolean("need_to_upload_old_app_data", false);
                editor.apply();
            }
        }
    }

    /**
     * Loads user state from the remote data sources.
     */
    public final void loadUserState(Context context, int syncMode) {
        // Needs a HostActivity context, an auth user and the signed-in flag; otherwise nothing
        // starts.
        if (((HostActivity) context).getAuthUser() != null && AppPrefs.isSignedIn(context)) {
            DataSyncHelper syncHelper = new DataSyncHelper(context);
            FrameState frameState = new FrameState(syncMode, this, context);
            // A listener already on the helper is reused and a new one made only when none is set.
            // Its frameState, holding the sync mode and this manager, is set before start so it is
            // in place once syncing begins.
            MobileDataDialogListener dialogListener = (MobileDataDialogListener) syncHelper.listener;
            if (dialogListener == null) {
                dialogListener = new MobileDataDialogListener((byte) 29);
                syncHelper.listener = dialogListener;
            }
            dialogListener.frameState = frameState;
            syncHelper.start(syncMode);
        }
    }

    /**
     * Uploads flowers and bees earned by the user.
     */
    public final void uploadBees(Context context, int courseId, int appId, int flowers, int bees) {
        // An auth user and the signed-in flag are both required before either value is considered.
        AuthUser authUser = ((HostActivity) context).getAuthUser();
        if (authUser == null || !AppPrefs.isSignedIn(context)) {
            return;
        }
        FirestoreClient firestoreClient = FirestoreClient.getInstance();
        for (int i = 0; i < 2; i++) {
            boolean isFlower = i == 0;
            // Pass 0 is flowers and pass 1 is bees, and a value of zero or less skips its pass:
            // flowers 5 with bees 0 writes only "fl/".
            if (i == 0 && flowers > 0 || i == 1 && bees > 0) {
                String fieldName = isFlower ? "fl" : "be";
                int value = isFlower ? flowers : bees;
                // Flowers share the single key "fl" across all courses and apps; bee keys come
                // from AnalyticsLogger.joinBees with the course and app ids.
                String uploadKey = isFlower ? "fl" : AnalyticsLogger.joinBees("be_", courseId, appId, "_");

                // Prevent duplicate uploads
                Set<String> uploads = pendingUploads;
                // Collections.synchronizedSet locks on the set itself, so holding that lock makes
                // the contains check and the add one step; two threads cannot both pass for the
                // same key.
                synchronized (uploads) {
                    if (uploads.contains(uploadKey)) {
                        continue;
                    }
                    // The key is not removed in this method; it is passed to
                    // PreferenceCountUpdater with the value.
                    uploads.add(uploadKey);
                }

                if (isFlower) {
                    AppPreferences.getFlowersTemp(context);
                } else {
                    AppPreferences.getBeesTemp(courseId, context, appId);
                }

                // Flowers go to the "ea" document; bees go under "ex", then the course id and the
                // app id.
                DocumentRef docRef = isFlower
                        ? firestoreClient.collection("v1").child("users")
                                .child(AppPrefs.getUserId(context, authUser)).child("ea")
                        : firestoreClient.collection("v1").child("users")
                                .child(AppPrefs.getUserId(context, authUser)).child("ex")
                                .child(String.valueOf(courseId)).child(String.valueOf(appId));
                HashMap<String, Object> uploadData = new HashMap<String, Object>();
                // The single entry is "fl/" or "be/" with FirestoreValues.fromInt(value).
                uploadData.put(fieldName.concat("/"), FirestoreValues.fromInt(value));
                docRef.setData(uploadData).addOnCompleteListener(
                        new PreferenceCountUpdater(this, context, fieldName, value, courseId, appId, uploadKey));
            }
        }
    }

    // The manager as a shared object (its members are static).
    public static CloudSyncManager shared;

    /**
     * Uploads a setting's value (as uploadCategoryValue, under the setting's name).
     */
    public static void syncSetting(Context context, String name, int subCategory, int detailId, Object value) {
        // Same gates and path rules as uploadCategoryValue, with name taking the place of the
        // category.
        uploadCategoryValue(context, name, subCategory, detailId, value);
    }
}
