package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Kind 19 saves the time of the learner's sessions. The static helpers read that time by day
 * (the daily goal and the streak) and the learner's alphabet progress.
 */
public final class ConfigFetcher implements TouchListener {
    public final byte kind;

    public ConfigFetcher(byte kind) {
        this.kind = kind;
    }

    /**
     * The device has the levels of app courseId (1 alphabet, 2 words, 3 phrases) up to levelId
     * for the current language (a row of the levels unlock list, TaggedDispatcher kind 11).
     */
    public static void unlockLevel(int courseId, Context context, int levelId) {
        DatabaseManager.getInstance(context).setLevel(courseId, PrefsUtils.getNativeLanguageCode(context), AppUtils.getLanguageId(context), levelId);
    }

    // Kind 19 also holds the user's config (flowers, hints, shields, streak repairs as the app's
    // server keeps them): the values in force, and those last fetched, not yet applied.
    public final java.util.HashMap<String, Object> values = new java.util.HashMap<>();
    public java.util.Map<String, Object> fetched;

    /**
     * Counts an action of the user (count items, e.g. a "buy" of shields) into the config's
     * counter of that action ("config_action_<action>").
     */
    public final void recordAction(int count, Context context, String action) {
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            String key = "config_action_" + action;
            preferences.edit().putInt(key, preferences.getInt(key, 0) + count).apply();
        }
    }

    /**
     * Loads the config in force ("languages_fireBase").
     */
    public final void initialize(Context context) {
        values.clear();
        values.putAll(context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE).getAll());
    }

    /**
     * Fetches the user's config from the app's server (function "getUserConfig"); with activate
     * it is applied at once. The callback, if any, runs once the fetch is over, also after a
     * failure (with the config in force). force fetches even when a fetch is already waiting to
     * be applied.
     */
    public final void refresh(Context context, boolean force, boolean activate, Executable callback) {
        if (!force && fetched != null) {
            if (activate) {
                apply(context);
            }
            if (callback != null) {
                callback.execute();
            }
            return;
        }
        java.util.HashMap<String, Object> request = new java.util.HashMap<>();
        request.put("course_id", AppUtils.getCourseId(context));
        CloudFunctions.getInstance().getCallable("getUserConfig").call(request).addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult().a instanceof java.util.Map) {
                fetched = (java.util.Map<String, Object>) task.getResult().a;
                if (activate) {
                    apply(context);
                }
            }
            if (callback != null) {
                callback.execute();
            }
        });
    }

    /**
     * The user's config of the course now current (after a change of course) is fetched and
     * applied.
     */
    public static void fetch(Context context) {
        from(context).refresh(context, true, true, null);
    }

    /**
     * refresh, under the name the reward flow calls.
     */
    public final void fetch(Context context, boolean force, boolean activate, Executable callback) {
        refresh(context, force, activate, callback);
    }

    /**
     * The config last fetched comes in force, and is kept ("languages_fireBase").
     */
    public final void apply(Context context) {
        if (fetched == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE).edit();
        for (java.util.Map.Entry<String, Object> entry : fetched.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value != null) {
                editor.putString(entry.getKey(), value.toString());
            }
        }
        editor.apply();
        values.putAll(fetched);
        fetched = null;
    }

    /**
     * Adds a session's time to today's learning time ("learning_time_<db>_<day>", in seconds),
     * and its bees to the bees of the alphabet (RewardsManager).
     */
    public final void saveSessionTime(int bees, long durationMillis, Context context) {
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences == null) {
            return;
        }
        String key = learningTimeKey(context, AppUtils.getCurrentDay());
        preferences.edit().putLong(key, preferences.getLong(key, 0L) + durationMillis / 1000L).apply();
        // the day's learning time of the daily database, which the streak counts
        StreakState.addLearningTime(context, durationMillis / 1000L, bees);
        RewardsManager.grantRewards(context, 1, 0, bees);
    }

    /**
     * The seconds learned on each of the last days: [0] today, [1] yesterday, and so on.
     */
    public static long[] getLearningTimes(Context context, int days) {
        long[] times = new long[Math.max(days, 1)];
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            int today = AppUtils.getCurrentDay();
            for (int i = 0; i < times.length; i++) {
                times[i] = preferences.getLong(learningTimeKey(context, today - i), 0L);
            }
        }
        return times;
    }

    public static String learningTimeKey(Context context, int day) {
        return "learning_time_" + AppPreferences.getCurrentUserDb(context) + "_" + day;
    }

    /**
     * Today is not yet a learning day: the session that ends now carries the streak on.
     */
    public static boolean isStreakPending(Context context) {
        return getLearningTimes(context, 1)[0] == 0L;
    }

    /**
     * Yesterday had no learning after a day that had some: the streak can still be repaired.
     */
    public static boolean isStreakRepairAvailable(Context context) {
        long[] times = getLearningTimes(context, 3);
        return times[1] == 0L && times[2] > 0L;
    }

    /**
     * The letters of the course's alphabet that are learned (known) and that were played at all,
     * from dashboardProgress.
     */
    public static ProgressStats getProgressStats(Context context) {
        ProgressStats stats = new ProgressStats();
        int courseId = AppUtils.getCourseCode(context);
        HashSet<Integer> letters = new HashSet<>();
        ArrayList<MediaItem> alphabet = ContentUtils.getLetters(context, courseId);
        for (MediaItem letter : alphabet) {
            letters.add(letter.mediaId);
        }
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery("Select subtopicID, known, learning from dashboardProgress where languageID = ? and appID = 1",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (letters.contains(cursor.getInt(0))) {
                    if (cursor.getFloat(1) >= 1.0f) {
                        stats.learnedItems++;
                    }
                    if (cursor.getFloat(1) + cursor.getFloat(2) > 0.0f) {
                        stats.reviewedItems++;
                    }
                }
            }
            cursor.close();
        }
        stats.streakCount = StreakState.load(context).currentStreak;
        DatabaseHelper daily = DatabaseHelper.getInstance(context);
        cursor = daily.rawQuery("Select SUM(count) from shields", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                stats.totalCount = cursor.getInt(0);
            }
            cursor.close();
        }
        cursor = daily.rawQuery("Select COUNT(*) from streakShield", null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                stats.usedCount = cursor.getInt(0);
            }
            cursor.close();
        }
        stats.totalCount += stats.usedCount;
        stats.userLevel = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE).getInt("level", 0);
        return stats;
    }

    /**
     * Whether the streak screen (36) follows the streak earned back, as the remote config
     * ("AppValues", "streak-offer" 1) has it; without that value it doesn't.
     */
    public static boolean isStreakOfferEnabled(Context context) {
        String raw = AppPreferences.getRemoteConfigJson(context, "AppValues");
        if (raw == null) {
            return false;
        }
        try {
            return new org.json.JSONObject(raw).optInt("streak-offer", 0) == 1;
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    /**
     * Kind 21: the info button of the statistics' daily challenge card says what the challenge
     * is.
     */
    @Override
    public void onRelease(android.view.View view) {
        Context context = view.getContext();
        new AlertDialogBuilder().show(context, context.getString(com.norvotix.indonesian.R.string.performance_challenge_title),
                context.getString(com.norvotix.indonesian.R.string.performance_challenge_info));
    }

    /**
     * Fetches the user's config and applies it; the callback runs once the fetch is over.
     */
    public final void fetchRemote(Context context, Keyset callback) {
        refresh(context, false, true, callback);
    }

    /**
     * Reads the signed-in user's daily statistics of the current course again from the year
     * given on (an/ds/d/<course>, by "y"), into yearDuration as the sync stores them
     * (DailyStatsListener); the callback, if any, runs once they are read, or at once without a
     * user.
     */
    public final void loadYear(Context context, int year, Executable callback) {
        AuthUser user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        if (user == null) {
            if (callback != null) {
                callback.execute();
            }
            return;
        }
        int courseId = AppPrefs.getCourseId(context);
        DailyStatsListener listener = new DailyStatsListener();
        listener.context = context;
        listener.timestamp = AppPreferences.getCnlTimestamp(context, "ds_d_" + courseId);
        listener.day = courseId;
        GcTask query = SqlFormatter.userRef(context, user, FirestoreClient.getInstance().collection("v1").child("users"), "an", "ds").child("d").child(String.valueOf(courseId));
        query.field("y").startAt(year).get(snapshot -> {
            listener.onDataChange(snapshot);
            if (callback != null) {
                callback.execute();
            }
        });
    }

    // The state of a signed-in user's config ("config_state_<db>"): 0 until the sign-up's config
    // jobs were scheduled, 1 after.
    public int status;

    // The streak repairs the user's config holds ("repair"; kind 19, from()).
    public int repair;

    /**
     * The user's config in force (kind 19).
     */
    public static ConfigFetcher from(Context context) {
        ConfigFetcher config = new ConfigFetcher((byte) 19);
        config.initialize(context);
        Object repair = config.values.get("repair");
        config.repair = repair instanceof Number ? ((Number) repair).intValue() : 0;
        return config;
    }

    // The app's name as its users see it (get()).
    public String appName;

    /**
     * The app's own settings: its name.
     */
    public static ConfigFetcher get(Context context) {
        ConfigFetcher config = new ConfigFetcher((byte) 19);
        config.appName = context.getString(com.norvotix.indonesian.R.string.app_name);
        return config;
    }

    public static ConfigFetcher getState(Context context) {
        ConfigFetcher state = new ConfigFetcher((byte) 19);
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        state.status = preferences != null ? preferences.getInt("config_state_" + AppPreferences.getCurrentUserDb(context), 0) : 0;
        return state;
    }

    public static void setState(Context context, int status) {
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            preferences.edit().putInt("config_state_" + AppPreferences.getCurrentUserDb(context), status).apply();
        }
    }

    /**
     * The session's prompt is put off for delay ms: the time it may show again is kept as
     * "config_prompt_next".
     */
    public static void postpone(Context context, long delay) {
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        if (preferences != null) {
            preferences.edit().putLong("config_prompt_next", AppUtils.currentTimeMillis() + delay).apply();
        }
    }

    /**
     * Fetches and applies the user's config again after delay ms (job; its due time is kept as
     * "config_job_<job>").
     */
    public final void scheduleDelayed(int job, long delay, Context context) {
        Context appContext = context.getApplicationContext();
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(appContext);
        if (preferences != null) {
            preferences.edit().putLong("config_job_" + job, AppUtils.currentTimeMillis() + delay).apply();
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> refresh(appContext, true, true, null), delay);
    }

    /**
     * Asks the app's server to run the user's task of that name (the sign-up's "gift"), with its
     * type and the course.
     */
    public final void scheduleTask(int type, Context context, String name) {
        java.util.HashMap<String, Object> request = new java.util.HashMap<>();
        request.put("type", type);
        request.put("course_id", AppUtils.getCourseId(context));
        CloudFunctions.getInstance().getCallable(name).call(request);
    }

    // Items of the user's state with a value each ("config_item_<item>"), pending while it is not
    // the given state.

    public static boolean isItemPending(int state, Context context, int item) {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getLong("config_item_" + item, state) != state;
    }

    public static void updateItem(int item, long value, Context context) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putLong("config_item_" + item, value).apply();
    }

    /**
     * updateItem, in the argument order the settings screens call it by: item (48 the settings
     * changed) takes value.
     */
    public static void sendUpdate(int item, Context context, int value) {
        updateItem(item, value, context);
    }

    public static void notifyChange(int item, Context context, int value) {
        updateItem(item, value, context);
    }

    /**
     * updateItem, under the names the onboarding's counter and the rating call it by (items 46
     * and 53).
     */
    public static void logEvent(int item, Context context, int value) {
        updateItem(item, value, context);
    }

    public static void trackEvent(int item, Context context, int value) {
        updateItem(item, value, context);
    }

    /**
     * The user's config is fetched again and applied at once.
     */
    public static void refresh(Context context) {
        new ConfigFetcher((byte) 19).refresh(context, true, true, null);
    }

    /**
     * Kind 19: the learner's level, picked in the onboarding, for app (1: the level the config
     * holds, "level"; others "level_<app>").
     */
    public final void saveLevel(int app, Context context, int level) {
        context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE).edit().putInt(app == 1 ? "level" : "level_" + app, level).apply();
    }
}
