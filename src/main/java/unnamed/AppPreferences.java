/*
 * Static helpers that read and write the app's Android SharedPreferences stores: mainly
 * "languages_preferences", plus separate stores for user settings, challenge data, tutorial
 * counters, course notifications and synchronization flags. Most keys join a fixed prefix with the
 * current user's database name from getCurrentUserDb, and often with a course, game or topic ID,
 * so values are kept apart per user; the guest name "languages_user_data.db" is the default, and
 * several writers skip it. Most getters return a fixed default when the Context is null or the key
 * is absent, and writes go through Editor.apply. loadGameSettings gathers many per-user keys into
 * one AppSettings and copies missing values over from the guest user.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.RulesActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract with only static members, so it works as a namespace of preference helpers
 * rather than an object with state.
 */
public abstract class AppPreferences {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    /**
     * Returns the SKU that setDeepLinkOffer stored, or null when none was stored or there is no
     * context.
     */
    public static String getDeepLinkOfferSku(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getString("deep_link_offer__sku", null);
        }

        return null;
    }

    /**
     * Scene 4 is always reported true without reading anything. Other scenes read the key that
     * setTutorialScene writes, and only scene 2 defaults to true. For example, scene 3 never set
     * gives false and scene 2 never set gives true, with or without a store.
     */
    public static boolean isTutorialScene(Context context, int iScene) {
        if (iScene == 4) {
            return true;
        }

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            // The %s conversion of an int gives its decimal text, so this builds the same key
            // setTutorialScene writes, e.g. "tutorial_scene_2".
            return tPref.getBoolean(String.format("tutorial_scene_%s", iScene), iScene == 2);

        } else {
            if (iScene == 2) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stored per user under a key ending in the current user's db name; isNativeLanguageUnset and
     * getNativeLanguageCode read the same key. The code must be non-null because putInt unboxes
     * it; updateNativeLanguage checks this before calling.
     */
    public static void setNativeLanguageCode(Context context, Integer iLanguageCode) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_native_language_code_" + getCurrentUserDb(context), iLanguageCode);
                tEditor.apply();
            }
        }
    }

    /**
     * Per user and course, e.g. user "u.db" and course 7 read "favorites_last_changes_u.db_7"; 0
     * means setFavoritesLastChanges never wrote it.
     */
    public static long getFavoritesLastChanges(Context context, int iCourseCode) {
        long lResult = 0;

        SharedPreferences tPref = getLanguagesPreferences(context);
        String sCurrentUserDB = getCurrentUserDb(context);
        if (tPref != null) {
            lResult = tPref.getLong("favorites_last_changes_" + sCurrentUserDB + "_" + iCourseCode, 0);
        }

        return lResult;
    }

    /**
     * Reads the separate "tutorial_state" store. While its "tutorial_st" flag is true (the default
     * when unset), the count for this action and scene is returned, starting at 0. When that flag
     * is false, or there is no context, the fixed value 10 is returned instead of any stored
     * count.
     */
    public static int getTutorialCount(int Action_ID, Context context, int iScene) {
        SharedPreferences tPref = null;

        if (context != null) {
            tPref = context.getSharedPreferences("tutorial_state", Context.MODE_PRIVATE);
        }

        if (tPref != null && tPref.getBoolean("tutorial_st", true)) {
            return tPref.getInt("tutorial_" + Action_ID + "_" + iScene, 0);
        }

        return 10;
    }

    /**
     * Unlike most setters here, this calls getSharedPreferences on the context directly, so the
     * context must not be null. The flag is app-wide, not per user.
     */
    public static void setNeedResetFreeHints(Context context, boolean iValue) {
        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("need_reset_free_hints", iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Rebuilds the favourite game IDs that setFavoriteGames stored as decimal strings for the
     * given user db. Two listed IDs are left out in cards mode, and when the user's "dm" setting
     * is 1, every game that AppUtils.isGameAllowed rejects is left out too. The order comes from
     * iterating a HashSet, so it need not match the order the games were saved in.
     */
    public static ArrayList getFavoriteGames(Context context, String sCurrentUserDB) {
        ArrayList<Integer> aResult = new ArrayList<>();

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            Set<String> tStringSet = tPref.getStringSet("favorite_games_" + sCurrentUserDB, null);
            if (tStringSet != null) {
                boolean bShowCards = AppUtils.isCardsMode(context);
                // "dm" is a user-wide setting, so getUserSetting ignores the course 0 passed here
                // and reads "setting_<db>_dm", which defaults to -1.
                int iAudioHidden = getUserSetting(0, context, "dm");
                for (String tName : tStringSet) {
                    // Entries must be decimal integers, as setFavoriteGames writes them; any other
                    // text makes parseInt throw NumberFormatException.
                    int iGameID = Integer.parseInt(tName);
                    if (bShowCards && (iGameID == 209 || iGameID == 304)) {
                        continue;
                    }
                    if (iAudioHidden == 1) {
                        if (!AppUtils.isGameAllowed(iGameID)) {
                            continue;
                        }
                    }
                    aResult.add(iGameID);
                }
            }
        }

        return aResult;
    }

    /**
     * Course-scoped names (the first case group) are read from "setting_<db>_<course>_<name>" and
     * default to 1 for "go" and "rs", 0 otherwise. Every other name is user-wide, read from
     * "setting_<db>_<name>", and defaults to -1 for "dm", 1 for "so" and 0 otherwise. For example,
     * user "u.db", course 7 and "rs" read "setting_u.db_7_rs", giving 1 when unset.
     */
    public static int getUserSetting(int iCourseID, Context context, String sSettingName) {
        SharedPreferences tPref = getUserSettingsPreferences(context);

        if (tPref != null) {
            int iResult;
            String sCurrentUserDB = getCurrentUserDb(context);
            // Switching on a String throws NullPointerException for null, so sSettingName must be
            // non-null. Case labels match exact lowercase text only.
            switch (sSettingName) {
                case "go":
                case "ir":
                case "js":
                case "kb":
                case "la":
                case "rs":
                case "sf":
                case "sm":
                case "tr":
                    return tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_" + sSettingName, sSettingName.equalsIgnoreCase("go") || sSettingName.equalsIgnoreCase("rs") ? 1 : 0);

                default:
                    // Names reaching the default branch pick their default value ignoring case,
                    // but the key below keeps the caller's spelling of the name.
                    if (sSettingName.equalsIgnoreCase("dm")) {
                        iResult = -1;
                    } else if (sSettingName.equalsIgnoreCase("so")) {
                        iResult = 1;
                    } else {
                        iResult = 0;
                    }
                    break;
            }
            return tPref.getInt("setting_" + sCurrentUserDB + "_" + sSettingName, iResult);
        }

        // With no store there are no keys to read, so only "go" keeps its default of 1; "rs" and
        // "so" fall to 0 here, although their stored defaults are 1.
        if (sSettingName.equalsIgnoreCase("go")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The value is stored app-wide, not per user, and replaces any earlier value under this key.
     */
    public static void setNotificationEarningFbLike(Context context, int iGotFreeHints) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_notification_earning_fb_like", iGotFreeHints);
                tEditor.apply();
            }
        }
    }

    /**
     * Keyed by the current user's db and the current course code from AppUtils;
     * markFavoritesSynced sets the same key to true. Reports false when the key is absent or there
     * is no context.
     */
    public static boolean isFavoritesSynced(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        String sCurrentUserDB = getCurrentUserDb(context);
        int iCourseCode = AppUtils.getCourseCode(context);

        return (tPref != null) && tPref.getBoolean("favorites_sync_" + sCurrentUserDB + "_" + iCourseCode, false);
    }

    /**
     * The stored limit is per user, course, game and learning ID in the user-settings store, under
     * the key saveGameSetting builds for "ir" with a nonzero game and Learning_ID as the topic.
     * When nothing is stored, the default is 30, or "review_item_limit" from the remote config
     * JSON saved under "Review". For example, config {"review_item_limit":50} with no stored value
     * gives 50. Without a settings store the result is 0.
     */
    public static int getReviewItemLimit(Context context, int iCourseID, int Game_ID, int Learning_ID) {
        int iResult = 0;

        SharedPreferences tPref = getUserSettingsPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            String sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + Game_ID + "_ir_" + Learning_ID;

            int iDefaultValue = 30;

            if (context != null) {
                String sValue = AppPreferences.getRemoteConfigJson(context, "Review");
                if (sValue != null) {
                    try {
                        JSONObject jObject = new JSONObject(sValue);
                        // isNull is true both for a missing key and for an explicit JSON null, and
                        // in both cases the default of 30 stays.
                        if (!jObject.isNull("review_item_limit")) {
                            iDefaultValue = jObject.getInt("review_item_limit");
                        }

                    } catch (JSONException e) {
                        // A parse failure is swallowed here, so malformed remote config leaves the
                        // default at 30 rather than failing the call.
                        e.getMessage();
                    }
                }
            }

            iResult = tPref.getInt(sKey, iDefaultValue);
        }

        return iResult;
    }

    public static void setNotificationEarningFbShare(Context context, int iGotFreeHints) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_notification_earning_fb_share", iGotFreeHints);
                tEditor.apply();
            }
        }
    }

    /**
     * One timestamp per user, written by setFindPairsSkipTimestamp; 0 when unset or when there is
     * no context.
     */
    public static long getFindPairsSkipTimestamp(Context context) {
        long lResult = 0;

        SharedPreferences tPref = getLanguagesPreferences(context);
        String sCurrentUserDB = getCurrentUserDb(context);

        if (tPref != null) {
            lResult = tPref.getLong("find_pairs_skip_" + sCurrentUserDB + "_timestamp", 0);
        }

        return lResult;
    }

    /**
     * Compares today's day timestamp from AppUtils.getDayTimestamp(-1L) with "last_goal_time", and
     * is true whenever they differ, including when the key is unset (0). Calls
     * getSharedPreferences on the context directly, so the context must be non-null.
     */
    public static boolean hasGoalTimeChanged(Context context) {
        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        return AppUtils.getDayTimestamp(-1L) != (tPref != null ? tPref.getLong("last_goal_time", 0) : 0);
    }

    public static void setNotificationEarningInsFollow(Context context, int iGotFreeHints) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_notification_earning_ins_follow", iGotFreeHints);
                tEditor.apply();
            }
        }
    }

    /**
     * Same key that setTimeStamp writes and resetGameProgress removes, so 0 covers both "never
     * set" and "reset".
     */
    public static long getTimeStamp(int iCourseCode, Context context, int iGameID) {
        String sKey = "timeStamp_" + getCurrentUserDb(context) + "_" + iCourseCode + "_" + iGameID;
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getLong(sKey, 0);
        }

        return 0;
    }

    /**
     * Reads the counter for the current account type through getVideoAdsCounter and stores it plus
     * one under that same key: account type 1 uses the free counter, any other type the premium
     * counter. An unset counter reads as -1, so the first increment stores 0. The context must be
     * non-null, because the store is opened on it directly.
     */
    public static void incrementVideoAdsCounter(Context context) {
        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putInt(AppUtils.getAccountType(context) == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", getVideoAdsCounter(context) + 1);
                tEditor.apply();
            }
        }
    }

    /**
     * A single app-wide timestamp; each call replaces the previous one.
     */
    public static void setOneSignalTimestamp(Context context, long lCurrentTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("one_signal_timeStamp", lCurrentTime);
                tEditor.apply();
            }
        }
    }

    /**
     * 0 means the timestamp was never written or there is no context.
     */
    public static long getFirstStartTimestamp(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        return tPref != null ? tPref.getLong("first_start_app_timestamp", 0) : 0;
    }

    /**
     * -1 is the marker for "no stored code". getNativeLanguageCode reads the same key but falls
     * back to the guest's or the system's language instead of reporting unset.
     */
    public static boolean isNativeLanguageUnset(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("pref_native_language_code_" + getCurrentUserDb(context), -1) == -1;
        }

        return true;
    }

    /**
     * The key joins the type with a hyphen, "pref_consent_settings-<type>"; isConsentSet reads it
     * back and defaults to false. Stored app-wide, not per user.
     */
    public static void setConsentSettings(BaseActivity _activity, boolean status, int type) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_consent_settings-" + type, status);
                tEditor.apply();
            }
        }
    }

    /**
     * A stored 0 is treated like a missing value, so the result is never 0: any 0, whether unset,
     * stored, or from a missing context, becomes 20000.
     */
    public static int getFlowersSubscriptionPrice(Context context) {
        int iResult = 0;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getInt("flowers_subscription_price", 0);
        }

        if (iResult == 0) {
            iResult = 20000;
        }

        return iResult;
    }

    /**
     * True only once the app has had more than one session and the stored translate database
     * version is below 2. Because the stored default is 1, an unrecorded key counts as outdated
     * after the first session. Course and expected version are appended back to back, so course 3
     * with version 12 reads "pref_dbs_translate_database_version_312". A null context gives false.
     */
    public static boolean isTranslateDatabaseOutdated(int iCourseID, Context context, int iExpectedVersion) {
        boolean bResult = false;

        if (context != null) {
            SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            int iDatabaseVersion = 1;

            if (tPref != null) {
                iDatabaseVersion = tPref.getInt("pref_dbs_translate_database_version_" + iCourseID + iExpectedVersion, 1);
            }

            if (getAppSessionCount(context) > 1) {
                if (2 > iDatabaseVersion) {
                    bResult = true;
                }

            }
        }

        return bResult;
    }

    /**
     * One-way flag: this method only ever writes true, and it is stored app-wide.
     */
    public static void markRatingAskShown(BaseActivity _activity) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_ask_rating_was_show", true);
                tEditor.apply();
            }
        }
    }

    /**
     * The per-user flower balance set by setFlowers; getLocalCount returns the same value.
     */
    public static int getFlowers(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("flowers_" + getCurrentUserDb(context), 0);
        }

        return 0;
    }

    /**
     * The "purchase_end" flag from setPurchaseEnd counts as active for 20000 ms after its stored
     * start time. Once that window has passed, or no start time was stored, this read also clears
     * both keys, so checking has a side effect. For example, set at 1,000,000 ms: a read at
     * 1,015,000 gives true, while a read at 1,025,000 gives false and resets the flag.
     */
    public static boolean isPurchaseEndActive(Context context) {
        boolean bResult = false;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            if (tPref.getBoolean("purchase_end", false)) {
                long lStartTime = tPref.getLong("purchase_end_time", 0);

                // A start time of 0 or less counts as expired, so a flag stored without a time is
                // cleared on its first read.
                if (lStartTime > 0 && ((AppUtils.currentTimeMillis() - lStartTime) <= 20000L)) {
                    bResult = true;
                } else {
                    SharedPreferences.Editor tEditor = tPref.edit();

                    if (tEditor != null) {
                        tEditor.putBoolean("purchase_end", false);
                        tEditor.putLong("purchase_end_time", 0);
                        tEditor.apply();
                    }
                }
            }
        }

        return bResult;
    }

    /**
     * App-wide int, replaced on each call; setCourseLanguageGroupsForWords keeps the words
     * counterpart under a separate key.
     */
    public static void setCourseLanguageGroupsForPhrases(Context context, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_course_language_groups_created_for_phrases", iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Per-user pending flower count, changed by addFlowersTemp and setFlowersTemp; getFlowerCount
     * returns the same value.
     */
    public static int getFlowersTemp(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("flowers_temp_" + getCurrentUserDb(context), 0);
        }

        return 0;
    }

    /**
     * static synchronized, so this and updateMissingImageResources lock on the class and their
     * read-modify-write steps do not interleave with each other. Nothing happens when cCount is
     * empty. Otherwise each version in cVersions gets its audio version key set to 0, and the
     * entries of cCount are removed from the stored missing set for this course and game.
     */
    public synchronized static void updateMissingAudioResources(Context context, int iCourseID, int iGameID, HashSet<Integer> cVersions, HashSet<?> cCount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null && !cCount.isEmpty()) {
            SharedPreferences.Editor tEditor = tPref.edit();

            for (Iterator<Integer> iterator = cVersions.iterator(); iterator.hasNext(); ) {
                tEditor.putInt("pref_audio_resources_version_" + iCourseID + "_" + iGameID + "_" + iterator.next().intValue(), 0);
            }

            // getMissingAudioResources returns a fresh HashSet copy; the set that getStringSet
            // returns must not be modified, so working on the copy is what lets removeAll run
            // before storing.
            Set<String> cNewExclude = getMissingAudioResources(iCourseID, context, iGameID);
            // Only String elements of cCount can equal the stored names, so elements of any other
            // type remove nothing.
            cNewExclude.removeAll(cCount);
            // The version resets and the new missing set share one editor, so a single apply
            // writes them together.
            tEditor.putStringSet("pref_audio_resources_version_missing_" + iCourseID + "_" + iGameID, cNewExclude).apply();
        }
    }

    public static void setCourseLanguageGroupsForWords(Context context, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_course_language_groups_created_for_words", iValue);
                tEditor.apply();
            }
        }
    }

    public static int getGuestCount(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("guest_count_" + getCurrentUserDb(context), 0);
        }

        return 0;
    }

    /**
     * Same sequence as updateMissingAudioResources, except that the missing set is kept per course
     * only. The version keys stay per course and game.
     */
    public synchronized static void updateMissingImageResources(Context context, int iCourseID, int iGameID, HashSet<Integer> cVersions, HashSet<?> cCount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null && !cCount.isEmpty()) {
            SharedPreferences.Editor tEditor = tPref.edit();

            for (Iterator<Integer> iterator = cVersions.iterator(); iterator.hasNext(); ) {
                tEditor.putInt("pref_image_resources_version_" + iCourseID + "_" + iGameID + "_" + iterator.next().intValue(), 0);
            }

            Set<String> cNewExclude = getMissingImageResources(context, iCourseID);

            cNewExclude.removeAll(cCount);
            tEditor.putStringSet("pref_image_resources_version_missing_" + iCourseID, cNewExclude).apply();
        }
    }

    /**
     * App-wide flag, replaced on each call; the words and phrases databases have their own flags
     * set by the sibling setters.
     */
    public static void setCoursesDatabaseExists(Context context, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_courses_database_exists", bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Always a two-element array: slot 0 from "purchase_hint_inform_1" and slot 1 from
     * "purchase_hint_inform_2". Both are 0 when unset or when there is no context.
     */
    public static int[] getPurchaseHintInform(Context context) {
        int iResult[] = new int[2];

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult[0] = tPref.getInt("purchase_hint_inform_1", 0);
            iResult[1] = tPref.getInt("purchase_hint_inform_2", 0);
        }

        return iResult;
    }

    /**
     * Writes 0 under the exact key "purchase_flowers_inform_", trailing underscore included, so
     * any reader must use that same spelling.
     */
    public static void resetPurchaseFlowersInform(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            tEditor.putInt("purchase_flowers_inform_", 0);
            tEditor.apply();
        }
    }

    /**
     * Writes the constant 17; the method takes no version argument, so a new version means
     * changing this literal.
     */
    public static void setCoursesDatabaseVersion(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_courses_database_version", 17);
                tEditor.apply();
            }
        }
    }

    /**
     * Per user and course, e.g. "hints_temp_u.db_7"; addHintsTemp adds to the same key.
     */
    public static int getHintsTemp(Context context, int iCourseID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("hints_temp_" + getCurrentUserDb(context) + "_" + iCourseID, 0);
        }

        return 0;
    }

    /**
     * Sets both slots read by getPurchaseHintInform back to 0 in one apply.
     */
    public static void resetPurchaseHintInform(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            tEditor.putInt("purchase_hint_inform_1", 0);
            tEditor.putInt("purchase_hint_inform_2", 0);
            tEditor.apply();
        }
    }

    /**
     * App-wide string; with SharedPreferences, putString with a null value acts as remove, so
     * passing null clears it.
     */
    public static void setFirebaseMessageActionUrl(Context context, String sUrl) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("firebase_message_action_url", sUrl);
                tEditor.apply();
            }
        }
    }

    /**
     * 2 when no app was recorded or there is no context; setLastApp writes the value.
     */
    public static int getLastApp(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("last_app", 2);
        }
        return 2;
    }

    /**
     * putString with null is equivalent to remove in SharedPreferences, so this deletes the
     * purchases entry for that user ID.
     */
    public static void clearPurchases(Context context, String sThisUserID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            tEditor.putString("purchases_" + sThisUserID, null);
            tEditor.apply();
        }
    }

    /**
     * isHandsFreePlayOn, isPlaybackRunning and isAutoplayEnabled all read this key, so a single
     * write switches all three.
     */
    public static void setHandsFreePlayState(Context context, boolean bShow) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_hands_free_play_state", bShow);
                tEditor.apply();
            }
        }
    }

    /**
     * 0 when unset or when there is no context.
     */
    public static long getLastRunAppTime(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getLong("last_run_app_time", 0);
        }

        return 0;
    }

    /**
     * Removes the key instead of writing an empty value, so readers see it as absent and get their
     * own defaults.
     */
    public static void clearSavedFavorite(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.remove("saved_favorite");
                tEditor.apply();
            }
        }
    }

    /**
     * Keyed per game and topic, not per user. getHandsFreeFilter reads it with default 1; note
     * that the getter takes its arguments in the order (game, context, topic).
     */
    public static void setHandsFreeFilter(Context context, int iGameID, int iTopicId, int filter) {
        String sKey = "pref_hands_free_settings_filter_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt(sKey, filter);
                tEditor.apply();
            }
        }
    }

    /**
     * Returns a new mutable HashSet copied from the stored set. It is empty when nothing is stored
     * or there is no context, so callers can change it without touching the store's own set.
     */
    public static HashSet<String> getMissingAudioResources(int iCourseID, Context context, int iGameID) {
        HashSet<String> cResult = new HashSet<>();
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            cResult = new HashSet<>(tPref.getStringSet("pref_audio_resources_version_missing_" + iCourseID + "_" + iGameID, new HashSet<String>()));
        }

        return cResult;
    }

    /**
     * Sets back to 0 the counter that incrementShowAdCount cycles; the store is opened on the
     * activity directly, so the activity must be non-null.
     */
    public static void resetShowAdCount(BaseActivity _activity) {
        SharedPreferences tPref = _activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("show_ad_count", 0);
                tEditor.apply();
            }
        }
    }

    /**
     * Per game and topic; getHandsFreeOrder reads it with default 1.
     */
    public static void setHandsFreeOrder(BaseActivity _activity, int iGameID, int iTopicId, int order) {
        String sKey = "pref_hands_free_settings_order_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt(sKey, order);
                tEditor.apply();
            }
        }
    }

    /**
     * The missing image set is kept per course only, matching what updateMissingImageResources
     * writes; a fresh copy is returned for the same reason as the audio variant.
     */
    public static HashSet<String> getMissingImageResources(Context context, int iCourseID) {
        HashSet<String> cResult = new HashSet<>();
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            cResult = new HashSet<>(tPref.getStringSet("pref_image_resources_version_missing_" + iCourseID, new HashSet<String>()));
        }

        return cResult;
    }

    /**
     * Only the counter of the current account type is reset. bReal true stores -1, the same value
     * getVideoAdsCounter reports when unset, so the next increment gives 0; false stores 0, so the
     * next increment gives 1.
     */
    public static void resetVideoAdsCounter(Context context, boolean bReal) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt(AppUtils.getAccountType(context) == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", bReal ? -1 : 0);
                tEditor.apply();
            }
        }
    }

    /**
     * Per game and topic; getHandsFreePronunciation reads it with default 1, and getSpeedMode
     * reads topic 0.
     */
    public static void setHandsFreePronunciation(BaseActivity _activity, int iGameID, int iTopicId, int pronunciationSpeed) {
        String sKey = "pref_hands_free_settings_pronunciation_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt(sKey, pronunciationSpeed);
                tEditor.apply();
            }
        }
    }

    /**
     * Returns {hour, minute}, tried in this order: the current user's stored pair; else the guest
     * user's pair, which is then copied to the current user; else the hour of "first_run_app_time"
     * with minute 0. One half missing (-1) counts as the whole pair missing. For example, no
     * stored values and a first run at 14:37 in AppUtils' calendar give {14, 0}.
     */
    public static int[] getSettingTime(Context context, int iCourseID) {
        int iResult[] = new int[2];
        SharedPreferences tPref = getUserSettingsPreferences(context);

        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            iResult[0] = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_t_h", -1);
            iResult[1] = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_t_m", -1);
        }

        if (iResult[0] == -1 || iResult[1] == -1) {
            // Fall back to the guest user's values and copy them to the current user
            iResult[0] = tPref.getInt("setting_languages_user_data.db_" + iCourseID + "_t_h", -1);
            iResult[1] = tPref.getInt("setting_languages_user_data.db_" + iCourseID + "_t_m", -1);

            if (iResult[0] != -1 && iResult[1] != -1) {
                // The copy is saved under the current course code from AppUtils rather than under
                // iCourseID, so the two keys coincide only when the caller asks about the current
                // course.
                saveGameSettingValue(context, AppUtils.getCourseCode(context), "t", iResult);

            } else {
                long lTime_a1 = 0;
                SharedPreferences tPref_app = getLanguagesPreferences(context);

                if (tPref_app != null) {
                    lTime_a1 = tPref_app.getLong("first_run_app_time", 0);
                }

                // This fallback is not stored, so it is worked out again on every call until a
                // pair is saved. With no first-run time it uses time 0 in that calendar.
                Calendar tCal = AppUtils.getCalendar();
                tCal.setTimeInMillis(lTime_a1);

                iResult[0] = tCal.get(Calendar.HOUR_OF_DAY);
                iResult[1] = 0;
            }
        }

        return iResult;
    }

    /**
     * Day, word ID and word are written together under one prefix per current course, so each
     * course keeps one saved word and a new call replaces all three. The suffixes are "_day",
     * "_worID" and "_word".
     */
    public static void saveChallengeWord(int iWordID, Context context, String sWord) {
        SharedPreferences tPref = getChallengePreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            String sTempAccount = "challenge_" + AppUtils.getCourseCode(context);
            if (tEditor != null) {
                tEditor.putInt(sTempAccount.concat("_day"), AppUtils.getCurrentDay());
                tEditor.putInt(sTempAccount.concat("_worID"), iWordID);
                tEditor.putString(sTempAccount.concat("_word"), sWord);
                tEditor.apply();
            }
        }
    }

    /**
     * Per game only, with no topic part; getHandsFreeRepeatCount and getRepeatCount both read this
     * key, defaulting to 1.
     */
    public static void setHandsFreeRepeatCount(BaseActivity _activity, int iGameID, int RepeatCount) {
        String sKey = "pref_hands_free_settings_repeat_count_" + iGameID;

        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt(sKey, RepeatCount);
                tEditor.apply();
            }
        }
    }

    /**
     * False when the consent type was never stored or there is no context.
     */
    public static boolean isConsentSet(BaseActivity _activity, int type) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);

        return tPref != null && tPref.getBoolean("pref_consent_settings-" + type, false);
    }

    /**
     * Keyed per game only and shared by all users on the device.
     */
    public static void setGamesScrollY(int iGameID, Context context, int iVerticalScroll) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putInt("games_scroll_y_" + iGameID, iVerticalScroll);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide flag, replaced on each call.
     */
    public static void setLevelWarningShow(Context context, boolean bShow) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_level_warning_show", bShow);
                tEditor.apply();
            }
        }
    }

    /**
     * 1 when unset or when there is no context.
     */
    public static int getHardPayValue(Context context) {
        int iResult = 1;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getInt("pref_hard_pay_value", 1);
        }

        return iResult;
    }

    /**
     * Scrolling back to 0 also clears the stored position and offset, so all three values start
     * over together. Any other scroll leaves position and offset as they were.
     */
    public static void setMoreMenuScrollY(Context context, int iVerticalScroll) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("more_menu_scroll_y", iVerticalScroll);

                if (iVerticalScroll == 0) {
                    tEditor.putInt("more_menu_scroll_position", 0);
                    tEditor.putInt("more_menu_scroll_offset", 0);
                }
                tEditor.apply();
            }
        }
    }

    /**
     * Null or empty codes are ignored, so an earlier stored code stays in place. Stored per user.
     */
    public static void setNativeLanguageAndroidCode(Context context, String sLanguageCode) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null && sLanguageCode != null && !sLanguageCode.isEmpty()) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("pref_native_language_android_code_" + getCurrentUserDb(context), sLanguageCode);
                tEditor.apply();
            }
        }
    }

    /**
     * 1 when unset. setAudioResourcesVersion writes 2 or 4, and updateMissingAudioResources writes
     * 0, so callers can tell these states apart.
     */
    public static int getAudioResourcesVersion(Context context, int iCourseID, int iGameID, int iVersion) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sKey = "pref_audio_resources_version_" + iCourseID + "_" + iGameID + "_" + iVersion;
            return tPref.getInt(sKey, 1);
        }

        return 1;
    }

    /**
     * Writes false per user; isRevertTrialStartDay defaults to true, so only this call makes it
     * report false.
     */
    public static void resetRevertTrialStartDay(MainActivity _activity) {
        SharedPreferences tPref = _activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            String sCurrentDBName = getCurrentUserDb(_activity);
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("revert_trial_start_day_" + sCurrentDBName + "_state", false);
                tEditor.apply();
            }
        }
    }

    /**
     * A null code skips both local writes but is still passed on to
     * CloudSyncManager.onNativeLanguageChanged. The Android language code is derived from the
     * numeric code by AppUtils and stored next to it.
     */
    public static void updateNativeLanguage(Context context, Integer iLanguageCode) {
        if (iLanguageCode != null) {
            setNativeLanguageCode(context, iLanguageCode);
        }

        // setNativeLanguageCode already copes with a null context through getLanguagesPreferences,
        // while getAndroidLanguageCode is only called once both the context and the code are
        // present.
        if (context != null && iLanguageCode != null) {
            setNativeLanguageAndroidCode(context, AppUtils.getAndroidLanguageCode(context, iLanguageCode));
        }

        CloudSyncManager.onNativeLanguageChanged(context, iLanguageCode);
    }

    /**
     * True until "pref_first_application_start_up" is stored as false, and also true when there is
     * no context.
     */
    public static boolean isFirstApplicationStartUp(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getBoolean("pref_first_application_start_up", true);
        }

        return true;
    }

    /**
     * getAppearanceState and getThemeMode read this key, with -1 meaning nothing was chosen.
     */
    public static void setAppearanceState(Context context, int iAppearanceState) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("appearance_state", iAppearanceState);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide int, replaced on each call; setNativeLanguageGroupsForWords keeps the words
     * counterpart.
     */
    public static void setNativeLanguageGroupsForPhrases(Context context, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_native_language_groups_created_for_phrases", iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * False when the key is unset or there is no context.
     */
    public static boolean isHandsFreePlayOn(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        return tPref != null && tPref.getBoolean("pref_hands_free_play_state", false);
    }

    /**
     * Kept under a separate key, so the current and the previous appearance can both be stored.
     */
    public static void setPreviousAppearanceState(Context context, int iAppearanceState) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("appearance_state_previous", iAppearanceState);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide int under its own key, independent of the phrases counterpart.
     */
    public static void setNativeLanguageGroupsForWords(Context context, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_native_language_groups_created_for_words", iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Reads the same key as isLoopEnabled, which takes any Context instead of a BaseActivity.
     */
    public static boolean isHandsFreePauseRepeatLoop(BaseActivity _activity) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        return tPref != null && tPref.getBoolean("pref_hands_free_settings_pause_repeat_loop", false);
    }

    /**
     * The key is "available_resource_" followed by the caller's key; getAvailableResource reads it
     * with default 0. The caller's key must be non-null for concat.
     */
    public static void setAvailableResource(int iVersion, Context context, String key) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("available_resource_".concat(key), iVersion);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide flag, replaced on each call.
     */
    public static void setPhrasesDatabaseExists(Context context, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_phrases_database_exists", bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * 1 when unset or when there is no context.
     */
    public static int getHandsFreeFilter(int iGameID, Context context, int iTopicId) {
        int iResult = 1;
        String sKey = "pref_hands_free_settings_filter_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getInt(sKey, iResult);
        }

        return iResult;
    }

    /**
     * Reward and short link are stored under two keys built from the same user ID, written
     * together in one apply.
     */
    public static void setInviteLink(Context context, String sUserID, String sReward, String sShortLink) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putString("invite_link_reward_" + sUserID, sReward).putString("invite_link_url_" + sUserID, sShortLink).apply();
        }
    }

    /**
     * User db and course ID are joined with no separator, e.g. "u.db" and 5 give
     * "pref_profile_images_uploaded_u.db5"; isProfileImagesUploaded builds the same key.
     */
    public static void setProfileImagesUploaded(int iCourseID, Context context, String sUserDB, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_profile_images_uploaded_" + sUserDB + iCourseID, bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * The empty string is returned when the key is unset or there is no context.
     */
    public static String getHandsFreeLevels(int iGameID, Context context, int iTopicId) {
        String sResult = "";
        String sKey = "pref_hands_free_settings_levels_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            sResult = tPref.getString(sKey, sResult);
        }

        return sResult;
    }

    /**
     * Stores the current day in milliseconds from AppUtils, per current course. The context must
     * be non-null, since the store is opened on it directly.
     */
    public static void setChallengeBonusDay(Context context) {
        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("challenge_dialog_state_" + AppUtils.getCourseCode(context) + "_bonus_day", AppUtils.getCurrentDayMillis());
                tEditor.apply();
            }
        }
    }

    /**
     * consumeShowNoSound reads and clears this flag, and clearGameState sets it back to true.
     */
    public static void setShowNoSoundPerSession(Context context, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_show_no_sound_per_session", bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Adds iCount to the current user's pending bees for this course and game. The guest db is
     * skipped by an early return, so nothing is written for it. A stored negative count is treated
     * as 0 before adding: stored -3 plus 5 gives 5. iCount itself may be negative, so the result
     * can fall below 0.
     */
    public static void addBeesTemp(Context context, int iCourseID, int iGameID, int iCount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                int iBeesCount;
                String sCurrentUserDB = getCurrentUserDb(context);
                if (sCurrentUserDB.equalsIgnoreCase("languages_user_data.db")) {
                    return;
                }

                iBeesCount = Math.max(0, tPref.getInt("bees_temp_" + sCurrentUserDB + "_" + iCourseID + "_" + iGameID, 0)) + iCount;
                tEditor.putInt("bees_temp_" + sCurrentUserDB + "_" + iCourseID + "_" + iGameID, iBeesCount);
                tEditor.apply();
            }
        }
    }

    /**
     * 1 when unset or when there is no context.
     */
    public static int getHandsFreeOrder(int iGameID, Context context, int iTopicId) {
        int iResult = 1;

        String sKey = "pref_hands_free_settings_order_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getInt(sKey, iResult);
        }

        return iResult;
    }

    /**
     * Stores the current session ID from getAppSessionId, which is 0 when none was recorded; the
     * context must be non-null, since the store is opened on it directly.
     */
    public static void setChallengeBonusSkipSession(Context context) {
        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("challenge_dialog_state_" + AppUtils.getCourseCode(context) + "_bonus_skip_session", getAppSessionId(context));
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide, not per user; getUserMail reads it with "" as default.
     */
    public static void setUserMail(Context context, String sValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("pref_user_mail", sValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Cycles the counter 0, 1, 2, 3, 4, 5, then back to 0: a value of 4 or less is increased, and
     * anything above 4 resets to 0. Starting from 0, six calls bring it back to 0.
     */
    public static void incrementShowAdCount(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            int iShowAdCount = tPref.getInt("show_ad_count", 0);
            boolean bBelowLimit = iShowAdCount <= 4;

            if (bBelowLimit) {
                iShowAdCount += 1;
            } else {
                iShowAdCount = 0;
            }

            if (tEditor != null) {
                tEditor.putInt("show_ad_count", iShowAdCount);
                tEditor.apply();
            }
        }
    }

    /**
     * A float key defaulting to 2; getPauseSeconds reads topic 0 and scales the value by playback
     * speed.
     */
    public static float getHandsFreePause(int iGameID, Context context, int iTopicId) {
        float iResult = 2;
        String sKey = "pref_hands_free_settings_pause_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getFloat(sKey, iResult);
        }

        return iResult;
    }

    /**
     * Per user and course; getChallengeLastChanges reads it with default 0.
     */
    public static void setChallengeLastChanges(int iCourseID, long currentMillis, Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putLong("challenge_last_changes_" + sCurrentUserDB + "_" + iCourseID, currentMillis);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide string; getUserNormalName reads it.
     */
    public static void setUserNormalName(Context context, String sUserName) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("pref_user_normal_name", sUserName);
                tEditor.apply();
            }
        }
    }

    /**
     * Same rules as addBeesTemp, but per user only: the guest db is skipped, and a negative stored
     * count counts as 0, so stored -2 plus 3 gives 3.
     */
    public static void addFlowersTemp(Context context, int iCount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                int iCoins;
                String sCurrentUserDB = getCurrentUserDb(context);
                if (sCurrentUserDB.equalsIgnoreCase("languages_user_data.db")) {
                    return;
                }

                iCoins = tPref.getInt("flowers_temp_".concat(sCurrentUserDB), 0);
                iCoins = Math.max(0, iCoins) + iCount;
                tEditor.putInt("flowers_temp_".concat(sCurrentUserDB), iCoins);
                tEditor.apply();
            }
        }
    }

    /**
     * 1 when unset or when there is no context.
     */
    public static int getHandsFreePronunciation(int iGameID, Context context, int iTopicId) {
        int iResult = 1;
        String sKey = "pref_hands_free_settings_pronunciation_" + iGameID + "_" + iTopicId;

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            iResult = tPref.getInt(sKey, iResult);
        }

        return iResult;
    }

    /**
     * Uses the separate "languages_fireBase" store, keyed by course and game but not by user.
     * isSynchronizationStatus reads it, and resetGameProgress writes false.
     */
    public static void setSynchronizationStatus(Context context, int iCourseCode, int iGameID, boolean bStatus) {
        SharedPreferences tPref = null;
        if (context != null) {
            tPref = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE);
        }

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("synchronization_status_" + iCourseCode + "_" + iGameID, bStatus);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide string; getUserNickName reads it with "" as default.
     */
    public static void setUserNickName(Context context, String sUserName) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("pref_user_nick_name", sUserName);
                tEditor.apply();
            }
        }
    }

    /**
     * Creates a new BufferedByteSource around the given source on every call; nothing is cached
     * here.
     */
    public static final BufferedByteSource createBufferedSource(final ByteSource source) {
        return new BufferedByteSource(source);
    }

    /**
     * 1 when unset; getRepeatCount reads the same key from any Context.
     */
    public static int getHandsFreeRepeatCount(BaseActivity _activity, int iGameID) {
        int iResult = 1;
        String sKey = "pref_hands_free_settings_repeat_count_" + iGameID;

        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            iResult = tPref.getInt(sKey, iResult);
        }

        return iResult;
    }

    /**
     * Stored per user, so switching the current user db also switches the stored course.
     */
    public static void setCurrentCourseCode(Context context, int CourseID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("current_course_code_" + getCurrentUserDb(context), CourseID);
                tEditor.apply();
            }
        }
    }

    /**
     * Opens the store on the callback object itself, which therefore has to provide
     * getSharedPreferences like a Context and must be non-null.
     */
    public static void setUserSignInType(DownloadCallback _callback, int iSignInType) {
        SharedPreferences tPref = _callback.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("pref_user_sign_in_type", iSignInType);
                tEditor.apply();
            }
        }
    }

    /**
     * Creates a new SegmentPeeker around the given source on every call.
     */
    public static final SegmentPeeker createSegmentPeeker(final Source2 source) {
        return new SegmentPeeker(source);
    }

    /**
     * 1 when unset; updateMissingImageResources sets a version to 0, the only value that differs
     * from the unset default here.
     */
    public static int getImageResourcesVersion(Context context, int iCourseID, int iGameID, int iVersion) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sKey = "pref_image_resources_version_" + iCourseID + "_" + iGameID + "_" + iVersion;
            return tPref.getInt(sKey, 1);
        }

        return 1;
    }

    /**
     * Appends ".db" to the given name, so callers pass it without an extension. Every per-user key
     * here embeds the full name that getCurrentUserDb returns. Passing "languages_user_data"
     * selects the guest name, which the add*Temp methods, setFlowersTemp and setCnlTimestamp skip.
     */
    public static void setCurrentUserDb(Context context, String sCurrentDBName) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("current_user_db", sCurrentDBName + ".db");
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide flag, replaced on each call.
     */
    public static void setWordsDatabaseExists(Context context, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_words_database_exists", bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Clears tabs 1 to 3 in one apply; resetDashTab clears a single tab, and isDashTabEnabled
     * reads them with default false.
     */
    public static void resetDashTabs(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("dash_tab_app_1", false);
                tEditor.putBoolean("dash_tab_app_2", false);
                tEditor.putBoolean("dash_tab_app_3", false);
                tEditor.apply();
            }
        }
    }

    /**
     * Fallback chain: the current user's stored code; else, for a non-guest user, the guest's
     * stored code; else the system language from AppUtils. For the guest the middle step is
     * skipped, since its key is the first one read. For example, user "u.db" with no code and a
     * guest code of 5 gives 5.
     */
    public static int getNativeLanguageCode(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        int iSystemLanguageCode = AppUtils.getSystemLanguageCode(context);

        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            int iPrevUserLanguage = iSystemLanguageCode;

            if (!sCurrentUserDB.equalsIgnoreCase("languages_user_data.db")) {
                iPrevUserLanguage = tPref.getInt("pref_native_language_code_languages_user_data.db", iPrevUserLanguage);
            }

            return tPref.getInt("pref_native_language_code_".concat(sCurrentUserDB), iPrevUserLanguage);
        }

        return iSystemLanguageCode;
    }

    /**
     * App-wide string, replaced on each call.
     */
    public static void setCurrentUserId(Context context, String sCurrentUserId) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("current_user_id", sCurrentUserId);
                tEditor.apply();
            }
        }
    }

    /**
     * true stamps the current time, which opens the 20000 ms window isPurchaseEndActive checks;
     * false stores 0 for the time as well as clearing the flag.
     */
    public static void setPurchaseEnd(Context context, boolean bShow) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("purchase_end", bShow);
                tEditor.putLong("purchase_end_time", bShow ? AppUtils.currentTimeMillis() : 0);
                tEditor.apply();
            }
        }
    }

    /**
     * Clears only the given tab's flag; the other tabs keep theirs.
     */
    public static void resetDashTab(Context context, int iTabID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("dash_tab_app_" + iTabID, false);
                tEditor.apply();
            }
        }
    }

    /**
     * -1 when no level was stored or there is no context.
     */
    public static int getOnboardingLanguageLevel(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("pref_onboarding_language_level_value", -1);
        }

        return -1;
    }

    /**
     * Stored per user as a set of decimal strings, so duplicate IDs collapse and list order is
     * lost; getLearnGames returns them in set order.
     */
    public static void setLearnGames(Context context, List<Integer> aLearnGames) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            HashSet<String> aResult = new HashSet<>();
            for (int i = 0; i < aLearnGames.size(); i++) {
                aResult.add(String.valueOf(aLearnGames.get(i)));
            }

            aLearnGames.toString();
            String sCurrentUserDB = getCurrentUserDb(context);
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putStringSet("learn_games_" + sCurrentUserDB, aResult);
                tEditor.apply();
            }
        }
    }

    /**
     * One-way flag: this method only ever writes true.
     */
    public static void setRateAppState(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("rate_app_state", true);
                tEditor.apply();
            }
        }
    }

    /**
     * Reads the separate "UserPreferences" store. "+++" is used as the default, so any stored
     * uLangCode other than that exact text counts as present. A null context gives false.
     */
    public static boolean hasUserLanguage(Context context) {
        if (context != null) {
            SharedPreferences tPref = context.getSharedPreferences("UserPreferences", Context.MODE_PRIVATE);
            if (tPref != null) {
                return !tPref.getString("uLangCode", "+++").equals("+++");
            }
        }

        return false;
    }

    /**
     * Same separator-free key as setProfileImagesUploaded; false when unset or when there is no
     * context.
     */
    public static boolean isProfileImagesUploaded(int iCourseID, Context context, String sUserDB) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        return (tPref != null) && tPref.getBoolean("pref_profile_images_uploaded_" + sUserDB + iCourseID, false);
    }

    /**
     * All four offer values are written in one apply, so readers never see a product ID from one
     * offer together with a SKU from another.
     */
    public static void setDeepLinkOffer(Context context, String sProductId, long lTime, String sSKU, int iDiscount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("deep_link_offer__productId", sProductId);
                tEditor.putLong("deep_link_offer__time", lTime);
                tEditor.putString("deep_link_offer__sku", sSKU);
                tEditor.putInt("deep_link_offer__discount", iDiscount);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide string, replaced on each call.
     */
    public static void setReferDeepLink(Context context, String sReferId) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putString("refer_deep_link", sReferId).apply();
        }
    }

    /**
     * Per user and true by default; the store is opened on the activity directly, so the activity
     * must be non-null.
     */
    public static boolean isRevertTrialStartDay(MainActivity _activity) {
        SharedPreferences tPref = _activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        String sCurrentDBName = getCurrentUserDb(_activity);
        return (tPref != null) && tPref.getBoolean("revert_trial_start_day_" + sCurrentDBName + "_state", true);
    }

    /**
     * Read-and-clear: returns the stored flag (true by default) and then writes false, so it
     * reports true at most once until setShowNoSoundPerSession or clearGameState sets it back to
     * true. Without a store it returns true and writes nothing.
     */
    public static boolean consumeShowNoSound(BaseActivity _activity) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            boolean bValue = tPref.getBoolean("pref_show_no_sound_per_session", true);
            setShowNoSoundPerSession(_activity, false);
            return bValue;
        }

        return true;
    }

    /**
     * The key is "deep_link_param_onboard" followed directly by sSalePrice with no separator, and
     * concat requires sSalePrice to be non-null.
     */
    public static void setDeepLinkParamOnboard(int iOnboardType, Context context, String sSalePrice) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("deep_link_param_onboard".concat(sSalePrice), iOnboardType);
                tEditor.apply();
            }
        }
    }

    /**
     * getReferUserId reads it, returning "not_referred" when unset.
     */
    public static void setReferUserId(Context context, String sReferId) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("refer_user_id", sReferId);
                tEditor.apply();
            }
        }
    }

    /**
     * Returns what loadGameSettings returns; loadGameSettings reads the current course code
     * itself.
     */
    public static AppSettings getGameSettingsForCurrentUser(Context context) {
        AppUtils.getCourseCode(context);
        return loadGameSettings(context);
    }

    /**
     * 0 when unset or when there is no context.
     */
    public static int getShowSurvey(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            int iSurveyCount = tPref.getInt("pref_show_survey", 0);
            return iSurveyCount;
        }

        return 0;
    }

    /**
     * Uses the same key as setFamilyOfferId, so whichever of the two runs last wins.
     */
    public static void setFamilySubscriptionOfferId(BaseActivity _activity, String sOfferId) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("family_subscription_offer_id", sOfferId);
                tEditor.apply();
            }
        }
    }

    /**
     * Stores raw JSON text per config name; getRemoteConfigJson returns it, and getReviewItemLimit
     * parses the "Review" entry.
     */
    public static void setRemoteConfigJson(Context context, String sFebName, String sJSON) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putString("remote_config_json_".concat(sFebName), sJSON);
                tEditor.apply();
            }
        }
    }

    /**
     * Builds the current user's AppSettings for the current course from the user-settings store.
     * User-wide values (so, sr, ch, dm, dp, cg) use "setting_<db>_<name>", course values use
     * "setting_<db>_<course>_<name>", and the time comes from getSettingTime. Reading can also
     * write: a missing "go" or a missing time pair is copied over from the guest user. Without a
     * store, a default-constructed AppSettings is returned.
     */
    public static AppSettings loadGameSettings(Context context) {
        AppSettings appSettingsDef = new AppSettings();
        int iCourseID = AppUtils.getCourseCode(context);

        SharedPreferences tPref = getUserSettingsPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            int iSo = tPref.getInt("setting_" + sCurrentUserDB + "_so", 1);
            float fSr = tPref.getFloat("setting_" + sCurrentUserDB + "_sr", 0.4F);
            // Speech rates for games 2 and 3 are capped at 2.0 with no lower bound, so a stored
            // 3.5 becomes 2.0 and 0.5 stays 0.5.
            float fSr2 = Math.min(tPref.getFloat("setting_" + sCurrentUserDB + "_" + iCourseID + "_2_sr", 1.0F), 2.0F);
            float fSr3 = Math.min(tPref.getFloat("setting_" + sCurrentUserDB + "_" + iCourseID + "_3_sr", 1.0F), 2.0F);

            int iGo = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_go", -1);
            // The value comes from the guest user, or 1 if the guest has none, and is then saved
            // for the current user, so later reads find it directly. It is saved even when it came
            // from the default of 1.
            if (iGo == -1) {
                // Take the guest user's value and store it for the current user
                iGo = tPref.getInt("setting_languages_user_data.db_" + iCourseID + "_go", -1);
                if (iGo == -1) {
                    iGo = 1;
                }

                saveGameSettingValue(context, AppUtils.getCourseCode(context), "go", iGo);
            }

            int iRs = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_rs", 1);
            int[] iTime = getSettingTime(context, iCourseID);
            int iCh = tPref.getInt("setting_" + sCurrentUserDB + "_ch", 0);
            int iLa = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_la", 1);
            int iDm = tPref.getInt("setting_" + sCurrentUserDB + "_dm", -1);
            int iJs;
            // dm equal to 1 forces js to 0 whatever is stored; the same dm value also filters the
            // list in getFavoriteGames.
            if (iDm == 1) {
                iJs = 0;
            } else {
                iJs = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_js", 0);
            }

            int iSm = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_sm", 0);
            int iTr = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_tr", 1);
            int iKeyboard = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_kb", 0);
            int iSf = tPref.getInt("setting_" + sCurrentUserDB + "_" + iCourseID + "_sf", 0);

            // For the three listed course IDs the keyboard setting is forced to 0, whatever is
            // stored.
            if (iCourseID == 11 || iCourseID == 35 || iCourseID == 37) {
                iKeyboard = 0;
            }

            int iDp = tPref.getInt("setting_" + sCurrentUserDB + "_dp", 0);
            int iCg = tPref.getInt("setting_" + sCurrentUserDB + "_cg", 0);

            AppSettings appSettings = new AppSettings(0);
            appSettings.sr2 = 1.0F;
            appSettings.sr3 = 1.0F;
            appSettings.go = 2;
            appSettings.ch = 0;
            appSettings.la = 1;
            appSettings.js = 0;
            appSettings.tr = 1;
            appSettings.kb = 0;
            appSettings.dp = 0;
            appSettings.sm = 0;
            appSettings.sf = 0;
            appSettings.rs = 1;
            appSettings.time = new int[]{9, 0};
            appSettings.dm = 0;

            appSettings.so = iSo;
            appSettings.sr = fSr;
            appSettings.sr2 = Math.min(fSr2, 2.0F);
            appSettings.sr3 = Math.min(fSr3, 2.0F);
            appSettings.go = iGo;
            appSettings.ch = iCh;
            appSettings.la = iLa;
            appSettings.js = iJs;
            appSettings.sm = iSm;
            appSettings.tr = iTr;
            appSettings.kb = iKeyboard;
            appSettings.dp = iDp;
            appSettings.sf = iSf;
            appSettings.rs = iRs;
            appSettings.time = iTime;
            appSettings.dm = iDm;
            appSettings.cg = iCg;
            return appSettings;
        }

        return appSettingsDef;
    }

    /**
     * The store is used without a null check, so the context must be non-null; "" when unset.
     */
    public static String getUserMail(Context context) {
        return getLanguagesPreferences(context).getString("pref_user_mail", "");
    }

    /**
     * App-wide long, replaced on each call.
     */
    public static void setFamilyOffer(Context context, long lTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("family_offer", lTime);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide int, replaced on each call.
     */
    public static void setReviewLastApp(Context context, int iReviewLastApp) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("review_last_app", iReviewLastApp);
                tEditor.apply();
            }
        }
    }

    /**
     * Per user and course; false when unset or when there is no context.
     */
    public static boolean isAlphabetMigrated(Context context, int iCourseID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        String sCurrentUserDB = getCurrentUserDb(context);

        return (tPref != null) && tPref.getBoolean("alphabet_migrated_" + sCurrentUserDB + "_" + iCourseID, false);
    }

    /**
     * Like getUserMail, this needs a non-null context; "" when unset.
     */
    public static String getUserNormalName(Context context) {
        return getLanguagesPreferences(context).getString("pref_user_normal_name", "");
    }

    /**
     * The words and phrases games that the current user has played in the course (a game's bit
     * set in gamesPlayedStatus of any of its items).
     */
    public static ArrayList<Integer> getKnownGameIds(Context context) {
        ArrayList<Integer> aResult = new ArrayList<>();
        // Checks app 2 against table progressWords and app 3 against progressPhrases. For each
        // game ID of that app, one query asks whether any row of the current language has the
        // game's bit set, and LIMIT 1 stops it at the first match.
        DatabaseOpener tDb = DatabaseOpener.open(context);
        String[] tArgs = {String.valueOf(AppUtils.getLanguageId(context))};
        for (int iApp = 2; iApp <= 3; iApp++) {
            String sTable = iApp == 2 ? "progressWords" : "progressPhrases";
            for (int iGameId : AppUtils.allGameIds(iApp)) {
                // The table name cannot be a bound parameter, so it is picked from the two fixed
                // names, and the bit mask is a number from AppUtils.gameBit. Only the language ID
                // is bound. An ID listed for both apps and played in both is added twice.
                android.database.Cursor tCursor = tDb.rawQuery("Select 1 from " + sTable + " where languageID = ? and (gamesPlayedStatus & "
                        + AppUtils.gameBit(iApp, iGameId) + ") != 0 limit 1", tArgs);
                if (tCursor != null) {
                    if (tCursor.moveToFirst()) {
                        aResult.add(iGameId);
                    }
                    // Each cursor is closed right after its single check, so only one is open at a
                    // time during the loops.
                    tCursor.close();
                }
            }
        }
        return aResult;
    }

    /**
     * The user's account: 2 premium, 1 free (AppUtils.getAccountType).
     */
    public static int getUserState(Context context) {
        return AppUtils.getAccountType(context);
    }

    /**
     * Per user and course; the time is supplied by the caller rather than read from the clock.
     */
    public static void setFavoritesLastChanges(int iCourseCode, long lCurrentTime, Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putLong("favorites_last_changes_" + sCurrentUserDB + "_" + iCourseCode, lCurrentTime);
                tEditor.apply();
            }
        }
    }

    /**
     * Skipped for the guest db, so guest activity stores no timestamp. The key is per user and
     * caller key, and getCnlTimestamp reads it with default 0.
     */
    public static void setCnlTimestamp(long iStepId, Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                if (!getCurrentUserDb(context).equalsIgnoreCase("languages_user_data.db")) {
                    tEditor.putLong("cnl_timestamp_" + getCurrentUserDb(context) + "_" + sKey, iStepId);
                    tEditor.apply();
                }
            }
        }
    }

    /**
     * True by default; false only when "app_animations_state" is stored as false or there is no
     * context.
     */
    public static boolean isAppAnimationsEnabled(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null && tPref.getBoolean("app_animations_state", true)) {
            synchronized (AppUtils.class) {
            }
            return true;
        }

        return false;
    }

    /**
     * "" when unset or when there is no context.
     */
    public static String getUserNickName(Context context) {
        String sName = "";

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            sName = tPref.getString("pref_user_nick_name", "");
        }

        return sName;
    }

    /**
     * Per user flag, replaced on each call.
     */
    public static void setFavoriteChooseGamesScreen(Context context, boolean bStatus) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            String sCurrentUserDB = getCurrentUserDb(context);

            if (tEditor != null) {
                tEditor.putBoolean("favorite_choose_games_screen_" + sCurrentUserDB, bStatus);
                tEditor.apply();
            }
        }
    }

    /**
     * The key puts the course before the user db, e.g. "skip_shake_days_5_u.db", as
     * getSkipShakeDays reads it.
     */
    public static void setSkipShakeDays(int iCourseId, Context context, int iSkipDays) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putInt("skip_shake_days_" + iCourseId + "_" + sCurrentUserDB, iSkipDays);
                tEditor.apply();
            }
        }
    }

    /**
     * -1 means no appearance was stored, or there is no context.
     */
    public static int getAppearanceState(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {

            int iState = tPref.getInt("appearance_state", -1);
            return iState;
        }

        return -1;
    }

    /**
     * -1 when the counter was never written. Which key is read depends on the account type at call
     * time, so a change of account type switches to the other counter. The context must be
     * non-null, since the store is opened on it directly.
     */
    public static int getVideoAdsCounter(Context context) {
        int iResult = 0;

        SharedPreferences tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (tPref != null) {
            iResult = tPref.getInt(AppUtils.getAccountType(context) == 1 ? "pref_video_ads_free_counter" : "pref_video_ads_premium_counter", -1);
        }

        return iResult;
    }

    /**
     * Replaces the whole stored set for the given db; the db name is passed in rather than read,
     * and duplicate IDs collapse into one string.
     */
    public static void setFavoriteGames(Context context, String sCurrentUserDB, ArrayList<Integer> aFavoriteGame) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            HashSet<String> aResult = new HashSet<>();

            for (Integer iGameID : aFavoriteGame) {
                aResult.add(String.valueOf(iGameID));
            }

            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putStringSet("favorite_games_" + sCurrentUserDB, aResult);
                tEditor.apply();
            }
        }
    }

    /**
     * Float per course and game, shared by all users on the device.
     */
    public static void setStatsBattery(int iCourseID, Context context, int iGameID, float fStats) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putFloat("stats_battery_" + iCourseID + "_" + iGameID, fStats);
                tEditor.apply();
            }
        }
    }

    /**
     * 0 when unset; isTranslateDatabaseOutdated needs a value above 1.
     */
    public static int getAppSessionCount(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("app_session_count", 0);
        }

        return 0;
    }

    /**
     * "not_referred" both when unset and when there is no context.
     */
    public static String getReferUserId(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getString("refer_user_id", "not_referred");
        }

        return "not_referred";
    }

    /**
     * Writes true under "favorite_games_<sUsername>_changed"; this method never writes false.
     */
    public static void setFavoriteGamesChanged(Context context, String sUsername) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("favorite_games_" + sUsername + "_changed", true);
                tEditor.apply();
            }
        }
    }

    /**
     * The key is "one_signal_" followed by the caller's key; getOneSignal reads it with default 0.
     */
    public static void setOneSignal(int iValue, Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("one_signal_".concat(sKey), iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * 0 when unset or when there is no context.
     */
    public static int getAvailableResource(Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("available_resource_".concat(sKey), 0);
        }

        return 0;
    }

    /**
     * null when unset or when there is no context; callers such as getReviewItemLimit check for
     * that before parsing.
     */
    public static String getRemoteConfigJson(Context context, String sFebName) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getString("remote_config_json_".concat(sFebName), null);
        }

        return null;
    }

    /**
     * Marks the current user and current course; isFavoritesSynced reads the same key.
     */
    public static void markFavoritesSynced(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            int iCourseCode = AppUtils.getCourseCode(context);
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putBoolean("favorites_sync_" + sCurrentUserDB + "_" + iCourseCode, true);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide, not per user; the key format matches isTutorialScene.
     */
    public static void setTutorialScene(Context context, int iScene, boolean bValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean(String.format("tutorial_scene_%s", iScene), bValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Per user, course and game; addBeesTemp adds to it, and getBeeCount returns it.
     */
    public static int getBeesTemp(int iCourseID, Context context, int iGameID) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getInt("bees_temp_" + getCurrentUserDb(context) + "_" + iCourseID + "_" + iGameID, 0);
        }

        return 0;
    }

    /**
     * Stored per course as a JSON array string; the store is used without a null check, so the
     * context must be non-null. A malformed string is logged and yields an empty list, and no key
     * yields an empty list too.
     */
    public static ArrayList<String> getSearchSuggestions(Context context, int iCourseID) {
        String sList = getLanguagesPreferences(context).getString("pref_search_suggestion_" + iCourseID, null);
        ArrayList<String> aList = new ArrayList<>();

        if (sList != null) {
            try {
                JSONArray jArray = new JSONArray(sList);
                for (int i = 0; i < jArray.length(); i++) {
                    aList.add(jArray.optString(i));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return aList;
    }

    /**
     * One per-user timestamp, replacing any earlier one.
     */
    public static void setFindPairsSkipTimestamp(Context context, long lCurrentTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            String sCurrentUserDB = getCurrentUserDb(context);
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                tEditor.putLong("find_pairs_skip_" + sCurrentUserDB + "_timestamp", lCurrentTime);
                tEditor.apply();
            }
        }
    }

    /**
     * The current value comes from getTutorialCount, so while "tutorial_st" is false the read
     * gives 10 and 11 is written to the per action and scene key. With a null context the value is
     * computed but nothing is written.
     */
    public static void incrementTutorialCount(int Action_ID, Context context, int iScene) {
        int iValue = getTutorialCount(Action_ID, context, iScene) + 1;
        SharedPreferences tPref = null;

        if (context != null) {
            tPref = context.getSharedPreferences("tutorial_state", Context.MODE_PRIVATE);
        }

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("tutorial_" + Action_ID + "_" + iScene, iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * For state 2, the first check is the time since the app-wide "challenge_dialog_state_1_time".
     * Within a day (86,400,000 ms), the result is false if there is no store, if the per-course
     * "_firstPopup" flag is false, or if under 5 minutes (300,000 ms) have passed. After a day, it
     * is false once the stored state-2 time is at or after the start of today. Other states return
     * their stored flag, true by default. For example, state 1 stamped 10 minutes ago with the
     * flag unset gives true; 2 minutes ago gives false.
     */
    public static boolean isChallengeDialogShown(Context context, int iState) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (iState == 2) {
            int iCourseCode = AppUtils.getCourseCode(context);

            long lCurrentMillis = AppUtils.currentTimeMillis();
            long lResumeMillis = (tPref != null) ? tPref.getLong("challenge_dialog_state_" + iCourseCode + "_" + iState + "_time", 0) : 0;

            // A state-1 time that was never stored reads as 0, which makes this difference larger
            // than a day, so only the start-of-today rule applies.
            long lTempCurrentMillis = lCurrentMillis - ((tPref != null) ? tPref.getLong("challenge_dialog_state_1_time", 0) : 0);
            boolean bHidden;
            if (lTempCurrentMillis < 86400000L) {
                bHidden = (tPref == null) || !tPref.getBoolean("challenge_dialog_state_" + iCourseCode + "_" + iState + "_firstPopup", true) || (lTempCurrentMillis < 300000L);

            } else {
                bHidden = lResumeMillis >= AppUtils.getCurrentDayMillis();
            }

            if (bHidden) {
                return false;
            }
        } else if ((tPref == null) || !tPref.getBoolean("challenge_dialog_state_" + iState, true)) {
            return false;
        }

        return true;
    }

    /**
     * 0 when unset, when there is no context, or for the guest, since setCnlTimestamp never writes
     * for the guest.
     */
    public static long getCnlTimestamp(Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getLong("cnl_timestamp_" + getCurrentUserDb(context) + "_" + sKey, 0);
        }

        return 0;
    }

    /**
     * Same key that getTimeStamp reads and resetGameProgress removes.
     */
    public static void setTimeStamp(int iCourseID, int iGameID, long currentMillis, Context context) {
        String sKey = "timeStamp_" + getCurrentUserDb(context) + "_" + iCourseID + "_" + iGameID;
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong(sKey, currentMillis);
                tEditor.apply();
            }
        }
    }

    /**
     * App-wide int, replaced on each call.
     */
    public static void setUserAge(Context context, int iUserAge) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("user_age", iUserAge);
                tEditor.apply();
            }
        }
    }

    /**
     * Per user and course; 0 when unset or when there is no context.
     */
    public static long getChallengeLastChanges(Context context, int iCourseCode) {
        long lResult = 0;
        SharedPreferences tPref = getLanguagesPreferences(context);

        String sCurrentUserDB = getCurrentUserDb(context);
        if (tPref != null) {
            lResult = tPref.getLong("challenge_last_changes_" + sCurrentUserDB + "_" + iCourseCode, 0);
        }

        return lResult;
    }

    /**
     * Whether the current user was shown a shake offer at any stage (a stored show day).
     */
    public static boolean readShakeOfferState(Context context) {
        // Scans every entry because the course ID sits in the middle of the key; matching keys are
        // the ones getShakeShowDay reads for any course of the current user. Only positive Integer
        // values count.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref == null) {
            return false;
        }
        String sSuffix = "_" + getCurrentUserDb(context);
        for (java.util.Map.Entry<String, ?> entry : tPref.getAll().entrySet()) {
            if (entry.getKey().startsWith("shake_show_day_") && entry.getKey().endsWith(sSuffix)
                    && entry.getValue() instanceof Integer && (Integer) entry.getValue() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The key puts the course before the user db; 0 when unset or when there is no context.
     */
    public static int getShakeOfferIndex(Context context, int iCourseId) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        String sCurrentUserDB = getCurrentUserDb(context);
        if (tPref != null) {
            return tPref.getInt("shake_offer_index_" + iCourseId + "_" + sCurrentUserDB, 0);
        }

        return 0;
    }

    /**
     * A positive time is stored only while nothing (0) is stored, and -1 replaces a stored value
     * only when that value is positive; every other combination is ignored. For example, stored 0
     * and time 1000 stores 1000; then 2000 leaves it unchanged; -1 stores -1; and a later 3000 is
     * ignored, because -1 is neither 0 nor positive.
     */
    public static void setFirstOpenAppTimestamp(Context context, long lTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                long integer = tPref.getLong("first_open_app_timestamp", 0);
                if ((integer == 0 && lTime > 0) || (integer > 0 && lTime == -1)) {
                    tEditor.putLong("first_open_app_timestamp", lTime);
                    tEditor.apply();
                }
            }
        }
    }

    /**
     * The user ID is appended straight after "user_creation_time" with no separator, and the store
     * is opened on the callback, which must be non-null.
     */
    public static void setUserCreationTime(DownloadCallback _callback, String sUserID, long lTime) {
        SharedPreferences tPref = _callback.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("user_creation_time" + sUserID, lTime);
                tEditor.apply();
            }
        }
    }

    /**
     * Uses the separate "languages_courses" store, keyed by course and scheduled day; false when
     * unset or when there is no context.
     */
    public static boolean isCourseNotificationEnabled(int iCourseID, Context context, int iScheduledDay) {
        SharedPreferences tPref = null;

        if (context != null) {
            tPref = context.getSharedPreferences("languages_courses", Context.MODE_PRIVATE);
        }

        return (tPref != null) && tPref.getBoolean("course_notif_" + iCourseID + "_" + iScheduledDay, false);
    }

    /**
     * The key puts the course before the user db; readShakeOfferState scans all keys of this shape
     * for the current user.
     */
    public static int getShakeShowDay(Context context, int iCourseId) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        String sCurrentUserDB = getCurrentUserDb(context);
        if (tPref != null) {
            return tPref.getInt("shake_show_day_" + iCourseId + "_" + sCurrentUserDB, 0);
        }

        return 0;
    }

    /**
     * Replaces the current user's balance; getFlowers and getLocalCount read it.
     */
    public static void setFlowers(Context context, int iCoins) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("flowers_" + getCurrentUserDb(context), iCoins);
                tEditor.apply();
            }
        }
    }

    /**
     * The key shape and value type are chosen by setting name. "t" takes an int[2] and writes "_h"
     * and "_m"; the course group writes course-scoped ints; "ir" and "sr" use their non-game forms
     * when iGameID is 0 and game-scoped keys otherwise; any other name is a user-wide int. sValue
     * must have the expected type, or the cast throws ClassCastException, e.g. an Integer passed
     * for "sr".
     */
    public static void saveGameSetting(Context context, int iCourseID, int iGameID, String sSettingKey, int iTopicId, Object sValue) {
        SharedPreferences tPref = getUserSettingsPreferences(context);
        if (tPref != null) {
            String sKey;
            SharedPreferences.Editor tEditor = tPref.edit();

            if (tEditor != null) {
                String sCurrentUserDB = getCurrentUserDb(context);
                // Switching on a null String throws, so sSettingKey must be non-null.
                switch (sSettingKey) {
                    case "t":
                        sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + sSettingKey + "_h";
                        // The array must have at least two elements: index 0 is the hour and index
                        // 1 the minute, matching what getSettingTime reads.
                        int[] iValue = (int[]) sValue;
                        tEditor.putInt(sKey, iValue[0]);

                        sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + sSettingKey + "_m";
                        tEditor.putInt(sKey, iValue[1]);
                        break;

                    case "go":
                    case "js":
                    case "kb":
                    case "la":
                    case "rs":
                    case "sf":
                    case "sm":
                    case "tr":
                        sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + sSettingKey;
                        tEditor.putInt(sKey, (Integer) sValue);
                        break;

                    // With game 0 the key is "setting_<db>_<course>_ir", the one getUserSetting
                    // reads for "ir". With a game, iTopicId takes the last position, which gives
                    // the key getReviewItemLimit reads with its Learning_ID.
                    case "ir":
                        if (iGameID == 0) {
                            sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + sSettingKey;
                            tEditor.putInt(sKey, (Integer) sValue);
                        } else {
                            sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + iGameID + "_" + sSettingKey + "_" + iTopicId;
                            tEditor.putInt(sKey, (Integer) sValue);
                        }
                        break;

                    // With game 0 this is the user-wide rate loadGameSettings reads as sr. With a
                    // game the key becomes "setting_<db>_<course>_<game>_sr", which for games 2
                    // and 3 is what loadGameSettings reads as sr2 and sr3.
                    case "sr":
                        if (iGameID == 0) {
                            sKey = "setting_" + sCurrentUserDB + "_" + sSettingKey;
                            tEditor.putFloat(sKey, (Float) sValue);
                        } else {
                            sKey = "setting_" + sCurrentUserDB + "_" + iCourseID + "_" + iGameID + "_" + sSettingKey;
                            tEditor.putFloat(sKey, (Float) sValue);
                        }
                        break;

                    // User-wide ints such as "dm", "so", "ch", "dp" and "cg" land here, under the
                    // "setting_<db>_<name>" keys that loadGameSettings and getUserSetting read.
                    default:
                        sKey = "setting_" + sCurrentUserDB + "_" + sSettingKey;
                        tEditor.putInt(sKey, (Integer) sValue);
                        break;
                }
                tEditor.apply();
            }
        }
    }

    /**
     * Reads from the same separate "languages_fireBase" store that setSynchronizationStatus writes
     * to; false when unset or when there is no context.
     */
    public static boolean isSynchronizationStatus(int iCourseCode, Context context, int iGameID) {
        SharedPreferences tPref = null;
        if (context != null) {
            tPref = context.getSharedPreferences("languages_fireBase", Context.MODE_PRIVATE);
        }

        return (tPref != null) && tPref.getBoolean("synchronization_status_" + iCourseCode + "_" + iGameID, false);
    }

    /**
     * 0 when unset or when there is no context.
     */
    public static int getSkipShakeDays(Context context, int iCourseId) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        String sCurrentUserDB = getCurrentUserDb(context);
        if (tPref != null) {
            return tPref.getInt("skip_shake_days_" + iCourseId + "_" + sCurrentUserDB, 0);
        }

        return 0;
    }

    /**
     * Like addFlowersTemp, this skips the guest db, but a negative stored count is not raised to 0
     * first: stored -2 plus 3 gives 1 here, where addFlowersTemp would give 3.
     */
    public static void addHintsTemp(int iCourseID, Context context, int iCount) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                int iHintsCount;
                String sCurrentUserDB = getCurrentUserDb(context);
                if (sCurrentUserDB.equalsIgnoreCase("languages_user_data.db")) {
                    return;
                }

                iHintsCount = tPref.getInt("hints_temp_" + sCurrentUserDB + "_" + iCourseID, 0);
                iHintsCount += iCount;
                tEditor.putInt("hints_temp_" + sCurrentUserDB + "_" + iCourseID, iHintsCount);
                tEditor.apply();
            }
        }
    }

    /**
     * Game 0 and topic 0 make "ir" and "sr" take their non-game keys, and names like "go" stay
     * course-scoped under iCourseID.
     */
    public static void saveGameSettingValue(Context context, int iCourseID, String sSetting, Object oValue) {
        saveGameSetting(context, iCourseID, 0, sSetting, 0, oValue);
    }

    /**
     * 0 when unset; setChallengeBonusSkipSession stores whatever this returns.
     */
    public static long getAppSessionId(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getLong("app_session_id", 0);
        }

        return 0;
    }

    /**
     * The main store accessor; it returns null only for a null context, which is why most methods
     * here check tPref before use.
     */
    public static SharedPreferences getLanguagesPreferences(Context context) {
        SharedPreferences tPref = null;
        if (context != null) {
            tPref = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        }

        return tPref;
    }

    /**
     * The "languages_preferences" store, as getLanguagesPreferences.
     */
    public static SharedPreferences getPreferences(Context context) {
        return getLanguagesPreferences(context);
    }

    /**
     * The language the app's texts and translations are shown in: the native language.
     */
    public static int getLanguageId(Context context) {
        return getNativeLanguageCode(context);
    }

    /**
     * The course this app is made for (its own language), whichever course is chosen now.
     */
    public static int getAppLanguageId(Context context) {
        return AppUtils.APP_COURSE;
    }

    /**
     * Set once a level's resources have finished downloading.
     */
    public static void setResourcesReady(Context context, boolean bReady) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putBoolean("pref_resources_ready", bReady).apply();
        }
    }

    /**
     * Stores the offer time. A time of 0 also writes "hot_offer_state" as false in a second apply,
     * while nonzero times leave that state untouched.
     */
    public static void setHotOffer(Context context, long lTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("hot_offer", lTime);
                tEditor.apply();
            }
        }

        if (lTime == 0) {
            SharedPreferences tPref_1 = getLanguagesPreferences(context);

            if (tPref_1 != null) {
                SharedPreferences.Editor tEditor_1 = tPref_1.edit();
                if (tEditor_1 != null) {
                    tEditor_1.putBoolean("hot_offer_state", false);
                    tEditor_1.apply();
                }
            }
        }
    }

    /**
     * Course 0 and game 0 are passed on, so course-scoped names are written under course 0, e.g.
     * "go" goes to "setting_<db>_0_go", not under the current course.
     */
    public static void saveGameSettingNumber(Context context, String sSetting, Number nValue) {
        saveGameSetting(context, 0, 0, sSetting, 0, nValue);
    }

    /**
     * Defaults to the guest name "languages_user_data.db", also for a null context. A stored name,
     * as setCurrentUserDb writes it, already ends in ".db".
     */
    public static String getCurrentUserDb(Context context) {
        String sResult = "languages_user_data.db";
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            sResult = tPref.getString("current_user_db", sResult);
        }

        return sResult;
    }

    /**
     * The challenge data lives in its own "languages_challenge" store; null only for a null
     * context.
     */
    public static SharedPreferences getChallengePreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
        }

        return null;
    }

    /**
     * getLastApp reads this value and defaults to 2.
     */
    public static void setLastApp(BaseActivity _activity, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(_activity);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("last_app", iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Per course and shared by all users on the device.
     */
    public static void setFreeHintsValues(int iCourseID, Context context, int iValue) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("free_hints_values_" + iCourseID, iValue);
                tEditor.apply();
            }
        }
    }

    /**
     * Parses the per-user string set written by setLearnGames. The order follows set iteration,
     * and a non-numeric entry would make parseInt throw.
     */
    public static ArrayList<Integer> getLearnGames(Context context) {
        ArrayList<Integer> aResult = new ArrayList<>();

        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            Set<String> tStringSet = tPref.getStringSet("learn_games_" + getCurrentUserDb(context), null);

            if (tStringSet != null) {
                for (String tName : tStringSet) {
                    aResult.add(Integer.parseInt(tName));
                }
            }
        }

        aResult.toString();
        return aResult;
    }

    /**
     * The user-settings store is separate from the main store, so getUserSetting, saveGameSetting
     * and loadGameSettings never see keys written through getLanguagesPreferences.
     */
    public static SharedPreferences getUserSettingsPreferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        }

        return null;
    }

    /**
     * Stored in the challenge store, per course, under a "_v2_" key.
     */
    public static void setChallengeMonthDate(int iCourseID, long date, Context context) {
        SharedPreferences tPref = getChallengePreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("challenge_month_date_v2_" + iCourseID, date);
                tEditor.apply();
            }
        }
    }

    /**
     * The store is opened on the activity directly, so it must be non-null; stored per course.
     */
    public static void setWordsOrder(RulesActivity _activity, int iCourseID, int iOrder) {
        SharedPreferences tPref = _activity.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("words_order_" + iCourseID, iOrder);
                tEditor.apply();
            }
        }
    }

    /**
     * False when the tab's flag is unset or there is no context.
     */
    public static boolean isDashTabEnabled(Context context, int iTabCode) {
        boolean bResult = false;
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            bResult = tPref.getBoolean("dash_tab_app_" + iTabCode, false);
        }

        return bResult;
    }

    /**
     * 0 when unset or when there is no context.
     */
    public static int getOneSignal(Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getInt("one_signal_".concat(sKey), 0);
        }

        return 0;
    }

    /**
     * Per course and game, shared by all users on the device.
     */
    public static void setLastOpenedTopic(Context context, int iCourseID, int iGameID, int iTopic) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("lastOpenedTopic_" + iCourseID + "_" + iGameID, iTopic);
                tEditor.apply();
            }
        }
    }

    /**
     * iVersion only shapes the key. The stored value is 2 for course 2 and 4 for any other course,
     * so getAudioResourcesVersion later reports 2 or 4 instead of its unset default of 1.
     */
    public static void setAudioResourcesVersion(Context context, int iCourseID, int iGameID, int iVersion) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {

                String sKey = "pref_audio_resources_version_" + iCourseID + "_" + iGameID + "_" + iVersion;
                int iResourceUpdateVersion = iCourseID == 2 ? 2 : 4;

                tEditor.putInt(sKey, iResourceUpdateVersion);
                tEditor.apply();
            }
        }
    }

    /**
     * Falls back to a fixed default product ID when none was stored or there is no context.
     */
    public static String getDeepLinkProductId(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            return tPref.getString("deep_link_offer__productId", "com.fel.one.subscription");
        }

        return "com.fel.one.subscription";
    }

    /**
     * 1 when unset or when there is no context.
     */
    public static int getTextFontDimension(Context context) {
        int iResult = 1;
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            iResult = tPref.getInt("text_font_dimension", 1);
        }

        return iResult;
    }

    /**
     * App-wide long, replaced on each call.
     */
    public static void setLifetimeOffer(Context context, long lTime) {
        SharedPreferences tPref = getLanguagesPreferences(context);

        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putLong("lifetime_offer", lTime);
                tEditor.apply();
            }
        }
    }

    /**
     * Always stores 1, the same value getImageResourcesVersion returns for an unset key, so
     * afterwards only a later reset to 0 by updateMissingImageResources reads differently.
     */
    public static void setImageResourcesVersion(Context context, int iCourseID, int iGameID, int iVersion) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                String sKey = "pref_image_resources_version_" + iCourseID + "_" + iGameID + "_" + iVersion;
                int iResourceUpdateVersion = 1;

                tEditor.putInt(sKey, iResourceUpdateVersion);
                tEditor.apply();
            }
        }
    }

    /**
     * Clears the flags kept for a game session when the user leaves it before its end: the
     * no-sound notice shows again, and no invite waits for the session's end.
     */
    public static void clearGameState(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putBoolean("pref_show_no_sound_per_session", true);
                tEditor.putBoolean("end_game_invite_session", false);
                tEditor.apply();
            }
        }
    }

    /**
     * "rate_prompt_state" is 1 while the rate prompt waits for a session to show after.
     */
    public static void setRatePromptPending(Context context, boolean bPending) {
        // Stored as an int rather than a boolean, so readers of "rate_prompt_state" must use
        // getInt.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("rate_prompt_state", bPending ? 1 : 0);
                tEditor.apply();
            }
        }
    }

    /**
     * The rate prompt waits again, for a later session.
     */
    public static void resetRatePrompt(Context context) {
        setRatePromptPending(context, true);
    }

    /**
     * The daily goal reminder is the course's "rs" setting, on by default.
     */
    public static boolean isGoalReminderEnabled(Context context) {
        // Without a context getUserSetting returns 0 for "rs", so this reports false then,
        // although a stored value defaults to 1.
        return getUserSetting(AppUtils.getCourseCode(context), context, "rs") == 1;
    }

    // Hands-free listening, under the names the vocabulary pager calls (VocabularyFragmentBase).

    /**
     * Whether hands-free playback runs now ("pref_hands_free_play_state", as isHandsFreePlayOn).
     */
    public static boolean isPlaybackRunning(Context context) {
        return isHandsFreePlayOn(context);
    }

    /**
     * Writes the flag that isPlaybackRunning, isAutoplayEnabled and isHandsFreePlayOn all read.
     */
    public static void setPlaybackRunning(Context context, boolean bRunning) {
        setHandsFreePlayState(context, bRunning);
    }

    /**
     * The pager moves on by itself while playback runs, so its next button waits meanwhile.
     */
    public static boolean isAutoplayEnabled(Context context) {
        return isHandsFreePlayOn(context);
    }

    /**
     * How many times hands-free listening goes through the words of game iGameID (the key
     * getHandsFreeRepeatCount reads), 1 unless the user changed it.
     */
    public static int getRepeatCount(Context context, int iGameID) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        // 1 both when unset and when there is no context.
        return tPref != null ? tPref.getInt("pref_hands_free_settings_repeat_count_" + iGameID, 1) : 1;
    }

    /**
     * Whether hands-free listening goes round the words until it is stopped (the key
     * isHandsFreePauseRepeatLoop reads).
     */
    public static boolean isLoopEnabled(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        // False both when unset and when there is no context.
        return tPref != null && tPref.getBoolean("pref_hands_free_settings_pause_repeat_loop", false);
    }

    /**
     * The order of the speeds a hands-free word plays at, as the hands-free settings keep it for
     * game iGameID over all its topics (topic 0): 1 slow then normal, 2 normal then slow, 3 normal
     * only; 3 also when the normal speed iSpeed is not above the slow speed.
     */
    public static int getSpeedMode(int iSpeed, Context context, int iGameID) {
        // With the default speech rate 0.4 the slow speed is 40, so iSpeed 40 returns 3, while
        // iSpeed 100 returns the stored topic-0 order, 1 when unset.
        if (iSpeed <= getSlowSpeed(context)) {
            return 3;
        }
        return getHandsFreePronunciation(iGameID, context, 0);
    }

    /**
     * The slow speed the words play at, in percent of their recorded speed (the user's "sr"
     * speech rate).
     */
    public static int getSlowSpeed(Context context) {
        // Loads the full settings on each call, which can write guest backfills; a rate of 0.4
        // gives 40 and 0.75 gives 75.
        return Math.round(loadGameSettings(context).sr * 100f);
    }

    /**
     * The pause after each hands-free word of game iGameID in seconds (getHandsFreePause over all
     * topics, 2 unless the user changed it), longer in proportion as the normal speed iSpeed
     * (percent) is slower.
     */
    public static float getPauseSeconds(int iSpeed, Context context, int iGameID) {
        // For example, a pause of 2 at speed 50 gives 4.0 seconds and at speed 100 gives 2.0. The
        // divisor is at least 1, so speed 0 gives 200 instead of dividing by zero.
        return getHandsFreePause(iGameID, context, 0) * 100f / Math.max(iSpeed, 1);
    }

    /**
     * The game settings a game screen reads: mode 1 while adult content is filtered out ("sm"),
     * displayMode 1 while words show their Latin letters ("tr").
     */
    public static GameSettings getGameSettings(Context context) {
        // Reads the full settings each call, so a change to "sm" or "tr" shows up in the next
        // GameSettings built.
        AppSettings appSettings = loadGameSettings(context);
        return new GameSettings(appSettings.sm, appSettings.tr);
    }

    /**
     * The progress of game (app) iGameID of the current course starts over: its time stamp goes
     * back to 0 and it waits to be synchronized again.
     */
    public static void resetGameProgress(Context context, int iGameID) {
        int iCourseCode = AppUtils.getCourseCode(context);
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            // Removes the key rather than writing 0; getTimeStamp returns 0 either way.
            tPref.edit().remove("timeStamp_" + getCurrentUserDb(context) + "_" + iCourseCode + "_" + iGameID).apply();
        }
        // The synchronization flag lives in the separate "languages_fireBase" store, so it is
        // cleared in a second, independent write.
        setSynchronizationStatus(context, iCourseCode, iGameID, false);
    }

    /**
     * Whether the current user keeps favourites (bookmarks) of words and phrases: on unless the
     * user turned them off ("favourites_state_" plus the user db).
     */
    public static boolean isFavouritesEnabled(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        // True when there is no context as well as when the key is unset.
        return tPref == null || tPref.getBoolean("favourites_state_" + getCurrentUserDb(context), true);
    }

    /**
     * The current user's settings for the current course, as loadGameSettings reads them.
     */
    public static AppSettings getSettings(Context context) {
        // Each call builds a new AppSettings from the store.
        return loadGameSettings(context);
    }

    /**
     * The file name of the current user's database, e.g. "languages_user_data.db".
     */
    public static String getUserDbName(Context context) {
        // Includes the ".db" extension, as getCurrentUserDb returns it.
        return getCurrentUserDb(context);
    }

    /**
     * A purchase made the app premium ("premium_state", which DbManager.isPremiumUser reads).
     */
    public static void setPremium(Context context, boolean bPremium) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putBoolean("premium_state", bPremium).apply();
        }
    }

    /**
     * The end of the free trial ("trial_time"); 0 while none was started.
     */
    public static void setTrialTime(Context context, long lTime) {
        // isTrialUnavailable reads this key, so storing 0 makes a trial available again.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putLong("trial_time", lTime).apply();
        }
    }

    /**
     * The caller supplies the whole key, with no prefix, user or course part added.
     */
    public static void saveInt(int iValue, Context context, String sKey) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putInt(sKey, iValue).apply();
        }
    }

    /**
     * The app runs its own course (not one chosen from another app of the family).
     */
    public static boolean isDefaultApp(Context context) {
        // True only when the current course code equals AppUtils.APP_COURSE.
        return AppUtils.getCourseCode(context) == AppUtils.APP_COURSE;
    }

    /**
     * A free trial is had once: none once one was started.
     */
    public static boolean isTrialUnavailable(Context context) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        // False when no trial time is stored or there is no context.
        return tPref != null && tPref.getLong("trial_time", 0L) != 0L;
    }

    /**
     * The appearance the user chose (the appearance state; -1 none, the system's).
     */
    public static int getThemeMode(Context context) {
        // -1 when nothing was chosen or there is no context, as getAppearanceState returns.
        return getAppearanceState(context);
    }

    /**
     * The trial the user had ("trial_id_<db>"), as the cloud keeps it under "is/cc/tr"; 0 for
     * none.
     */
    public static int getTrialId(Context context) {
        // Per user; 0 when unset or when there is no context.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            return tPref.getInt("trial_id_" + getCurrentUserDb(context), 0);
        }

        return 0;
    }

    /**
     * Per user, under the same key getTrialId reads.
     */
    public static void setTrialId(Context context, int iTrialId) {
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            if (tEditor != null) {
                tEditor.putInt("trial_id_" + getCurrentUserDb(context), iTrialId);
                tEditor.apply();
            }
        }
    }

    /**
     * A setting of the user, as saveGameSettingNumber stores it.
     */
    public static void setNumber(Context context, String sSetting, Number nValue) {
        // Delegates to saveGameSettingNumber, so course-scoped names land under course 0.
        saveGameSettingNumber(context, sSetting, nValue);
    }

    /**
     * The flowers not yet uploaded; the guest db is skipped, as in addFlowersTemp.
     */
    public static void setFlowersTemp(Context context, int iCount) {
        // Replaces the pending count instead of adding to it; for the guest db nothing is written.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            SharedPreferences.Editor tEditor = tPref.edit();
            String sCurrentUserDB = getCurrentUserDb(context);
            if (tEditor != null && !sCurrentUserDB.equalsIgnoreCase("languages_user_data.db")) {
                tEditor.putInt("flowers_temp_".concat(sCurrentUserDB), iCount);
                tEditor.apply();
            }
        }
    }

    /**
     * The current user's database name, as getCurrentUserDb.
     */
    public static String getDatabaseName(Context context) {
        // Includes the ".db" extension.
        return getCurrentUserDb(context);
    }

    /**
     * The flowers still to upload, as getFlowersTemp.
     */
    public static int getFlowerCount(Context context) {
        // 0 when unset or when there is no context.
        return getFlowersTemp(context);
    }

    /**
     * The time the placement offer was last shown ("placement_offer_time"; 0 shows it again).
     */
    public static void saveTimestamp(Context context, long time) {
        // App-wide long, replaced on each call.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putLong("placement_offer_time", time).apply();
        }
    }

    /**
     * The flowers kept on this device for the current user, as getFlowers.
     */
    public static int getLocalCount(Context context) {
        // 0 when unset or when there is no context.
        return getFlowers(context);
    }

    /**
     * The bees of a course's app still to upload, as getBeesTemp.
     */
    public static int getBeeCount(int iCourseID, Context context, int iGameID) {
        // Arguments go straight through in the same order getBeesTemp takes.
        return getBeesTemp(iCourseID, context, iGameID);
    }

    // Helpers of the merged callbacks.

    /**
     * The key of the current course in per-course preference names ("find_pairs_skip_<key>_step").
     */
    public static String getCourseKey(Context context) {
        // The decimal text of the current course code, e.g. course 12 gives "12".
        return String.valueOf(AppUtils.getCourseCode(context));
    }

    /**
     * Keeps the state of the user's config (ConfigFetcher's "config_state_<db>").
     */
    public static void updateState(Context context, int state) {
        // All state handling happens in ConfigFetcher.setState; nothing is written to the stores
        // here.
        ConfigFetcher.setState(context, state);
    }

    /**
     * Whether the user's subscription is a family plan ("family_plan").
     */
    public static void setFamilyPlan(Context context, boolean familyPlan) {
        // App-wide flag, replaced on each call.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putBoolean("family_plan", familyPlan).apply();
        }
    }

    /**
     * What a game slot opens: the game, its level and the mode (1 to start it, 2 to go on).
     */
    public static android.os.Bundle createTask(Context context, int gameId, int levelId, int mode) {
        // A new Bundle is built on each call, holding the three ints under the keys "gameId",
        // "levelId" and "mode", which readers must use exactly.
        android.os.Bundle task = new android.os.Bundle();
        task.putInt("gameId", gameId);
        task.putInt("levelId", levelId);
        task.putInt("mode", mode);
        return task;
    }

    /**
     * How the onboarding runs ("onboarding_mode"; 1 with the level test, 0 without).
     */
    public static int getOnboardingMode(Context context) {
        // 0 when unset or when there is no context.
        SharedPreferences tPref = getLanguagesPreferences(context);
        return tPref != null ? tPref.getInt("onboarding_mode", 0) : 0;
    }

    /**
     * Keeps the family subscription offer to open once the subscription screen is back ("" none).
     */
    public static void setFamilyOfferId(Context context, String offerId) {
        // Shares its key with setFamilySubscriptionOfferId, which takes a BaseActivity instead of
        // a Context.
        SharedPreferences tPref = getLanguagesPreferences(context);
        if (tPref != null) {
            tPref.edit().putString("family_subscription_offer_id", offerId).apply();
        }
    }

    /**
     * Keeps a setting of the profile for the course ("setting_<profile>_<course>_<name>", as
     * getUserSetting reads it).
     */
    public static void saveSetting(Context context, String profileKey, String name, int value) {
        // profileKey takes the place of the user db name. With getCurrentUserDb's value and a
        // course-scoped name, getUserSetting reads what this writes: ("u.db", "go", 0) at course 7
        // gives "setting_u.db_7_go".
        SharedPreferences tPref = getUserSettingsPreferences(context);
        if (tPref != null) {
            tPref.edit().putInt("setting_" + profileKey + "_" + AppUtils.getCourseCode(context) + "_" + name, value).apply();
        }
    }
}
