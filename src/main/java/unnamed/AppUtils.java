/*
 * Gathers the app-wide static helpers that screens, games, the store and the sync call instead of
 * reading preferences and databases themselves. Most per-user values come from the
 * "languages_preferences" and "languages_user_settings" files, under keys that embed the current
 * user's database name from currentUserDb. Switching that name therefore switches every such
 * setting at once. All app time goes through currentTimeMillis, which adds dayShift, and days are
 * whole UTC days of DAY_MILLIS, so setCurrentDay moves every day-based helper together. Language
 * ids map to tags through the parallel LANGUAGE_IDS and LANGUAGE_TAGS arrays, and level, progress
 * and word queries run against the app's SQLite helpers. A few statics (dayShift, currentSession,
 * alphabetItemCount, challengeStates, lifetimeOfferPrices, lastMarkMillis) are shared mutable
 * state that lasts as long as the process.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.indonesian.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

/**
 * Static helpers shared by the whole app: the current course, days and time, languages, the
 * account type, prices and the screen animations. AppPrefs is the same class under the name
 * other callers use.
 */
public class AppUtils {

    // The course this app teaches, as an id of the app's language list below (Indonesian).
    public static final int APP_COURSE = 32;

    /**
     * 24 × 60 × 60 × 1000. Days here are fixed-length UTC days, so a daylight saving change never
     * moves a day's boundary.
     */
    public static final long DAY_MILLIS = 86400000L;

    // How far setCurrentDay moved the app's clock (whole days; 0 normally).
    public static long dayShift;

    // What a won daily challenge earns.
    public static final int CHALLENGE_FLOWERS = 5;
    /**
     * Together with CHALLENGE_FLOWERS this fills the second and third slots of getEarnings' array
     * on a win.
     */
    public static final int CHALLENGE_EASY_HINTS = 1;

    // The app's language ids and their language tags, as the vocabulary screen lists them.
    public static final int[] LANGUAGE_IDS = {80, 16, 1, 2, 66, 3, 4, 7, 6, 67, 65, 8, 11, 9, 10, 12, 13, 14, 15, 17, 18, 19,
            20, 21, 23, 24, 25, 28, 29, 30, 31, 70, 32, 33, 34, 35, 74, 71, 75, 37, 76, 39, 40, 41, 42, 77, 69, 72, 44, 45,
            46, 47, 48, 49, 81, 51, 52, 53, 54, 55, 58, 59, 60, 61, 62, 78, 79};
    /**
     * Parallel to LANGUAGE_IDS: entry i of one belongs to entry i of the other. Both arrays must
     * keep the same length and order, because lookups in either direction walk them by index.
     */
    public static final String[] LANGUAGE_TAGS = {"en-US", "en-GB", "af-ZA", "sq-AL", "am-ET", "ar-SA", "az-Latn-AZ",
            "be-Cyrl-BY", "bn-BD", "bs-Latn-BA", "pt-BR", "bg-BG", "zh-Hant-TW", "ca-ES", "zh-Hans-CN", "hr-HR", "cs-CZ",
            "da-DK", "nl-NL", "eo", "et-EE", "tl-PH", "fi-FI", "fr-FR", "ka-GE", "de-DE", "el-GR", "he-IL", "hi-IN",
            "hu-HU", "is-IS", "ig-NG", "id-ID", "ga-IE", "it-IT", "ja-JP", "jv-Latn-ID", "kk-Cyrl-KZ", "km-KH", "ko-KR",
            "es-419", "lv-LV", "lt-LT", "mk-MK", "ms-MY", "es-MX", "mn-MN", "ne-NP", "nb-NO", "fa-IR", "pl-PL", "pt-PT",
            "ro-RO", "ru-RU", "sr-Cyrl-RS", "sk-SK", "sl-SI", "es-ES", "sw-KE", "sv-SE", "th-TH", "tr-TR", "uk-UA",
            "ur-PK", "vi-VN", "yo-NG", "zu-ZA"};

    // Set the first time the running app asks for its session.
    public static long currentSession;

    public static void logException(Throwable throwable) {
        // Every error-reporting helper here (reportError, logError) funnels into this one call, so
        // changing where exceptions go needs only this line.
        Logger2.getInstance().recordException(throwable);
    }

    public static long currentTimeMillis() {
        // Every app-time helper (getCurrentDay, getDayTimestamp, getCurrentSession, the trial and
        // hour counts) reads time through here, so a shifted day applies everywhere at once;
        // initialize is the exception and stores the real clock.
        return System.currentTimeMillis() + dayShift;
    }

    public static Calendar getCalendar() {
        // Unlike newCalendar this uses the device's default time zone, so its day boundaries can
        // differ from the UTC days that getCurrentDay counts.
        return Calendar.getInstance();
    }

    /**
     * The day number of now: whole UTC days since the epoch.
     */
    public static int getCurrentDay() {
        // Integer division drops the part of the day already gone: 2 days and 5 hours after the
        // epoch (190,800,000 ms) gives 2.
        return (int) (currentTimeMillis() / DAY_MILLIS);
    }

    /**
     * The start (UTC midnight) of the day that holds time; -1 stands for now.
     */
    public static long getDayTimestamp(long time) {
        // -1 is a sentinel for now, so the single instant one millisecond before the epoch cannot
        // be asked for.
        if (time == -1L) {
            time = currentTimeMillis();
        }
        // Subtracting the remainder rounds down to UTC midnight: 90,000,000 ms gives 90,000,000 −
        // 3,600,000 = 86,400,000.
        return time - time % DAY_MILLIS;
    }

    public static long getCurrentDayMillis() {
        return getDayTimestamp(-1L);
    }

    /**
     * The course chosen by the current user, or the app's own course when none is stored.
     */
    public static int getCourseCode(Context context) {
        // Without a context no preferences can be read, so the app's own course stands in.
        if (context == null) {
            return APP_COURSE;
        }
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // The key carries the user's database name, e.g.
        // "current_course_code_languages_user_data.db" for the guest, so each user keeps their own
        // course.
        return preferences.getInt("current_course_code_" + currentUserDb(context), APP_COURSE);
    }

    /**
     * Cards mode is the current user's "cg" game setting.
     */
    public static boolean isCardsMode(Context context) {
        SharedPreferences settings = context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        // The cards flag is per user but not per course: unlike getCourseSetting's keys, this key
        // has no course code. Any value other than 1, including a missing one (0), means off.
        return settings.getInt("setting_" + currentUserDb(context) + "_cg", 0) == 1;
    }

    /**
     * Whether a game can be played while the sound is hidden: the listening games of the words and
     * phrases (201 and 301, the vocabulary pager) cannot.
     */
    public static boolean isGameAllowed(int gameId) {
        // Every other id, unknown ones included, counts as allowed.
        return gameId != 201 && gameId != 301;
    }

    /**
     * 2 for a premium account, 1 for a free one.
     */
    public static int getAccountType(Context context) {
        // Same premium check as isPremium, mapped to the two account numbers.
        return DbManager.getInstance(context).isPremiumUser() ? 2 : 1;
    }

    /**
     * The app's id of the device language: the language with the same tag, else the same
     * language in another region, else English.
     */
    public static int getSystemLanguageCode(Context context) {
        // Without a context the JVM's default locale is used instead of the configuration's first
        // locale.
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        // Remembers the first tag that shares only the language. It is the fallback when no tag
        // matches both language and region.
        int sameLanguage = -1;
        for (int i = 0; i < LANGUAGE_TAGS.length; i++) {
            Locale candidate = Locale.forLanguageTag(LANGUAGE_TAGS[i]);
            if (candidate.getLanguage().equals(locale.getLanguage())) {
                // An exact language and region match returns at once. With en-GB on the device,
                // "en-US" at index 0 is stored as the fallback and "en-GB" at index 1 returns 16.
                // With en-AU nothing matches exactly, so the stored 80 comes back.
                if (candidate.getCountry().equals(locale.getCountry())) {
                    return LANGUAGE_IDS[i];
                }
                if (sameLanguage == -1) {
                    sameLanguage = LANGUAGE_IDS[i];
                }
            }
        }
        // 80 is LANGUAGE_IDS' first entry, paired with "en-US". It is used when no tag shares the
        // device's language.
        return sameLanguage != -1 ? sameLanguage : 80;
    }

    /**
     * The language tag of one of the app's language ids, or null for an unknown id.
     */
    public static String getAndroidLanguageCode(Context context, Integer languageCode) {
        // A linear scan of the parallel arrays. languageCode must not be null, because the ==
        // comparison unboxes it.
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            if (LANGUAGE_IDS[i] == languageCode) {
                return LANGUAGE_TAGS[i];
            }
        }
        return null;
    }

    /**
     * The language tag of a language id given as text (e.g. "80"); an unknown id or a tag that is
     * no id gives the device's language.
     */
    public static String resolveLanguage(Context context, String language) {
        // trim lets " 80 " still parse. A null language throws inside the try and is caught like a
        // non-number, so it too ends with the device's language.
        try {
            String tag = getAndroidLanguageCode(context, Integer.parseInt(language.trim()));
            // A number that is no known id gives null here and falls through to the device tag.
            if (tag != null) {
                return tag;
            }
        } catch (RuntimeException e) {
            // not an id
        }
        // The fallback is the configuration's first locale as a language tag, so the result is
        // always a tag, never an id.
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /**
     * The locale of a language tag such as "pt-BR" or "pt_BR".
     */
    public static java.util.Locale toLocale(String language) {
        // Locale.forLanguageTag accepts only hyphens, so underscore forms such as "pt_BR" are
        // rewritten to "pt-BR" first.
        return java.util.Locale.forLanguageTag(language.replace('_', '-'));
    }

    /**
     * The price of one month of an offer that lasts months, in the offer's currency.
     */
    public static String formatPrice(int months, String currency, long priceMicros) {
        // The currency instance takes the symbol placement and grouping of the device locale.
        // Setting the currency next switches the symbol and the fraction digits to the offer's.
        NumberFormat format = NumberFormat.getCurrencyInstance();
        // currency must be an ISO 4217 code, or Currency.getInstance throws.
        format.setCurrency(Currency.getInstance(currency));
        // Micros are millionths of a unit: 59,990,000 micros over 12 months is 59.99 / 12 ≈ 4.999,
        // shown rounded to the currency's digits, e.g. 5.00. months must be positive.
        return format.format(priceMicros / 1000000.0 / months);
    }

    /**
     * The animation a screen comes in with: none while the user has app animations off.
     */
    public static int getEnterAnimation(Context context) {
        // animationsEnabled is false for a null context, so callers without one get 0, which a
        // fragment transaction takes as no animation.
        return animationsEnabled(context) ? R.anim.screen_enter : 0;
    }

    public static int getExitAnimation(Context context) {
        // Same rule as getEnterAnimation, with the exit resource.
        return animationsEnabled(context) ? R.anim.screen_exit : 0;
    }

    public static int getEnterAnim(Context context) {
        return getEnterAnimation(context);
    }

    public static int getExitAnim(Context context) {
        return getExitAnimation(context);
    }

    /**
     * The key that marks, for the current user, that the first run's hint has been shown.
     */
    public static String getFirstRunKey(Context context) {
        // Paired with setFirstRun, which writes a boolean under this same key, so each user has
        // their own first-run flag.
        return "first_run_" + currentUserDb(context);
    }

    /**
     * The session of the running app: the time it first asked for it.
     */
    public static synchronized long getCurrentSession() {
        // synchronized makes the first caller's time stick even when two threads ask at once.
        // Later calls return that same value until the process ends, since nothing here resets it
        // to 0.
        if (currentSession == 0L) {
            // Uses the shifted clock, so a session started after setCurrentDay is stamped in the
            // moved day.
            currentSession = currentTimeMillis();
        }
        return currentSession;
    }

    /**
     * The course changed: the main screen (context, when it is one) shows the new course.
     */
    public static void onCourseChanged(Context context) {
        // Any other context, null included, does nothing; the instanceof check also guards the
        // cast.
        if (context instanceof com.norvotix.activities.MainActivity) {
            ((com.norvotix.activities.MainActivity) context).onCourseChanged();
        }
    }

    /**
     * 0 without a connection, 1 on mobile data, 2 on any other network (Wi-Fi, Ethernet, ...).
     */
    public static int getConnectionType(Context context) {
        // A missing manager, no active network or no capabilities all end as 0 below.
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.Network network = manager != null ? manager.getActiveNetwork() : null;
        android.net.NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return 0;
        }
        // Only the cellular transport gives 1. Wi-Fi, Ethernet, VPN or any other transport gives
        // 2, and only the active network's transports are looked at.
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 2;
    }

    /**
     * The course the dashboard and the games show: the current user's course.
     */
    public static int getLanguageId(Context context) {
        // getLanguageId, getLearningLanguage, getCourseId, getLanguageCode and currentLanguageId
        // all return this same stored course, so they always agree.
        return getCourseCode(context);
    }

    /**
     * The language the user learns: the current course's.
     */
    public static int getLearningLanguage(Context context) {
        return getCourseCode(context);
    }

    /**
     * The levels of app (1 alphabet, 2 words, 3 phrases) that are open in the current course
     * (State 2 in LevelsState), joined as "1,2,5" for an IN clause; the first level, "1", while
     * none is.
     */
    public static String getLevelIds(Context context, int app) {
        StringBuilder ids = new StringBuilder();
        // Filters by the current course and app and keeps only rows in State 2, sorted so the list
        // reads in level order.
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery(
                "Select LevelID from LevelsState where LanguageID = ? and AppID = ? and State = 2 order by LevelID",
                new String[]{String.valueOf(getLanguageId(context)), String.valueOf(app)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A comma goes before every id but the first: rows 1, 2 and 5 build "1,2,5".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(cursor.getInt(0));
            }
            cursor.close();
        }
        // With no open level the first level is returned, so a caller always receives at least one
        // id.
        return ids.length() > 0 ? ids.toString() : "1";
    }

    /**
     * Whether the app is laid out right to left (the language of its texts is).
     */
    public static boolean isRtl(Context context) {
        // This reads the current configuration's layout direction; isRtlLanguage asks about one
        // given language instead.
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The drawable of that name, or 0 when the app has none.
     */
    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 for a name with no drawable, so 0 means absent both with and
        // without a context.
        return context != null ? context.getResources().getIdentifier(name, "drawable", context.getPackageName()) : 0;
    }

    /**
     * The number in the user's locale, with digit grouping when grouping is set (12,345).
     */
    public static String formatNumber(int number, boolean grouping) {
        // The integer instance uses the default locale's digits and separators. With grouping,
        // 12345 shows as e.g. "12,345"; without it, as "12345".
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(grouping);
        return format.format(number);
    }

    public static int dpToPixels(int dp) {
        // Uses the system display metrics, not an activity's. At density 2.75, 10 dp is 27.5 and
        // rounds to 28.
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static long now() {
        return currentTimeMillis();
    }

    /**
     * A setting of the current user for the current course ("setting_<db>_<course>_<name>").
     */
    public static int getCourseSetting(Context context, String name, int defaultValue) {
        // The key embeds both the user's database and the course: for the guest in course 32, "sf"
        // is read from "setting_languages_user_data.db_32_sf".
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_" + name, defaultValue);
    }

    // The screens at a session's end: the result screen (117) and the post-game screens (33 to 45).
    public static boolean isPostGameScreen(int screenId) {
        // Both ends of the range count: 33 and 45 are post-game screens, 46 is not.
        return screenId == 117 || (screenId >= 33 && screenId <= 45);
    }

    /**
     * The key of a letter in the content files: the letter in lower case, without spaces.
     */
    public static String normalizeLetter(String letter) {
        // \s removes every whitespace character, not only at the ends: "A B" becomes "ab".
        // Locale.ROOT keeps the lowering the same on every device; null gives "".
        return letter == null ? "" : letter.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The name of an alphabet game for the toolbar, or null for a game without one.
     */
    public static String getGameName(Context context, int gameId) {
        int name;
        // Only the fourteen ids below have a toolbar name. Any other id returns null before any
        // resource lookup, so callers must handle null.
        switch (gameId) {
            case 2: name = R.string.abc_game_name_2; break;
            case 3: name = R.string.abc_game_name_3; break;
            case 4: name = R.string.abc_game_name_4; break;
            case 5: name = R.string.abc_game_name_5; break;
            case 111: name = R.string.abc_game_name_111; break;
            case 112: name = R.string.abc_game_name_112; break;
            case 113: name = R.string.abc_game_name_113; break;
            case 114: name = R.string.abc_game_name_114; break;
            case 115: name = R.string.abc_game_name_115; break;
            case 116: name = R.string.abc_game_name_116; break;
            case 117: name = R.string.abc_game_name_117; break;
            case 127: name = R.string.abc_game_name_127; break;
            case 128: name = R.string.abc_game_name_128; break;
            case 129: name = R.string.abc_game_name_129; break;
            default: return null;
        }
        return context.getString(name);
    }

    /**
     * The pause before the next game: timings[0] when given, else delay; half as long again after
     * a game with mistakes (progress, the percent of right answers, below 100), and twice as long
     * when the user chose slow pauses (the "dp" setting at 1).
     */
    public static long getNextGameDelay(Context context, long delay, int[] timings, int progress) {
        // timings[0] wins over delay only when the array has an entry; null or empty falls back to
        // delay.
        long pause = timings != null && timings.length > 0 ? timings[0] : delay;
        if (progress < 100) {
            // Adds half with integer division: 2000 becomes 3000 and 1001 becomes 1501. A progress
            // of exactly 100 skips this.
            pause += pause / 2;
        }
        if (context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_dp", 0) == 1) {
            // The doubling comes after the mistake bonus: delay 2000 at progress 80 with slow
            // pauses gives 3000 × 2 = 6000.
            pause *= 2;
        }
        return pause;
    }

    // The number of letters of the alphabet, as last read from the alphabet database.
    public static int alphabetItemCount;

    public static int getAlphabetItemCount() {
        // Returns whatever was last assigned to alphabetItemCount, which stays 0 until something
        // sets it.
        return alphabetItemCount;
    }

    /**
     * Whether the rate prompt waits to be shown (nonzero), until the user rated the app or was
     * asked once.
     */
    public static int getRatePromptState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // Either done flag short-circuits to 0, whatever rate_prompt_state holds.
        if (preferences.getBoolean("rate_app_state", false) || preferences.getBoolean("pref_ask_rating_was_show", false)) {
            return 0;
        }
        // Otherwise the stored state is returned as it is. A missing key gives 0, so no prompt
        // waits.
        return preferences.getInt("rate_prompt_state", 0);
    }

    /**
     * The app asks for a rating after a session played without a mistake.
     */
    public static boolean shouldAskForRating(Context context, ArrayList results) {
        // A null or empty list never asks, so a session with no recorded games does not count as
        // flawless.
        if (results == null || results.isEmpty()) {
            return false;
        }
        for (Object result : results) {
            // Each element must be a GameResult, or the cast throws. One wrong answer anywhere
            // ends the check with false.
            if (((GameResult) result).wrongAnswers > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The current course, under the name the daily challenge uses.
     */
    public static int getCourseId(Context context) {
        return getCourseCode(context);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The device's id (Settings.Secure.ANDROID_ID).
     */
    public static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Whether the app's notifications are off on the device.
     */
    public static boolean isDisabled(Context context) {
        // areNotificationsEnabled reflects the app-level switch in the system settings, so this is
        // true when the user blocked the app's notifications there.
        return !androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static long getNowMillis() {
        return currentTimeMillis();
    }

    /**
     * The start (UTC midnight) of the current day.
     */
    public static long getDayStartMillis() {
        return getCurrentDayMillis();
    }

    /**
     * Makes day the current day, by moving the app's clock by whole days.
     */
    public static void setCurrentDay(int day) {
        // Adds the gap between the wanted day and today, in whole days. getCurrentDay already
        // includes dayShift, so calls add up correctly: from day 100, setCurrentDay(102) adds two
        // days and a later setCurrentDay(100) takes them off. The int difference is widened to
        // long by DAY_MILLIS before multiplying.
        dayShift += (day - getCurrentDay()) * DAY_MILLIS;
    }

    /**
     * A calendar in UTC, the zone the app's days are counted in.
     */
    public static Calendar newCalendar() {
        // The UTC zone matches getCurrentDay's day boundaries. Locale.getDefault affects only week
        // rules, such as the first day of the week.
        return Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"), Locale.getDefault());
    }

    public static void reportError(Throwable throwable) {
        logException(throwable);
    }

    /**
     * The cloud sync runs for a signed-in user: one whose database is not the guest's.
     */
    public static boolean isSyncEnabled(Context context) {
        // The guest's database name is compared ignoring case, and any other name counts as a
        // signed-in user.
        return !currentUserDb(context).equalsIgnoreCase("languages_user_data.db");
    }

    public static String getUserId(Context context, unnamed.AuthUser user) {
        // The id comes straight from the user object, so user must not be null.
        return user.getUid();
    }

    public static boolean isDarkTheme(Context context) {
        // Masks the night bits out of uiMode and compares them with the night-yes value. This
        // follows the current configuration, not the appearance stored in the app.
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The daily challenge needs the words content database.
     */
    public static boolean isChallengeEnabled(Context context) {
        // Depends only on the words database being ready, not on any course; isCourseSupported
        // checks a single course.
        return WordsDatabase.getInstance(context).isReady();
    }

    /**
     * A course has challenge words when the words' texts in its language (Words_&lt;course&gt;)
     * are there.
     */
    public static boolean isCourseSupported(Context context, int courseId) {
        // getDatabasePath gives the path in the app's databases folder, and the test is only
        // whether that file exists, e.g. "Words_32" for course 32.
        return context.getDatabasePath("Words_" + courseId).exists();
    }

    /**
     * The text of a word in the language of a course, or null when it is not there.
     */
    public static String getWord(int courseId, Context context, int wordId) {
        // A null context and a course without its file both return null before any database is
        // touched.
        if (context == null || !isCourseSupported(context, courseId)) {
            return null;
        }
        WordsDatabase words = WordsDatabase.getInstance(context);
        String table = "Words_" + courseId;
        // Must run before the query, which reads the table through the name held in table as a
        // prefix ("Words_32.WordTranslations").
        words.ensureTable(context, table);
        android.database.Cursor cursor = words.rawQuery("Select LanguageTranslation from " + table
                + ".WordTranslations where WordID = ?", new String[]{String.valueOf(wordId)});
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read when several match. The finally closes the cursor whether
            // or not a row was found.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same as getWord, under the name the word import calls.
     */
    public static String getWordFromIdForCourse(int courseId, Context context, int wordId) {
        return getWord(courseId, context, wordId);
    }

    /**
     * The letters of a course's alphabet (its letter rows, TypeID 9, in the alphabet database),
     * lowercased and in order.
     */
    public static String getAlphabet(Context context, int courseId) {
        StringBuilder letters = new StringBuilder();
        // The lowercasing locale comes from the course's tag, so letters are lowered by that
        // language's rules.
        Locale locale = Locale.forLanguageTag(String.valueOf(getAndroidLanguageCode(context, courseId)));
        android.database.Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery(
                "Select InfoS1 from Media where LanguageID = ? and TypeID = 9 order by OrderID",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String letter = cursor.getString(0);
                // The check looks for the lowercased letter anywhere in what has been built so
                // far. An entry is therefore skipped if it already occurs, alone or inside an
                // earlier longer entry. Null rows are skipped, and the order follows OrderID.
                if (letter != null && letters.indexOf(letter.toLowerCase(locale)) < 0) {
                    letters.append(letter.toLowerCase(locale));
                }
            }
            cursor.close();
        }
        return letters.toString();
    }

    /**
     * The challenge keyboard of a course: its alphabet in rows of ten keys, '@' ending a row and
     * '#' ending the last one with the '<' key.
     */
    public static String getKeyboardLayout(Context context, int courseId) {
        String alphabet = getAlphabet(context, courseId);
        StringBuilder layout = new StringBuilder();
        for (int i = 0; i < alphabet.length(); i++) {
            // A '@' goes before every tenth character after the first: 26 letters give
            // "abcdefghij@klmnopqrst@uvwxyz" before the closing '#'. Counting is by char, so a
            // letter of several characters takes several keys.
            if (i > 0 && i % 10 == 0) {
                layout.append('@');
            }
            layout.append(alphabet.charAt(i));
        }
        // The '#' is always appended, so an empty alphabet gives just "#".
        return layout.append('#').toString();
    }

    /**
     * The name of language languageId in language inLanguage, from the courses database; null
     * without one.
     */
    public static String getLanguageName(int languageId, Context context, int inLanguage) {
        CoursesDatabaseHelper courses = CoursesDatabaseHelper.getInstance(context);
        // Opens the shared courses database only when it is missing or closed. The check below
        // returns null when opening failed.
        if (courses.database == null || !courses.database.isOpen()) {
            courses.openDatabaseSafely();
        }
        if (courses.database == null) {
            return null;
        }
        // LanguageIDFrom is the language being named and LanguageIdTo is the language the name is
        // written in.
        android.database.Cursor cursor = courses.database.rawQuery(
                "Select LanguageTitle from LanguageTranslations where LanguageIDFrom = ? and LanguageIdTo = ?",
                new String[]{String.valueOf(languageId), String.valueOf(inLanguage)});
        try {
            // Only the first matching title is used, and the finally closes the cursor on every
            // path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The rewards of the daily challenge: bees, flowers, easy hints and smart hints; a lost game
     * earns none.
     */
    public static int[] getEarnings(boolean success) {
        // The slots are bees, flowers, easy hints and smart hints: a win gives {0, 5, 1, 0}, and a
        // loss gives a fresh all-zero array of the same length.
        return success ? new int[]{0, CHALLENGE_FLOWERS, CHALLENGE_EASY_HINTS, 0} : new int[4];
    }

    // The words and phrases games' helpers.

    /**
     * The current user's settings that the game screens read ("tr" and "la" of the course).
     */
    public static UserSettings getUserSettings(Context context) {
        SharedPreferences settings = context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        // One prefix serves both reads: for the guest in course 32 the keys are
        // "setting_languages_user_data.db_32_tr" and "..._la", each 1 when missing.
        String key = "setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_";
        return new UserSettings(settings.getInt(key + "tr", 1), settings.getInt(key + "la", 1));
    }

    /**
     * Whether the current user has the sounds on ("so").
     */
    public static boolean isSoundOn(Context context) {
        // Per user, not per course; a missing value counts as on.
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_so", 1) == 1;
    }

    /**
     * Whether the games show the choices as pictures without their words (the course's "ht"
     * setting, on unless the user turns it off).
     */
    public static boolean isTextHidden(Context context) {
        // Per user and per course. A missing value reads as 1, which means the text is hidden.
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_ht", 1) == 1;
    }

    /**
     * Whether language (one of the app's language ids) is written right to left.
     */
    public static boolean isRtlLanguage(Context context, int language) {
        String tag = getAndroidLanguageCode(context, language);
        // An unknown id gives a null tag and returns false before any locale lookup. Otherwise the
        // platform decides the direction from the tag's locale.
        return tag != null && android.text.TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(tag)) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A word as the games write it: with its article before it when textType is 1.
     */
    public static String formatWordText(String text, int textType, String extraText) {
        // The extra text is joined with no space added, so it must carry its own spacing. Any
        // textType other than 1, or a null extra text, returns text unchanged.
        return textType == 1 && extraText != null ? extraText + text : text;
    }

    /**
     * The text shown first in transliteration mode: the word's Latin letters, or the word itself.
     */
    public static String getSecondaryText(WordItem word) {
        // A word with a transliteration shows that; otherwise it shows the same text as
        // getTitleText.
        return word.transliteration != null ? word.transliteration : formatWordText(word.text, word.textType, word.extraText);
    }

    /**
     * The word (or phrase, app 3) wordId of the current course as the games write it; null when
     * the content has no such word.
     */
    public static String getWordText(int app, Context context, int wordId) {
        // A new repository is built on every call, for the user's own language and the current
        // course, so each call is a fresh lookup.
        WordItem word = new WordRepository(context, app, getNativeLanguage(context), getLanguageId(context)).getWord(wordId);
        return word != null ? formatWordText(word.text, word.textType, word.extraText) : null;
    }

    /**
     * The secondary text (getSecondaryText) of word wordId of the current course.
     */
    public static String loadSecondaryText(int app, Context context, int wordId) {
        WordItem word = new WordRepository(context, app, getNativeLanguage(context), getLanguageId(context)).getWord(wordId);
        return word != null ? getSecondaryText(word) : null;
    }

    /**
     * The current user's own language ("pref_native_language_code_" and the user's database), else
     * the device's.
     */
    public static int getNativeLanguage(Context context) {
        // getSystemLanguageCode runs on every call, even when the key exists, because Java
        // evaluates the default argument first.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getInt("pref_native_language_code_" + currentUserDb(context), getSystemLanguageCode(context));
    }

    /**
     * The title of a word's game: the word as the games write it.
     */
    public static String getTitleText(WordItem word) {
        return formatWordText(word.text, word.textType, word.extraText);
    }

    /**
     * The app's accent colour as "#RRGGBB", for text marked up in HTML.
     */
    public static String getAccentColor(Context context) {
        // The mask drops the alpha byte and %06X pads to six upper-case hex digits: an ARGB colour
        // 0xFF00897B gives "#00897B".
        return String.format(Locale.US, "#%06X", 0xFFFFFF & context.getColor(R.color.wp_accent));
    }

    /**
     * Top row text of the matching game, marked to read right to left in an RTL language.
     */
    public static String formatForLanguage(int language, Context context, String text) {
        // U+200F is the right-to-left mark. Placing it at both ends keeps neutral characters at
        // the edges, such as punctuation, inside the right-to-left run.
        return isRtlLanguage(context, language) ? "\u200F" + text + "\u200F" : text;
    }

    public static int getScreenWidth(Context context) {
        // Pixels of the current display metrics, which change when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Cross-fades view's background from drawable from to drawable to over duration ms.
     */
    public static void animateBackground(int from, int to, int duration, Context context, android.view.View view) {
        // A missing view makes this a no-op.
        if (view == null) {
            return;
        }
        // The layer order makes startTransition fade from the first layer (from) to the second
        // (to).
        android.graphics.drawable.TransitionDrawable transition = new android.graphics.drawable.TransitionDrawable(
                new android.graphics.drawable.Drawable[]{context.getDrawable(from), context.getDrawable(to)});
        // With cross-fade on, the first layer also fades out, so a transparent target does not
        // leave from showing underneath.
        transition.setCrossFadeEnabled(true);
        view.setBackground(transition);
        // The TransitionDrawable stays as the view's background after the transition ends, showing
        // to.
        transition.startTransition(duration);
    }

    /**
     * How long one run of an animated picture takes, in ms.
     */
    public static int getTotalDuration(android.graphics.drawable.AnimationDrawable animation) {
        int total = 0;
        // Sums each frame's time: three frames of 100 ms give 300. This is one run, not counting
        // repeats.
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            total += animation.getDuration(i);
        }
        return total;
    }

    /**
     * A game's result for the session: it goes on after delay ms; answer 1 right at the first
     * try, 0 not; word the word it was about, if any.
     */
    public static android.os.Bundle createResult(Context context, long delay, String word, int answer) {
        android.os.Bundle result = new android.os.Bundle();
        // Readers of this bundle must use the keys "delay", "word" and "answer"; word may be null.
        result.putLong("delay", delay);
        result.putString("word", word);
        result.putInt("answer", answer);
        return result;
    }

    public static android.os.Bundle createFeedback(Context context, long delay, String word, int answer) {
        return createResult(context, delay, word, answer);
    }

    /**
     * Keeps the answer to word wordId in game gameId of app (1 right at once, 2 right with help,
     * 0 wrong) in the user's progress (gameAnswers), and the game's bit of the word's progress
     * (progressWords, progressPhrases): played, answered right at once (best), last answer right,
     * and changed since the upload (timestamp).
     */
    public static void saveGameAnswer(Context context, int app, int gameId, int topicId, int levelId, int wordId, int answer) {
        // The raw answer row is always written first, stamped with the shifted clock, whatever the
        // app or game.
        ProgressDatabase.getInstance(context).execute(
                "INSERT INTO gameAnswers (languageID, appID, gameID, topicID, levelID, wordID, answer, time) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{getLanguageId(context), app, gameId, topicId, levelId, wordId, answer, currentTimeMillis()});
        // Only words (2) and phrases (3) have status masks. gameBit returns 0 for ids outside the
        // app's games, such as 201 or 301, and those skip the mask update.
        int bit = app == 2 || app == 3 ? gameBit(app, gameId) : 0;
        if (bit != 0) {
            String table = app == 2 ? "progressWords" : "progressPhrases";
            // Only a right-at-once answer (1) sets the bit in the right-answer masks; 2 (right
            // with help) and 0 count as not right.
            int right = answer == 1 ? bit : 0;
            DatabaseOpener database = DatabaseOpener.open(context);
            // Makes sure the word's row exists so that the UPDATE below always has a row to
            // change. An existing row is left as it is.
            database.execute("INSERT OR IGNORE INTO " + table + " (p_WP_ID, languageID) VALUES (?, ?)", new Object[]{wordId, getLanguageId(context)});
            // The played, best and upload masks only ever gain the bit. The last-answer mask has
            // the bit cleared and then set again only for a right answer. With bit 4 and answer 2,
            // played gains 4, best is unchanged, last loses 4 and timestamp gains 4.
            database.execute("UPDATE " + table + " SET gamesPlayedStatus = gamesPlayedStatus | ?, gamesBestAnswerStatus = gamesBestAnswerStatus | ?,"
                            + " gamesLastAnswerStatus = (gamesLastAnswerStatus & ~?) | ?, timestamp = timestamp | ? WHERE p_WP_ID = ? AND languageID = ?",
                    new Object[]{bit, right, bit, right, bit, wordId, getLanguageId(context)});
        }
    }

    // The onboarding's helpers.

    /**
     * An onboarding text with the name of the language the app teaches put in, in the user's own
     * language: "Why do you learn %1$s?" gives "Why do you learn Indonesian?".
     */
    public static String formatText(Context context, String text) {
        // String.format uses the default locale and fills the text's %1$s or %s slot. A text with
        // no slot comes back unchanged.
        return String.format(text, getLanguageDisplayName(context, getCourseCode(context), getNativeLanguage(context)));
    }

    /**
     * The name of language languageId in language inLanguage: the courses database's, else the
     * device's name for the language's tag.
     */
    public static String getLanguageDisplayName(Context context, int languageId, int inLanguage) {
        // The courses database's own translation wins; the device's name for the tag is used only
        // when it has none.
        String name = getLanguageName(languageId, context, inLanguage);
        if (name != null) {
            return name;
        }
        String tag = getAndroidLanguageCode(context, languageId);
        String inTag = getAndroidLanguageCode(context, inLanguage);
        // Unknown ids fall back to "en-US" on either side, so some display name always comes back.
        Locale locale = Locale.forLanguageTag(tag != null ? tag : "en-US");
        return locale.getDisplayName(Locale.forLanguageTag(inTag != null ? inTag : "en-US"));
    }

    /**
     * text broken into the lines it takes in view at width px ("\n" between them), so that a hint
     * keeps its lines when the text is typed in later; the text itself while the width is unknown.
     */
    public static String fitText(android.widget.TextView view, int width, String text) {
        // A width of 0 or less means the view has not been measured yet, so the text is returned
        // unbroken.
        if (width <= 0) {
            return text;
        }
        android.text.StaticLayout layout = textLayout(view, width, text);
        StringBuilder fitted = new StringBuilder();
        for (int line = 0; line < layout.getLineCount(); line++) {
            if (line > 0) {
                fitted.append('\n');
            }
            // Each line is cut from text by the layout's offsets and trimmed, which drops the
            // spaces where lines break: "Good morning friend" at a width for two words gives "Good
            // morning\nfriend".
            fitted.append(text.substring(layout.getLineStart(line), layout.getLineEnd(line)).trim());
        }
        return fitted.toString();
    }

    public static String fitHintText(android.widget.TextView view, int width, String text) {
        return fitText(view, width, text);
    }

    /**
     * How many lines text takes in view at width px (1 while the width is unknown).
     */
    public static int countLines(android.widget.TextView view, int width, String text) {
        // At least 1 is returned, so even an empty text counts as one line.
        return width <= 0 ? 1 : Math.max(1, textLayout(view, width, text).getLineCount());
    }

    private static android.text.StaticLayout textLayout(android.widget.TextView view, int width, String text) {
        // Lays the text out with the view's paint, so its size and typeface match what the view
        // draws. No alignment or line spacing is copied from the view.
        return android.text.StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build();
    }

    /**
     * Swaps view's background from drawable from to drawable to over duration ms (at once for 0).
     */
    public static void swapDrawables(int from, int to, int duration, Context context, android.view.View view) {
        animateBackground(from, to, duration, context, view);
    }

    /**
     * Cross-fades view's background from drawable from to drawable to, then to drawable end, each
     * over duration ms.
     */
    public static void animateDrawables(Context context, android.view.View view, int from, int to, int end, int duration) {
        if (view == null) {
            return;
        }
        animateBackground(from, to, duration, context, view);
        // The second fade starts duration ms later on the view's message queue and runs from to to
        // end. Nothing here cancels it if the view goes away first.
        view.postDelayed(() -> animateBackground(to, end, duration, context, view), duration);
    }

    /**
     * Keeps the reasons for learning that the user ticked in the onboarding (the indexes in its
     * list, "0,3"), for the current user.
     */
    public static void saveLearningReasons(Context context, String reasons) {
        // The reasons string is stored as given, under a key per user.
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putString("pref_onboarding_why_learn_" + currentUserDb(context), reasons).apply();
    }

    // The vocabulary pager's helpers (VocabularyFragmentBase, PagerPageChangeListener).

    /**
     * The slow speed (in percent of the recorded one) that game gameType (2 words, 3 phrases)
     * plays its sounds at: slowSpeed while it is slower than the game's normal speed, else 0 (no
     * slow playback).
     */
    public static int getSlowSpeedLevel(int gameType, Context context, int slowSpeed) {
        // The game's normal speed comes from InfoGoalListener, created for phrases when gameType
        // is 3.
        int normalSpeed = new InfoGoalListener(context, gameType == 3).getSpeed();
        // Only a positive speed below normal counts: with a normal speed of 100, slowSpeed 75
        // gives 75, while slowSpeed 100 or 0 gives 0.
        return slowSpeed > 0 && slowSpeed < normalSpeed ? slowSpeed : 0;
    }

    /**
     * Whether each word plays at one speed only (the course's "sf" setting at 1).
     */
    public static boolean isSingleSpeed(Context context) {
        return getCourseSetting(context, "sf", 0) == 1;
    }

    /**
     * A pause of pause ms (timings[0] when given), twice as long when the user chose slow pauses
     * (the "dp" setting at 1); with a progress (0 to 100, -1 for none) it is the pause before the
     * next game (getNextGameDelay).
     */
    public static long getPauseDuration(Context context, long pause, int[] timings, int progress) {
        // Any progress from 0 up, 100 included, goes through getNextGameDelay and its mistake
        // bonus; -1 skips to a plain pause.
        if (progress >= 0) {
            return getNextGameDelay(context, pause, timings, progress);
        }
        long result = timings != null && timings.length > 0 ? timings[0] : pause;
        if (context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_dp", 0) == 1) {
            // Slow pauses double the plain pause too: pause 800 with the dp setting at 1 gives
            // 1600.
            result *= 2;
        }
        return result;
    }

    /**
     * A word's title as a notification shows it: its article, the word and what follows it.
     */
    public static String buildTitle(String prefix, String text, String suffix) {
        // Null parts count as empty, and the three parts are joined with no spaces added.
        return (prefix != null ? prefix : "") + (text != null ? text : "") + (suffix != null ? suffix : "");
    }

    /**
     * A word's description: its meaning in the user's language, empty without one.
     */
    public static String buildDescription(WordRecord record) {
        // record must not be null; only its meaning is read.
        return record.meaning != null ? record.meaning : "";
    }

    /**
     * The app's languages (its courses), named in the user's language.
     */
    public static ArrayList<LanguageInfo> getLanguages(Context context) {
        ArrayList<LanguageInfo> languages = new ArrayList<>();
        int nativeLanguage = getNativeLanguage(context);
        // One entry per LANGUAGE_IDS entry, in the array's order. Each name may cost a courses
        // database query.
        for (int languageId : LANGUAGE_IDS) {
            languages.add(new LanguageInfo(languageId, getLanguageDisplayName(context, languageId, nativeLanguage)));
        }
        return languages;
    }

    /**
     * How often word wordId of app (2 words, 3 phrases) was answered right at once, in any game of
     * the current course; topicId is the topic the word is shown in.
     */
    public static int getWordProgress(Context context, int app, int topicId, int wordId) {
        // Counts rows, not words or sessions: every right-at-once answer that saveGameAnswer ever
        // stored for this word in the current course adds one.
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery(
                "Select count(*) from gameAnswers where languageID = ? and appID = ? and wordID = ? and answer = 1",
                new String[]{String.valueOf(getLanguageId(context)), String.valueOf(app), String.valueOf(wordId)});
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    /**
     * The toolbar title of a word of the vocabulary pager: the word, and in a review (mode 9) the
     * word marked as reviewed.
     */
    public static String buildItemTitle(Context context, int type, int mode, String word) {
        // Any mode other than 9 returns word unchanged. The review string takes the word as its
        // format argument.
        return mode == 9 ? context.getString(R.string.vocabulary_review_title, word) : word;
    }

    /**
     * The folder of an app's media (1 alphabet, 2 words, 3 phrases), under the media directories
     * and on the download server: "Words/" for 2.
     */
    public static String getTypeFolder(int type) {
        // Any type other than 1 and 3, not only 2, gets the words folder.
        switch (type) {
            case 1:
                return "Alphabet/";
            case 3:
                return "Phrases/";
            default:
                return "Words/";
        }
    }

    /**
     * The server keeps an app's files under the same folder as the app does.
     */
    public static String getResourcePrefix(int type) {
        return getTypeFolder(type);
    }

    /**
     * The course whose media are shown (the media directories are per course).
     */
    public static int getLanguageCode(Context context) {
        return getCourseCode(context);
    }

    /**
     * Where the sounds of an app in a language are kept: files/SoundsDirectory/Words/32/ for
     * words in course 32.
     */
    public static String getSoundsDirectory(Context context, int type, int languageId) {
        // The path always ends with "/", so a file name can be appended directly.
        return context.getFilesDir().getAbsolutePath() + "/SoundsDirectory/" + getTypeFolder(type) + languageId + "/";
    }

    /**
     * An archive counts as unzipped once it is gone: UnzipLevelAssetsTask deletes each archive
     * after unpacking it.
     */
    public static boolean isUnzipped(String zipPath) {
        // A path that never existed also counts as unzipped, since only absence is tested.
        return !new java.io.File(zipPath).exists();
    }

    /**
     * The loading animation of the waiting screens (a Lottie file).
     */
    public static int getLoadingAnimation(Context context) {
        return R.raw.loading_animation;
    }

    /**
     * Where the user is in an app of a course: the group and level of the furthest level with a
     * state (LevelsState), or null while the app has none.
     */
    public static AlphabetLevelInfo getLevelInfo(Context context, int app, int languageId) {
        AlphabetLevelInfo info = null;
        // Sorting by GroupID and then LevelID, both descending, with limit 1 picks the highest
        // level of the highest group, whatever its state.
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery(
                "Select GroupID, LevelID from LevelsState where LanguageID = ? and AppID = ? order by GroupID desc, LevelID desc limit 1",
                new String[]{String.valueOf(languageId), String.valueOf(app)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                ArrayList<LevelItem> items = new ArrayList<>();
                // The result carries that single level in a one-item list, with the group id
                // beside it.
                items.add(new LevelItem(cursor.getInt(1)));
                info = new AlphabetLevelInfo(cursor.getInt(0), items);
            }
            cursor.close();
        }
        return info;
    }

    /**
     * The levels of app type in levels (LevelKey); with no list, the open levels (State 2) of the
     * app in the language.
     */
    public static AlphabetLevelResult getLevelsByType(Context context, int type, ArrayList levels, int languageId) {
        ArrayList<LevelKey> result = new ArrayList<>();
        // With a list given, the database is not read and languageId is ignored. An empty list
        // gives an empty result, not the open levels.
        if (levels != null) {
            for (Object level : levels) {
                // Each element must be a LevelKey, or the cast throws.
                if (((LevelKey) level).type == type) {
                    result.add((LevelKey) level);
                }
            }
            return new AlphabetLevelResult(result);
        }
        // Without a list, the same State 2 query as getLevelIds runs, but for the given language
        // instead of the current course.
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery(
                "Select LevelID from LevelsState where LanguageID = ? and AppID = ? and State = 2 order by LevelID",
                new String[]{String.valueOf(languageId), String.valueOf(type)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                result.add(new LevelKey(type, cursor.getInt(0)));
            }
            cursor.close();
        }
        return new AlphabetLevelResult(result);
    }

    /**
     * The levels chosen for a download (levels, or the open ones without a list).
     */
    public static AlphabetLevelResult getPendingLevels(Context context, int type, int languageId, ArrayList levels) {
        return getLevelsByType(context, type, levels, languageId);
    }

    /**
     * The open levels of app type in the current course that levels does not hold.
     */
    public static AlphabetLevelResult getProgressLevels(int type, Context context, ArrayList levels) {
        // Starts from the open levels of the current course, read from the database.
        ArrayList<LevelKey> result = getLevelsByType(context, type, null, getLanguageId(context)).levels;
        if (levels != null) {
            for (Object chosen : levels) {
                LevelKey key = (LevelKey) chosen;
                // Removes every open level that matches a chosen one on both type and level: open
                // levels 1, 2 and 3 with (type, 2) chosen leave 1 and 3.
                result.removeIf(open -> open.type == key.type && open.level == key.level);
            }
        }
        return new AlphabetLevelResult(result);
    }

    // The current user's database name, which the preference keys embed ("languages_user_data.db"
    // for the guest).
    private static String currentUserDb(Context context) {
        // Every per-user key in this class is built from this value. It is the guest's name until
        // a user's database name is stored.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
    }

    private static boolean animationsEnabled(Context context) {
        // Animations count as on when the flag was never written.
        return context != null && context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean("app_animations_state", true);
    }
    // The store's products and purchases.

    public static final String[] IN_APP_SKUS = {"com.fel.flowers.pack1", "com.fel.flowers.pack2",
            "com.fel.flowers.pack3", "com.fel.premium.lifetime", "com.fel.premium.lifetime.30off",
            "com.fel.premium.lifetime.50off", "com.fel.one.premium.lifetime"};
    /**
     * SUBSCRIPTION_SKUS[0] is the product that getOfferText prices, so its position matters.
     */
    public static final String[] SUBSCRIPTION_SKUS = {"com.fel.all.subscription", "com.fel.one.subscription",
            "com.fel.one.family"};

    // The prices of the lifetime offers whose discount was last worked out (discountPercent).
    public static final java.util.Set<String> lifetimeOfferPrices = new java.util.HashSet<>();

    /**
     * The address of the app's server (purchase checks, promo codes, callable functions): the
     * "server_url" setting, else R.string.server_url; it ends with "/".
     */
    public static String getServerUrl(Context context) {
        // A stored server_url overrides the bundled string resource.
        String url = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString("server_url", null);
        if (url == null) {
            url = context.getString(R.string.server_url);
        }
        // A trailing "/" is added when missing, so callers can append a path without one.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Subscriptions: ids with ".subscription", and the family plan.
     */
    public static boolean isSubscription(String productId) {
        // Looks only at the id's text: any id containing ".subscription" or ending in ".family" is
        // a subscription.
        return productId != null && (productId.contains(".subscription") || productId.endsWith(".family"));
    }

    /**
     * The products of one course ("com.fel.one."), which open only that course's language.
     */
    public static boolean isLanguageProduct(String productId) {
        // A prefix test on the one-course product prefix.
        return productId != null && productId.startsWith("com.fel.one.");
    }

    public static boolean isLifetimeProduct(String productId) {
        // True for any id containing ".lifetime", whether it is a one-course or an all-course
        // product.
        return productId != null && productId.contains(".lifetime");
    }

    /**
     * The discounted lifetime products (promo codes, deep links and shake offers).
     */
    public static ArrayList<String> getPromoSkus() {
        ArrayList<String> skus = new ArrayList<>();
        // The two all-course discounts come first, then the one-course lifetime discounts.
        skus.add("com.fel.premium.lifetime.30off");
        skus.add("com.fel.premium.lifetime.50off");
        // Steps of 10 from 10 to 70 add seven ids, so the list always holds nine.
        for (int percent = 10; percent <= 70; percent += 10) {
            skus.add("com.fel.one.premium.lifetime." + percent + "off");
        }
        return skus;
    }

    public static boolean isPromoSku(String productId) {
        // Builds the list anew on every call and looks the id up in it.
        return productId != null && getPromoSkus().contains(productId);
    }

    /**
     * The lifetime products of all courses (not one course's).
     */
    public static boolean isPremiumSku(String productId) {
        // An id containing ".lifetime" that does not carry the one-course prefix.
        return isLifetimeProduct(productId) && !isLanguageProduct(productId);
    }

    public static ArrayList<String> lifetimeSkus() {
        ArrayList<String> skus = new ArrayList<>();
        // Of IN_APP_SKUS this keeps the three all-course lifetime ids. The flower packs lack
        // ".lifetime", and the one-course lifetime id has the one-course prefix.
        for (String sku : IN_APP_SKUS) {
            if (isPremiumSku(sku)) {
                skus.add(sku);
            }
        }
        return skus;
    }

    /**
     * The user's number on the app's server ("user_number" setting), 0 before it gave one.
     */
    public static int getUserNumber(Context context) {
        // 0 until a number is stored.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("user_number", 0);
    }

    public static boolean isLanguageLifetime(String productId) {
        // A one-course id that also contains ".lifetime".
        return isLanguageProduct(productId) && isLifetimeProduct(productId);
    }

    public static ArrayList<String> getInAppSkus() {
        // A new list on every call, so callers may change it without touching the array.
        return new ArrayList<>(java.util.Arrays.asList(IN_APP_SKUS));
    }

    public static ArrayList<String> getSubscriptionSkus() {
        return new ArrayList<>(java.util.Arrays.asList(SUBSCRIPTION_SKUS));
    }

    /**
     * The language id that a purchase's account id carries (the purchase flow gives the course's
     * id as the account id), or -1.
     */
    public static int parseLanguageId(String accountId) {
        try {
            // Surrounding spaces are trimmed first. Non-numeric text and numbers outside the int
            // range both give -1.
            return Integer.parseInt(accountId.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The language the one-course products are bought for: the current course's.
     */
    public static int getAppLanguageId(Context context) {
        // Same as getLearningLanguage, so a one-course purchase goes to the course in use at the
        // time of buying.
        return getLearningLanguage(context);
    }

    /**
     * The user agreed to analytics (consent type 1): the referral counts are read and written only
     * then (TaggedDispatcher kind 13).
     */
    public static boolean hasConsent(Context context) {
        // hasConsent and isTrackingDisabled are exact opposites that read the same consent flag.
        return !isTrackingDisabled(context);
    }

    /**
     * Events are tracked only once the user agreed to analytics (consent type 1).
     */
    public static boolean isTrackingDisabled(Context context) {
        // A missing flag means tracking is disabled: consent has to be stored as true first.
        return !context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean("pref_consent_settings-1", false);
    }

    public static long getHoursSinceInstall(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // Whole hours, with the rest dropped: 90 minutes after install gives 1. It uses the
            // shifted clock, so setCurrentDay changes it too.
            return (currentTimeMillis() - installed) / 3600000L;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // A package that cannot be found gives 0 hours.
            return 0L;
        }
    }

    /**
     * A trial runs until its end time ("trial_time"); none is over while none was started.
     */
    public static boolean isTrialOver(Context context) {
        long end = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getLong("trial_time", 0L);
        // An end time of 0 means no trial, and no trial is ever over. Only a time strictly after
        // the end counts as over.
        return end != 0L && currentTimeMillis() > end;
    }

    /**
     * Errors are reported only while there is a connection to send them on.
     */
    public static boolean canReportErrors(Context context) {
        // A null context cannot be checked, so it reports false.
        return context != null && getConnectionType(context) != 0;
    }

    public static boolean isHintsProduct(String productId) {
        // Matches ".hints." anywhere in the id.
        return productId != null && productId.contains(".hints.");
    }

    /**
     * Whether a product has a value that a purchase adds to the user's (a pack of hints or of
     * flowers): such a purchase is consumed, so that it can be bought again.
     */
    public static boolean hasValue(String productId) {
        // True for a hints pack or a flowers pack; lifetime and subscription ids give false.
        return isHintsProduct(productId) || (productId != null && productId.startsWith("com.fel.flowers."));
    }

    /**
     * The easy and smart hints a hints pack gives (R.array.hint_packs_easy and _smart, by the
     * pack number at the end of the id: "pack1" is the first).
     */
    public static int[] getHintAmounts(Context context, String productId) {
        // Both arrays are read at the same index, so they must have the same length and be in pack
        // order.
        int[] easy = context.getResources().getIntArray(R.array.hint_packs_easy);
        int[] smart = context.getResources().getIntArray(R.array.hint_packs_smart);
        // Clamps the pack index into the array: "pack3" reads index 2, an id without a pack number
        // reads index 0, and a number past the end reads the last entry.
        int index = Math.max(0, Math.min(easy.length - 1, packNumber(productId) - 1));
        return new int[]{easy[index], smart[index]};
    }

    public static int packNumber(String productId) {
        // The number must end the id: "...pack12" gives 12. Without trailing digits after "pack"
        // the result is 1.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("pack(\\d+)$").matcher(productId);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 1;
    }

    /**
     * The SHA-256 of text, in hex: the check a request to the server carries.
     */
    public static String hash(String text) {
        try {
            // The text is hashed as UTF-8 bytes, so the same characters give the same hash on
            // every device.
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros, so each byte gives two lower-case hex digits and the
                // result is always 64 characters long.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-256, so this only turns the checked exception
            // into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A purchase started from a store screen failed: the screen is no longer waiting on the item
     * it was buying (nothing when the screen has gone).
     */
    public static void handleFragmentError(androidx.fragment.app.FragmentActivity activity, StoreFragment fragment) {
        if (activity != null && !activity.isFinishing() && fragment != null && fragment.isAdded()) {
            // Clearing selectedItem is the only effect. A detached fragment or a finishing
            // activity leaves it untouched.
            fragment.selectedItem = null;
        }
    }

    /**
     * Shows a short message to the user, as showMessage.
     */
    public static void showToast(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * Shows a short message to the user.
     */
    public static void showMessage(Context context, String message) {
        // Uses Toast.LENGTH_LONG. The call needs a thread with a Looper, normally the main thread.
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_LONG).show();
    }

    public static String getUserKey(Context context, UserAccount user) {
        return user.getUid();
    }

    /**
     * The key of the user using the app now: the name of their database.
     */
    public static String getUserKey(Context context) {
        // The same value as profileKey and currentUserDb.
        return currentUserDb(context);
    }

    /**
     * Same as formatNumber, under the name the promo code results use.
     */
    public static String formatCount(int number, boolean grouping) {
        return formatNumber(number, grouping);
    }

    /**
     * A course's name: its language's, in the user's own language.
     */
    public static String getCourseName(Context context, int courseId) {
        return getLanguageDisplayName(context, courseId, getNativeLanguage(context));
    }

    /**
     * How much cheaper a lifetime offer is than the base product, in whole percent; the offer's
     * price is noted as a lifetime offer's (isLifetimeOffer).
     */
    public static int discountPercent(ProductInfo base, ProductInfo offer) {
        // Records the offer's price text before computing, so isLifetimeOffer can recognise that
        // text later. The set only ever grows.
        lifetimeOfferPrices.add(offer.getPricing().getPrice());
        // Compares prices in micros: a base of 40,000,000 and an offer of 28,000,000 give 30.
        return percentOff(base.getPricing().priceMicros, offer.getPricing().priceMicros);
    }

    /**
     * How much cheaper a subscription offer is than its base plan a month, in whole percent.
     */
    public static int offerDiscountPercent(TrialOffer base, TrialOffer offer) {
        // Both prices are first reduced to one month by integer division: a 1-month base of
        // 10,000,000 against a 12-month offer of 60,000,000 (5,000,000 a month) gives 50.
        return percentOff(base.priceMicros / base.getMonths(), offer.priceMicros / offer.getMonths());
    }

    public static int percentOff(long basePrice, long offerPrice) {
        // A base of 0 or less gives 0 instead of dividing by it, and an offer dearer than the base
        // gives a negative percent. Math.round on the float rounds 33.5 up to 34.
        return basePrice <= 0 ? 0 : Math.round(100f * (basePrice - offerPrice) / basePrice);
    }

    /**
     * An offer is available when the store offers it: it has a price.
     */
    public static boolean isOfferAvailable(Context context, TrialOffer offer) {
        // Availability rests only on priceText being set.
        return offer != null && offer.priceText != null;
    }

    public static boolean isLifetimeOffer(String price) {
        // Matches by price text only, so any product showing the same price counts. It stays false
        // until discountPercent has recorded a price.
        return lifetimeOfferPrices.contains(price);
    }

    // The search, review and statistics lists' helpers.

    /**
     * The content database of app 2 (words) or of any other app (phrases).
     */
    public static BaseDatabaseHelper contentDatabase(Context context, int app) {
        // Any app other than 2, including 1, gets the phrases database.
        return app == 2 ? WordsDatabase.getInstance(context) : PhrasesDatabase.getInstance(context);
    }

    /**
     * The name of app (1 alphabet, 2 words, 3 phrases) as the app shows it.
     */
    public static String getAppName(int app, Context context, int languageId) {
        // Any app other than 1 and 2 is named as phrases.
        switch (app) {
            case 1:
                return context.getString(R.string.dash_tab_alphabet);
            case 2:
                return context.getString(R.string.dash_tab_words);
            default:
                return context.getString(R.string.dash_tab_phrases);
        }
    }

    /**
     * The level a word or phrase (its presentation) belongs to: the level of its group; 0 when it
     * is in none.
     */
    public static int getLevelId(int app, Context context, int presentationId) {
        int levelId = 0;
        // The inner select finds the presentation's group; when there are several, SQLite uses the
        // first row the subquery yields. A presentation in no group yields no row, which leaves 0.
        Cursor cursor = contentDatabase(context, app).rawQuery(
                "Select LevelID from Groups where GroupID = (Select GroupId from GroupRelations where PresentationID = ?)",
                new String[]{String.valueOf(presentationId)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                levelId = cursor.getInt(0);
            }
            cursor.close();
        }
        return levelId;
    }

    /**
     * The name of a level of an app, e.g. "Level 3".
     */
    public static String getLevelName(Context context, int app, int languageId, int levelId) {
        // The level number fills the string's single format argument.
        return context.getString(R.string.search_level_name, levelId);
    }

    /**
     * 0 without a connection, 1 on mobile data, 2 on any other network.
     */
    public static int getNetworkType(Context context) {
        return getConnectionType(context);
    }

    /**
     * The key of the items of app left out of presentation presentationId, for the current user
     * and course.
     */
    public static String excludedKey(Context context, int presentationId, int app) {
        // Example key: "excluded_languages_user_data.db_32_2_15" for the guest, course 32, words,
        // presentation 15.
        return "excluded_" + currentUserDb(context) + "_" + getCourseCode(context) + "_" + app + "_" + presentationId;
    }

    /**
     * Whether item id of app is left out of presentation presentationId (its switch is off).
     */
    public static boolean isExcluded(Context context, int presentationId, int app, int id) {
        // A missing key reads as an empty set, and ids are compared as their decimal text.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getStringSet(excludedKey(context, presentationId, app), new java.util.HashSet<String>())
                .contains(String.valueOf(id));
    }

    public static void setExcluded(Context context, int presentationId, int app, int id, boolean excluded) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        String key = excludedKey(context, presentationId, app);
        // The set returned by getStringSet must not be changed in place, as Android's rule for
        // that method says. So a copy is edited and written back.
        java.util.HashSet<String> ids = new java.util.HashSet<>(preferences.getStringSet(key, new java.util.HashSet<String>()));
        if (excluded) {
            ids.add(String.valueOf(id));
        } else {
            ids.remove(String.valueOf(id));
        }
        // apply writes to disk asynchronously, but the in-memory value changes at once, so an
        // isExcluded call right after already sees it.
        preferences.edit().putStringSet(key, ids).apply();
    }

    /**
     * The text of a result in its other script, in color, with the first match of query marked in
     * highlightColor and bold. The match is looked for in searchText (the same text as typed
     * when searching, letter for letter), else in the text itself.
     */
    public static android.text.SpannableString highlightAltScript(int color, int highlightColor, String query, String text, String searchText) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        // The base colour covers the whole text before any highlight is laid on top.
        spannable.setSpan(new android.text.style.ForegroundColorSpan(color), 0, text.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (query == null || query.isEmpty()) {
            return spannable;
        }
        // Matching is case-insensitive, lowered with the default locale.
        String lowerQuery = query.toLowerCase();
        // searchText is used only when its length equals text's, so an index found in it can be
        // applied to text's characters one for one.
        int start = searchText != null && searchText.length() == text.length() ? searchText.toLowerCase().indexOf(lowerQuery) : -1;
        if (start < 0) {
            // When searchText has no match, or cannot be used, the visible text is searched.
            start = text.toLowerCase().indexOf(lowerQuery);
        }
        if (start >= 0) {
            // The highlight spans the query's length from the match, clamped to the text's end.
            int end = Math.min(start + query.length(), text.length());
            spannable.setSpan(new android.text.style.ForegroundColorSpan(highlightColor), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The picture of a reported word or phrase (presentation id of app): the word or phrase its
     * presentation shows; id itself when the presentation is not found.
     */
    public static int resolveImageId(int app, Context context, int id) {
        int imageId = id;
        Cursor cursor = contentDatabase(context, app).rawQuery(
                app == 2 ? "Select WordID from Presentations where PresentationID = ?" : "Select PhraseID from Presentations where PresentationID = ?",
                new String[]{String.valueOf(id)});
        if (cursor != null) {
            // A missing row or a NULL id keeps the id passed in. Words read WordID; any other app
            // reads PhraseID.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                imageId = cursor.getInt(0);
            }
            cursor.close();
        }
        return imageId;
    }

    /**
     * The theme's text colour as "#RRGGBB", put into the html texts in place of #000000.
     */
    public static String getTextColorHex(Context context) {
        // Same masking as getAccentColor: the alpha byte is dropped and six hex digits remain.
        return String.format(Locale.US, "#%06X", 0xFFFFFF & context.getColor(R.color.text_color_1));
    }

    public static boolean isPremium(Context context) {
        // Decided by DbManager alone; getAccountType maps the same check to 2 or 1.
        return DbManager.getInstance(context).isPremiumUser();
    }

    /**
     * Whether course courseId has an alphabet to learn.
     */
    public static boolean hasAlphabet(Context context, int courseId) {
        // Runs the whole alphabet query, so it costs as much as getAlphabet.
        return !getAlphabet(context, courseId).isEmpty();
    }

    /**
     * Whether course courseId has words (levels in the words database).
     */
    public static boolean hasWords(Context context, int courseId) {
        boolean found = false;
        // limit 1 stops at the first row, and any row for the course means it has words.
        Cursor cursor = WordsDatabase.getInstance(context).rawQuery(
                "Select LevelID from Category where LanguageID = ? limit 1", new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            found = cursor.moveToFirst();
            cursor.close();
        }
        return found;
    }

    /**
     * The learner's avatar on the statistics screen (a Lottie animation).
     */
    public static int getAvatarAnimation(Context context) {
        return R.raw.performance_avatar;
    }

    public static long getCurrentTimeMillis() {
        return currentTimeMillis();
    }

    // The cloud sync's helpers.

    /**
     * A network is there to sync over.
     */
    public static boolean isOnline(Context context) {
        // Any connection type but 0 counts, mobile data included.
        return getConnectionType(context) != 0;
    }

    /**
     * The connection the sync would use: 0 none (see getConnectionType).
     */
    public static int getNetworkState(Context context) {
        return getConnectionType(context);
    }

    /**
     * A user is signed in: the current database is a user's own, not the guest's.
     */
    public static boolean isSignedIn(Context context) {
        // The same test as isSyncEnabled: the current database is a user's own, not the guest's.
        return isSyncEnabled(context);
    }

    /**
     * The guest doesn't sync.
     */
    public static boolean isSyncDisabled(Context context) {
        return !isSyncEnabled(context);
    }

    /**
     * The time (ms) of the user's last sync, as the sync keeps it ("cnl_timestamp_<db>_cs", the
     * last edit of the courses read; ConfigResponseHandler's lastSync); 0 before any.
     */
    public static long getLastSyncTime() {
        Context context = ApplicationHolder.getContext();
        // Reads through the app-wide context, so no caller context is needed. For the guest the
        // key is "cnl_timestamp_languages_user_data.db_cs".
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getLong("cnl_timestamp_" + currentUserDb(context) + "_cs", 0L);
    }

    /**
     * The context is there and, for an activity, not finishing.
     */
    public static boolean isContextValid(Context context) {
        // A non-activity context, such as the application context, counts as valid whenever it is
        // not null.
        return context != null && !(context instanceof android.app.Activity && ((android.app.Activity) context).isFinishing());
    }

    public static boolean isAvailable(Context context) {
        return isContextValid(context);
    }

    /**
     * How many times the app was started ("app_session_count").
     */
    public static int getLaunchCount(Context context) {
        // The same stored count as getSessionIndex.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("app_session_count", 0);
    }

    /**
     * The guest's database of an earlier version of the app is on the device.
     */
    public static boolean hasOldAppData(Context context) {
        // Tests only whether the guest's database file exists.
        return context.getDatabasePath("languages_user_data.db").exists();
    }

    public static void setFirstRun(Context context, boolean firstRun) {
        context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(getFirstRunKey(context), firstRun).apply();
    }

    /**
     * The challenge words of the course are not stored for this month yet (the month date kept
     * with them, "challenge_month_date_v2_<course>", is older than the month's start).
     */
    public static boolean isDailyDue(Context context, int courseId) {
        Calendar month = newCalendar();
        // Sets the UTC calendar to today's start and then to the 1st of that month, which gives
        // the month's first UTC midnight.
        month.setTimeInMillis(getDayStartMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        long stored = context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE)
                .getLong("challenge_month_date_v2_" + courseId, 0L);
        // A value stored in any earlier month is below that start, so the words are due. 0, never
        // stored, is always due.
        return stored < month.getTimeInMillis();
    }

    /**
     * A setting's number as the cloud keeps it: at most 3 decimals.
     */
    public static double formatValue(float value) {
        // Scales by 1000, rounds half up and scales back: 1.23456f gives 1.235. The float is
        // widened to double first, so float error can show in later digits.
        return Math.round(value * 1000.0) / 1000.0;
    }

    /**
     * The way the user signed in ("pref_user_sign_in_type"), as the sign_up event names it.
     */
    public static String getSignUpMethod(Context context) {
        // The sign-in type is stored as a number and returned as its decimal text, "0" when never
        // set.
        return String.valueOf(context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("pref_user_sign_in_type", 0));
    }

    public static void logError(Exception e) {
        logException(e);
    }

    /**
     * The games of words (app 2: 202 to 209) and of phrases (app 3: 302 to 313); 201 and 301 are
     * no games of their own.
     */
    public static ArrayList<Integer> allGameIds(int app) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Words have 8 games; any other app is given 12.
        int count = app == 2 ? 8 : 12;
        for (int i = 0; i < count; i++) {
            // Ids start two above the app's hundred: app 2 gives 202 to 209, app 3 gives 302 to
            // 313.
            ids.add(app * 100 + 2 + i);
        }
        return ids;
    }

    /**
     * The game id of a game as the cloud names it: its id, or its number within the app.
     */
    public static int toGameId(int app, int remoteKey) {
        // Keys below 100 are numbers within the app, so key 5 for app 3 becomes 305. A key of 100
        // or more is already a full id and is kept.
        return remoteKey < 100 ? app * 100 + remoteKey : remoteKey;
    }

    /**
     * The bit of a game in a word's status masks (255 covers the words games, 4095 the phrases
     * games). 410, 411 and 412 are the bits after them, which mark a word's changes not yet
     * uploaded: its known state, its review cycle and its learned day.
     */
    public static int gameBit(int app, int gameId) {
        int count = app == 2 ? 8 : 12;
        if (gameId >= 410 && gameId <= 412) {
            // The marks sit just above the game bits: for words, 410 to 412 give bits 256, 512 and
            // 1024; for phrases, 4096, 8192 and 16384.
            return 1 << (count + gameId - 410);
        }
        int index = gameId - (app * 100 + 2);
        // Game 202 gives bit 1 and 209 gives 128; for phrases, 313 gives 2048. Ids outside the
        // app's games give 0.
        return index >= 0 && index < count ? 1 << index : 0;
    }

    /**
     * The name of a course in the user's own language.
     */
    public static String getLanguageName(Context context, int languageId) {
        // May return null, unlike getCourseName, which falls back to the device's name.
        return getLanguageName(languageId, context, getNativeLanguage(context));
    }

    // The streak screens after a game.

    /**
     * A reward in the user's locale, whole (500), with digit grouping when grouping is set.
     */
    public static String formatReward(double reward, boolean grouping) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // No fraction digits are shown, and NumberFormat rounds half-even by default, so 499.6
        // shows 500 and 500.5 also shows 500.
        format.setMaximumFractionDigits(0);
        format.setGroupingUsed(grouping);
        return format.format(reward);
    }

    public static int enterAnimation(Context context) {
        return getEnterAnimation(context);
    }

    public static int exitAnimation(Context context) {
        return getExitAnimation(context);
    }

    /**
     * Whether the app shows dark for the appearance mode the user chose (2 dark, 1 light, any
     * other the system's setting, as AppCompatDelegate numbers them).
     */
    public static boolean isDarkTheme(Context context, int mode) {
        // 2 is dark whatever the system says and 1 is light. Any other value follows the
        // configuration's night mode.
        return mode == 2 || (mode != 1 && isDarkTheme(context));
    }

    /**
     * Whether the app shows dark now, for the stored appearance ("appearance_state").
     */
    public static boolean isDarkMode(Context context) {
        // A missing appearance_state reads as -1, which follows the system.
        return isDarkTheme(context, context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("appearance_state", -1));
    }

    /**
     * Today (getCurrentDay) as a date.
     */
    public static java.time.LocalDate today() {
        // Built from the UTC day number, so it is today's UTC date and it moves with
        // setCurrentDay.
        return java.time.LocalDate.ofEpochDay(getCurrentDay());
    }

    // The app's dialogs (DialogCoordinator, PopupDialog).

    // The states of the day's challenges (the daily challenge's kinds), positive once a challenge
    // is done today; the daily challenge keeps them.
    public static final int[] challengeStates = new int[4];

    /**
     * The states of today's challenges: a copy (copy true) or the kept array.
     */
    public static int[] getActiveChallenges(boolean copy) {
        // clone returns a new array, so callers of the copy cannot change the kept states. Without
        // a copy, their writes go straight into challengeStates.
        return copy ? challengeStates.clone() : challengeStates;
    }

    /**
     * Today as the challenge dialog's keys store it (setChallengeBonusDay): the start of the day.
     */
    public static long getTodayId() {
        // The UTC midnight of the shifted current day, in ms.
        return getCurrentDayMillis();
    }

    /**
     * Today's day of the year, as the rows of yearDuration hold it.
     */
    public static long getDayOfYear() {
        // The day of the year of the UTC date, from 1 to 366.
        return today().getDayOfYear();
    }

    /**
     * How many levels app (1 alphabet, 2 words, 3 phrases) has in the language: the larger count
     * of its descriptor in the courses database (ParamID1 with translations, ParamID2 with
     * sounds); 0 without one.
     */
    public static int getLevelCount(int app, Context context, int languageId) {
        int count = 0;
        CoursesDatabaseHelper courses = CoursesDatabaseHelper.getInstance(context);
        if (courses.database == null || !courses.database.isOpen()) {
            courses.openDatabaseSafely();
        }
        // Opening is attempted once above; if the database is still missing or closed, the count
        // is 0.
        if (courses.database == null || !courses.database.isOpen()) {
            return 0;
        }
        // SQLite's two-argument max returns the larger value, but NULL when either value is NULL.
        android.database.Cursor cursor = courses.database.rawQuery(
                "Select max(ParamID1, ParamID2) from LanguageDescriptors where AppID = ? and DescriptorID = 1 and LanguageID = ?",
                new String[]{String.valueOf(app), String.valueOf(languageId)});
        // No descriptor row leaves count at 0.
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    /**
     * Where the placement test placed the user in app of the language: the furthest open level
     * (the test opens the levels below it); null while none is open.
     */
    public static PlacementInfo getPlacementInfo(Context context, int app, int languageId) {
        PlacementInfo info = null;
        // max over no rows still returns one row holding NULL, so the isNull check, not
        // moveToFirst, is what detects that no level is open.
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery(
                "Select max(LevelID) from LevelsState where LanguageID = ? and AppID = ? and State = 2",
                new String[]{String.valueOf(languageId), String.valueOf(app)});
        if (cursor != null) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                info = new PlacementInfo(cursor.getInt(0));
            }
            cursor.close();
        }
        return info;
    }

    /**
     * What the gift offer gives: the price the store asks for premium (the all-courses
     * subscription), or its name before the store's prices are known.
     */
    public static String getOfferText(Context context) {
        // Reads the first subscription product, the all-courses one.
        TrackedItem item = DbManager.getInstance(context).getProduct(SUBSCRIPTION_SKUS[0]);
        // The item, a ProductInfo as its history and that product's pricing must all be present;
        // otherwise the fallback text is used.
        if (item != null && item.history instanceof ProductInfo && ((ProductInfo) item.history).getPricing() != null) {
            return ((ProductInfo) item.history).getPricing().getPrice();
        }
        return context.getString(R.string.gift_offer_premium);
    }

    public static String formatDecimal(double number, boolean grouping) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // getNumberInstance shows at most three fraction digits by default.
        format.setGroupingUsed(grouping);
        return format.format(number);
    }

    /**
     * Takes a screen off its activity (the screen under it shows again); nothing once the
     * activity is gone.
     */
    public static void removeFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment) {
        // fragment must not be null. Removal is skipped when the activity is gone or the fragment
        // is not added.
        if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        // commitAllowingStateLoss avoids the exception a normal commit throws once the activity
        // has saved its state. The cost is that the removal may not survive a state restore.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Builds a screen's view again (it shows what changed); nothing once the activity is gone.
     */
    public static void updateFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment) {
        if (activity == null || activity.isFinishing() || !fragment.isAdded()) {
            return;
        }
        // Detaching and attaching in one transaction destroys and recreates the fragment's view
        // while keeping the same fragment instance.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss();
    }

    /**
     * The context the app's dialogs are made in: the screen itself.
     */
    public static Context getDialogContext(android.app.Activity activity) {
        // Returns the activity unchanged.
        return activity;
    }

    /**
     * The ms before the onboarding panel shows its typing hint: longer for a longer hint; 0 (no
     * hint) for an empty one, or when the user turned hints off, unless forced.
     */
    public static int getHintDelay(Context context, String hint, boolean force) {
        if (hint == null || hint.isEmpty() || context == null) {
            return 0;
        }
        boolean enabled = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean("pref_onboarding_hints", true);
        if (!enabled && !force) {
            return 0;
        }
        // One second plus 50 ms per character: a 20-character hint waits 2000 ms.
        return 1000 + 50 * hint.length();
    }

    /**
     * dp in pixels of this device's screen.
     */
    public static float toDp(float dp) {
        // Converts dp into pixels, as a float, using the system display metrics: 10 dp at density
        // 2 is 20.0.
        return android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
                android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Takes a screen (fragment) away from its activity; nothing once the activity is finishing.
     */
    public static void closeFragment(android.app.Activity activity, androidx.fragment.app.Fragment fragment) {
        // Only a FragmentActivity has the fragment manager used here. Other activities, a
        // finishing one or a null fragment do nothing. Unlike removeFragment, isAdded is not
        // checked.
        if (!(activity instanceof androidx.fragment.app.FragmentActivity) || activity.isFinishing() || fragment == null) {
            return;
        }
        ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .remove(fragment).commitAllowingStateLoss();
    }

    /**
     * Keeps the flag that the activity opened for a result (the app's review flow) came back:
     * "activity_result_flag" in the languages preferences.
     */
    public static void updateFlag(Context context, boolean value) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        // Written with apply, so it reaches disk asynchronously.
        preferences.edit().putBoolean("activity_result_flag", value).apply();
    }

    /**
     * Flashes view's background: flashRes for a moment (delay ms, 300 when 0), then baseRes again.
     */
    public static void flashBackground(int baseRes, int flashRes, int delay, android.app.Activity activity, android.view.View view) {
        view.setBackground(activity.getDrawable(flashRes));
        // A delay of 0 or less uses 300 ms. The restore runs on the view's queue and always sets
        // baseRes, whatever the background is by then.
        view.postDelayed(() -> view.setBackground(activity.getDrawable(baseRes)), delay > 0 ? delay : 300L);
    }

    /**
     * The user allowed notifications: they are on from now.
     */
    public static void enableNotifications(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, the same file the other helpers open.
        context.getSharedPreferences("languages_preferences", 0).edit().putBoolean("pref_notifications_enabled", true).apply();
    }

    /**
     * Records whether the notifications prompt was shown.
     */
    public static void setPromptShown(Context context, boolean shown) {
        // Stores the given value, so it can also reset the flag to false.
        context.getSharedPreferences("languages_preferences", 0).edit().putBoolean("pref_notifications_prompt_shown", shown).apply();
    }

    /**
     * An offer screen is done with: it closes, and the screen under it shows again.
     */
    public static void showFor(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment offer) {
        // Only removes the screen, with removeFragment's checks.
        removeFragment(activity, offer);
    }

    // The time of the last mark (elapsed realtime ms), for measuring how long a step takes.
    public static long lastMarkMillis;

    public static void markTime() {
        // elapsedRealtime keeps counting through deep sleep and is not moved by wall-clock changes
        // or dayShift, so differences taken from it are true durations.
        lastMarkMillis = android.os.SystemClock.elapsedRealtime();
    }

    /**
     * Shows the phoneme whose text is string resource resourceId in textView; without one (0) the
     * view is hidden.
     */
    public static void showPhoneme(android.app.Activity activity, android.widget.TextView textView, long resourceId) {
        if (activity == null || textView == null) {
            return;
        }
        // An id of 0 or below hides the view instead of looking up a string.
        if (resourceId <= 0) {
            textView.setVisibility(android.view.View.GONE);
            return;
        }
        // The long id is narrowed to int, the type Android resource ids use.
        textView.setText(activity.getString((int) resourceId));
        textView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Brings the phoneme's text up while its sound plays (duration ms): it fades in from half.
     */
    public static void animatePhoneme(android.content.Context context, android.widget.TextView textView, long duration) {
        if (context == null || textView == null) {
            return;
        }
        textView.setVisibility(android.view.View.VISIBLE);
        // Starts at half opacity and fades to full over the sound's duration. The duration is at
        // least 1 ms, so a zero duration still animates.
        textView.setAlpha(0.5f);
        textView.animate().alpha(1.0f).setDuration(Math.max(duration, 1L)).start();
    }

    // Helpers of the merged callbacks.

    /**
     * The key of the current course in the names of per-language preference files
     * ("languages_streak_<key>").
     */
    public static String getLanguageKey(Context context) {
        // The course number as text, e.g. "32".
        return String.valueOf(getCourseCode(context));
    }

    /**
     * Whether the video tutorial was shown ("video_tutorial_shown").
     */
    public static void markShown(Context context, boolean shown) {
        if (context != null) {
            // A null context writes nothing.
            context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putBoolean("video_tutorial_shown", shown).apply();
        }
    }

    /**
     * Makes the directory at path, with its parents.
     */
    public static boolean createDirectory(String path) {
        java.io.File directory = new java.io.File(path);
        // An existing directory gives true without calling mkdirs. If the path is an existing
        // file, isDirectory is false and mkdirs fails, so the result is false.
        return directory.isDirectory() || directory.mkdirs();
    }

    /**
     * The current user's invite link ("invite_link_url_<uid>", set by AppPreferences.setInviteLink),
     * null without a signed-in user or a link.
     */
    public static String buildShareLink(Context context, String userId) {
        if (context == null || userId == null) {
            return null;
        }
        // Links are stored per user id; null when none was stored.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString("invite_link_url_" + userId, null);
    }

    /**
     * Share and earn needs a signed-in user with an invite link.
     */
    public static boolean isShareAndEarnAvailable(Context context) {
        UserAccount user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        // Needs both a current user and a stored link for that user.
        return user != null && buildShareLink(context, user.getUid()) != null;
    }

    /**
     * The user learns another course than the app's own, so the course can be changed back.
     */
    public static boolean isCourseChangeAvailable(Context context) {
        // Compares the current course with APP_COURSE.
        return getCourseCode(context) != APP_COURSE;
    }

    /**
     * The current course's progress of the dashboard is cleared.
     */
    public static void clearCourseProgress(Context context) {
        // Deletes only the current course's rows, so other courses' dashboard progress stays.
        ProgressDatabase.getInstance(context).execute("DELETE FROM dashboardProgress WHERE languageID = ?", new Object[]{getCourseCode(context)});
    }

    /**
     * Asks whether to leave the screen; yes closes the activity.
     */
    public static void showExitDialog(android.app.Activity activity, androidx.fragment.app.Fragment fragment) {
        // Returns without a dialog when the activity is null or the fragment has no context
        // because it is not attached.
        if (activity == null || fragment.getContext() == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setListener(confirmed -> {
            // Only a confirmed answer finishes the activity; a declined one does nothing here.
            if (confirmed) {
                activity.finish();
            }
        });
        dialog.show(activity.getString(R.string.dialog_pause_game_title), activity.getString(R.string.dialog_pause_game_question),
                activity.getString(R.string.button_no), activity.getString(R.string.button_yes), true);
    }

    /**
     * The first level of app in the current course: the lowest LevelID of LevelsState, 1 while
     * none is stored (levels count from 1).
     */
    public static int getFirstLevelId(Context context, int app) {
        int level = 1;
        BaseDatabaseHelper helper = DatabaseOpener.open(context);
        // A null helper skips the query and leaves level at 1.
        android.database.Cursor cursor = helper != null ? helper.rawQuery("Select min(LevelID) from LevelsState Where AppID = ? AND LanguageID = ?",
                new String[]{String.valueOf(app), String.valueOf(getCourseCode(context))}) : null;
        if (cursor != null) {
            // min over no rows gives one NULL row, so isNull is the test for an empty table.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                level = cursor.getInt(0);
            }
            cursor.close();
        }
        return level;
    }

    /**
     * A course is restricted while its levels are not all open to the user (no purchase opened
     * it).
     */
    public static boolean isCourseRestricted(Context context, int languageId) {
        // The negation of LocalStore's unlocked check for that language.
        return !LocalStore.getInstance(context).isUnlocked(languageId);
    }

    /**
     * The levels of app the device has for the current course from the native language.
     */
    public static int getUnlockedLevelCount(int app, Context context, int nativeLanguageId) {
        // Passes app, the native language and the current course, in that order, to
        // DatabaseManager.getLevel.
        return DatabaseManager.getInstance(context).getLevel(app, nativeLanguageId, getCourseCode(context));
    }

    /**
     * The option the user picked on the onboarding's choice step ("onboarding_choice").
     */
    public static void saveOnboardingChoice(Context context, int option) {
        if (context != null) {
            // A null context stores nothing.
            context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).edit().putInt("onboarding_choice", option).apply();
        }
    }

    /**
     * The learner's reminders are set up: the notifications go on.
     */
    public static void scheduleReminders(Context context) {
        // Sets the same enabled flag as enableNotifications.
        enableNotifications(context);
    }

    /**
     * Makes the app's settings ready at startup: the first run records when the app was first
     * started.
     */
    public static void initialize(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", 0);
        // contains makes this write only once per install. It stores the real clock, not the
        // shifted one, since it calls System.currentTimeMillis directly.
        if (!preferences.contains("pref_first_start_time")) {
            preferences.edit().putLong("pref_first_start_time", System.currentTimeMillis()).apply();
        }
    }

    /**
     * Whether the app must start again: the state its settings are in now (pref_start_state) is
     * not the one it started in.
     */
    public static boolean needsRestart(Context context, int startState) {
        // A missing pref_start_state reads as startState itself, so with nothing stored no restart
        // is asked for.
        return context.getSharedPreferences("languages_preferences", 0).getInt("pref_start_state", startState) != startState;
    }

    /**
     * Records that the screen screenKey was seen ("seen_" + screenKey).
     */
    public static void markSeen(Context context, String screenKey) {
        // For screenKey "intro" the stored key is "seen_intro".
        context.getSharedPreferences("languages_preferences", 0).edit().putBoolean("seen_" + screenKey, true).apply();
    }

    /**
     * The animation popups come in with.
     */
    public static int getPopupStyle(Context context) {
        // Popups use the screens' enter animation, so the user's animation switch turns them off
        // too.
        return getEnterAnimation(context);
    }

    /**
     * Whether the screen is a small one (under 360 dp across), where less is shown.
     */
    public static boolean isCompactMode(Context context) {
        // smallestScreenWidthDp is the shorter side in dp, so rotating the device does not change
        // the result.
        return context.getResources().getConfiguration().smallestScreenWidthDp < 360;
    }

    /**
     * Same as getLanguageId: the course being learned.
     */
    public static int currentLanguageId(Context context) {
        return getLanguageId(context);
    }

    /**
     * Opens a challenge's screen over the activity's screens.
     */
    public static void openChallenge(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment challenge) {
        if (activity == null) {
            return;
        }
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(activity.getSupportFragmentManager());
        // The arguments carry the user's enter and exit animations (0 when animations are off),
        // then the popup container id, the challenge and its class's simple name.
        transaction.k(getEnterAnimation(activity), getExitAnimation(activity), 0, 0);
        transaction.f(com.norvotix.indonesian.R.id.popup_menu_container, challenge, challenge.getClass().getSimpleName(), 1);
        transaction.e(false);
    }

    /**
     * Whether the user has courses that are only spoken (pref_just_to_speak_courses, their
     * number).
     */
    public static boolean hasJustToSpeakCourses(Context context) {
        // Any positive count means yes; a missing key reads as 0.
        return context.getSharedPreferences("languages_preferences", 0).getInt("pref_just_to_speak_courses", 0) > 0;
    }

    /**
     * The title and text of a content item: the string resources "content_<type>_<item>_title"
     * and "content_<type>_<item>_text" (parent parentId when the item has none of its own); null
     * where there is none.
     */
    public static String[] getContentTexts(Context context, int type, int itemId, int parentId, int flags) {
        String[] texts = new String[2];
        // itemId is tried first, and parentId only when the item has no title string of its own.
        for (int id : new int[]{itemId, parentId}) {
            int title = context.getResources().getIdentifier("content_" + type + "_" + id + "_title", "string", context.getPackageName());
            if (title != 0) {
                int text = context.getResources().getIdentifier("content_" + type + "_" + id + "_text", "string", context.getPackageName());
                texts[0] = context.getString(title);
                // When a title is found without a text, the text becomes "". When neither id has a
                // title, both slots stay null.
                texts[1] = text != 0 ? context.getString(text) : "";
                break;
            }
        }
        return texts;
    }

    /**
     * The extra line of a content item from source sourceId ("content_<type>_<source>_extra");
     * empty when there is none.
     */
    public static String getContentExtra(int type, Context context, int sourceId) {
        int extra = context.getResources().getIdentifier("content_" + type + "_" + sourceId + "_extra", "string", context.getPackageName());
        // Returns "" rather than null for a missing string.
        return extra != 0 ? context.getString(extra) : "";
    }

    /**
     * Whether a user is signed in.
     */
    public static boolean isLoggedIn(Context context) {
        return com.google.firebase.auth.FirebaseAuth.getInstance().d() != null;
    }

    /**
     * A name as it stands in a sentence: its first letter upper case when capitalized, else
     * lower case.
     */
    public static String formatName(String name, boolean capitalized) {
        if (name == null || name.isEmpty()) {
            // Null and empty names are returned as they are.
            return name;
        }
        String first = name.substring(0, 1);
        // Only the first character changes, using the default locale: ("apple", true) gives
        // "Apple", and ("Apple", false) gives "apple".
        return (capitalized ? first.toUpperCase() : first.toLowerCase()) + name.substring(1);
    }

    /**
     * The screen of pages shows in the activity: its page (the first when none was picked).
     */
    public static void openFor(androidx.fragment.app.FragmentActivity activity, HostFragment host) {
        if (activity != null && host.isAdded()) {
            // host must not be null. A negative selectedPage, meaning none was picked, is raised
            // to 0, and nothing happens unless the host is added.
            host.selectPage(Math.max(host.selectedPage, 0));
        }
    }

    /**
     * Whether the app has a course of language languageId.
     */
    public static boolean isLanguageSupported(Context context, int languageId) {
        // A linear scan of LANGUAGE_IDS.
        for (int id : LANGUAGE_IDS) {
            if (id == languageId) {
                return true;
            }
        }
        return false;
    }

    /**
     * The key of the current user's profile: their database name ("current_user_db"; the guest's
     * "languages_user_data.db").
     */
    public static String profileKey(Context context) {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getString("current_user_db", "languages_user_data.db");
    }

    /**
     * The network type (0 none), as getNetworkType.
     */
    public static int connectionType(Context context) {
        return getNetworkType(context);
    }

    /**
     * The signed-in user's invite link for course courseId; null without one.
     */
    public static String shareLink(Context context, int courseId) {
        UserAccount user = com.google.firebase.auth.FirebaseAuth.getInstance().d();
        String link = user != null ? buildShareLink(context, user.getUid()) : null;
        // The course is added as a query parameter, after "&" when the link already has a "?" and
        // after "?" otherwise, so a plain link ends in "?course=32".
        return link == null ? null : link + (link.contains("?") ? "&" : "?") + "course=" + courseId;
    }

    /**
     * The number of the app's session: how many times the app was started
     * ("app_session_count").
     */
    public static int getSessionIndex(Context context) {
        // The same stored count as getLaunchCount.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt("app_session_count", 0);
    }

    /**
     * The height (px) of a chip of the chips game: six chips side by side fill the list's
     * width, 56dp at most.
     */
    public static int getChipHeight(android.app.Activity activity, android.view.View list) {
        // Padding is taken off the measured width, so the list must be measured first. A width of
        // 600 px at density 2 gives min(100, 112) = 100.
        int width = list.getMeasuredWidth() - list.getPaddingLeft() - list.getPaddingRight();
        return Math.min(width / 6, dpToPx(56f));
    }

    /**
     * The ids of the items that a query of app contentType's content database finds (its first
     * column), joined with commas, and their number.
     */
    public static IdsCount getIdsCount(int contentType, Context context, String idsQuery) {
        StringBuilder ids = new StringBuilder();
        int count = 0;
        // idsQuery runs as given on the app's content database, and its first column must be an
        // integer id.
        Cursor cursor = contentDatabase(context, contentType).query(idsQuery);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (count > 0) {
                    ids.append(',');
                }
                ids.append(cursor.getInt(0));
                // The count follows the rows read: ids 3, 7 and 9 give "3,7,9" and 3.
                count++;
            }
            cursor.close();
        }
        return new IdsCount(ids.toString(), count);
    }

    /**
     * The games of app contentType (2 words, 3 phrases) that the choose-game list shows, in their
     * order, the vocabulary (-2) first: at most limit of them after the first skip, without those
     * in hiddenGames; named as the session names them.
     */
    public static ArrayList<GameItem> getGamesList(android.app.Activity activity, int userState, int contentType, int limit, int skip,
                                                   GameCourse course, ArrayList<Integer> hiddenGames) {
        ArrayList<GameItem> games = new ArrayList<>();
        ArrayList<Integer> ids = allGameIds(contentType);
        // -2 is put at index 0, so skip counts it too: skip 0 starts with the vocabulary, skip 1
        // with the first game.
        ids.add(0, -2);
        // limit counts only the games added. Hidden games still use up their place in the id list,
        // but not the limit.
        for (int i = skip; i < ids.size() && games.size() < limit; i++) {
            int gameId = ids.get(i);
            if (hiddenGames != null && hiddenGames.contains(gameId)) {
                continue;
            }
            GameItem game = new GameItem(gameId, 0, null, null, null);
            // activity must be a wpActivity, which names each game; any other activity makes the
            // cast throw.
            game.title = ((com.norvotix.activities.baseGames.wpActivity) activity).gameTitle(gameId);
            games.add(game);
        }
        return games;
    }

    /**
     * Whether the screen is wide enough (840dp) for the wide lists.
     */
    public static boolean isWideLayout(Context context) {
        // screenWidthDp is the current width, so rotating the device can change the answer.
        return context.getResources().getConfiguration().screenWidthDp >= 840;
    }

    /**
     * A number kept in the app's preferences; 0 when not set.
     */
    public static Integer getIntPreference(Context context, String key) {
        // Auto-boxed to Integer, so it is never null; 0 when missing.
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE).getInt(key, 0);
    }

    // The phrases games' word helpers (find the mistake, make and translate the phrase).

    // The base language ("es" of "es-MX") of one of the app's language ids; "" for an unknown id.
    private static String baseLanguage(Context context, int language) {
        String tag = getAndroidLanguageCode(context, language);
        // Only the language part of the tag is kept, so "es-MX" gives "es". An unknown id gives
        // "", which matches none of the cases in the callers' switches.
        return tag == null ? "" : Locale.forLanguageTag(tag).getLanguage();
    }

    /**
     * Whether language writes a space between the words of a phrase (not so Chinese, Japanese,
     * Thai and Khmer).
     */
    public static boolean usesPhraseSpace(Context context, int language) {
        // Decided by the base language only, so every region of a language behaves the same. An
        // unknown id counts as using spaces.
        switch (baseLanguage(context, language)) {
            case "zh":
            case "ja":
            case "th":
            case "km":
                return false;
            default:
                return true;
        }
    }

    /**
     * What ends a word in a phrase of language: the space where the language writes one, and the
     * common punctuation.
     */
    public static ArrayList<String> getWordSeparators(Context context, int language) {
        ArrayList<String> separators = new ArrayList<>();
        if (usesPhraseSpace(context, language)) {
            // The space, when the language uses one, comes first in the list.
            separators.add(" ");
        }
        // The common punctuation is added for every language.
        separators.addAll(java.util.Arrays.asList(",", ".", "?", "!", ":", ";"));
        return separators;
    }

    /**
     * The punctuation of language's own script, besides the common one.
     */
    public static ArrayList<String> getExtraSeparators(Context context, int language) {
        ArrayList<String> separators = new ArrayList<>();
        // Only these base languages add marks of their own; every other language gives an empty
        // list.
        switch (baseLanguage(context, language)) {
            case "es":
                separators.addAll(java.util.Arrays.asList("\u00BF", "\u00A1"));
                break;
            case "ar":
            case "fa":
            case "ur":
                separators.addAll(java.util.Arrays.asList("\u060C", "\u061F", "\u061B"));
                break;
            case "zh":
            case "ja":
                separators.addAll(java.util.Arrays.asList("\u3002", "\u3001", "\uFF0C", "\uFF1F", "\uFF01"));
                break;
            case "hi":
            case "ne":
            case "bn":
                separators.add("\u0964");
                break;
            case "km":
                separators.add("\u17D4");
                break;
            default:
                break;
        }
        return separators;
    }

    /**
     * A word of the content made plain: the "#" marks that the content sets after an article go,
     * and no-break spaces become spaces.
     */
    public static String prepareWord(int language, String word) {
        // Order matters: " #" goes first together with its space, then any bare "#", so "x #y"
        // becomes "xy" and "x# y" becomes "x y". U+00A0 becomes an ordinary space, and null gives
        // "".
        return word == null ? "" : word.replace(" #", "").replace("#", "").replace('\u00A0', ' ');
    }

    /**
     * A word as a phrase game's item shows it: plain and trimmed.
     */
    public static String formatWord(int language, Context context, String word) {
        // trim runs after prepareWord, so spaces that came from no-break spaces at the ends are
        // removed too.
        return prepareWord(language, word).trim();
    }

    /**
     * A word taken from another phrase as a wrong choice: as formatWord, without the capital that
     * it has for starting its phrase (German keeps its capitals: its nouns carry them).
     */
    public static String formatAdditionalWord(int language, Context context, String word) {
        String text = formatWord(language, context, word);
        // Lowers only a capital followed by a small letter: "Casa" gives "casa", but "USA" and
        // one-letter words stay as they are, and German words are never lowered.
        if (text.length() > 1 && !baseLanguage(context, language).equals("de")
                && Character.isUpperCase(text.charAt(0)) && !Character.isUpperCase(text.charAt(1))) {
            return text.substring(0, 1).toLowerCase(Locale.forLanguageTag(String.valueOf(getAndroidLanguageCode(context, language)))) + text.substring(1);
        }
        return text;
    }

    /**
     * The forms in which word can stand in a phrase of language: as it is, in lower case, with
     * a capital first letter and without its punctuation. A wrong choice must be none of them.
     */
    public static ArrayList<String> getWordVariants(int language, Context context, String word) {
        ArrayList<String> variants = new ArrayList<>();
        String text = formatWord(language, context, word);
        // All common and language-specific punctuation is stripped, but spaces inside the word
        // stay.
        for (String separator : getWordSeparators(context, language)) {
            if (!separator.equals(" ")) {
                text = text.replace(separator, "");
            }
        }
        for (String separator : getExtraSeparators(context, language)) {
            text = text.replace(separator, "");
        }
        text = text.trim();
        // A word made only of punctuation gives an empty list, so it has no variants.
        if (text.isEmpty()) {
            return variants;
        }
        Locale locale = Locale.forLanguageTag(String.valueOf(getAndroidLanguageCode(context, language)));
        // The original word comes first, and variants can repeat: "Hello," gives "Hello,",
        // "Hello", "hello", "Hello".
        variants.add(word);
        variants.add(text);
        variants.add(text.toLowerCase(locale));
        variants.add(text.substring(0, 1).toUpperCase(locale) + text.substring(1));
        return variants;
    }

    /**
     * The parts of a phrase's words that could pass for one of its words: each two neighbouring
     * words written together (with a space where the language writes one), without separators.
     */
    public static ArrayList<String> getPhraseVariants(Context context, String[] words, ArrayList<String> separators, int language) {
        ArrayList<String> variants = new ArrayList<>();
        // Words are joined by a space or by nothing, as the language writes them.
        String space = usesPhraseSpace(context, language) ? " " : "";
        for (int i = 0; i + 1 < words.length; i++) {
            String pair = formatWord(language, context, words[i]) + space + formatWord(language, context, words[i + 1]);
            for (String separator : separators) {
                if (!separator.equals(" ")) {
                    pair = pair.replace(separator, "");
                }
            }
            variants.add(pair.trim());
            // The lower-case copy uses Locale.ROOT, not the language's locale.
            variants.add(pair.trim().toLowerCase(Locale.ROOT));
        }
        return variants;
    }

    /**
     * A piece that is never offered as a word: blank, or without a single letter (a number, a
     * sign).
     */
    public static boolean isIgnoredWord(String word) {
        if (word == null || word.trim().isEmpty()) {
            return true;
        }
        for (int i = 0; i < word.length(); i++) {
            // One letter anywhere is enough to keep a word: "123" and "?!" are ignored, "a1" is
            // not.
            if (Character.isLetter(word.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The text size (px) for the items of a phrase game: the largest from 22sp down to 12sp at
     * which the items, in rows as wide as container with their 12dp sides and 8dp gaps, take no
     * more than container's height (three rows when it has none yet).
     */
    public static int fitTextSize(Context context, android.view.View container, android.view.View flow, ArrayList<String> items) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Both measured sizes are needed, so the views must be laid out before the best size can
        // be found.
        int width = container.getMeasuredWidth() - flow.getPaddingLeft() - flow.getPaddingRight();
        int height = container.getMeasuredHeight();
        // The 12 dp sides and 8 dp gaps are converted with the display's density, and the text
        // sizes with its scaled density.
        float side = 12 * metrics.density;
        float gap = 8 * metrics.density;
        android.text.TextPaint paint = new android.text.TextPaint();
        int size = Math.round(22 * metrics.scaledDensity);
        int smallest = Math.round(12 * metrics.scaledDensity);
        // Steps down one pixel at a time from the 22 sp size. If no size fits, the loop ends at
        // the 12 sp size, which is returned.
        for (; size > smallest; size--) {
            paint.setTextSize(size);
            // A row is one line of text high plus the top and bottom sides.
            float rowHeight = paint.getFontSpacing() + 2 * side;
            int rows = 1;
            float rowWidth = 0;
            for (String item : items) {
                float itemWidth = paint.measureText(item) + 2 * side + gap;
                // An item that would overflow starts a new row, but the first item on a row stays
                // there even when it alone is wider than the row.
                if (rowWidth > 0 && rowWidth + itemWidth > width) {
                    rows++;
                    rowWidth = 0;
                }
                rowWidth += itemWidth;
            }
            // An unmeasured width stops at once with the largest size. Otherwise a size fits when
            // its rows fit the height or, without a height, when they take three rows or fewer.
            if (width <= 0 || (height > 0 ? rows * rowHeight <= height : rows <= 3)) {
                break;
            }
        }
        return size;
    }

    /**
     * The name of the language the user learns, in their own language.
     */
    public static String getLanguageName(Context context) {
        // May be null when the courses database has no name for the language.
        return getLanguageName(context, getLearningLanguage(context));
    }

    /**
     * How screens are laid out: 2 where the screen is wide enough (600dp) for pages beside their
     * lists, 0 otherwise.
     */
    public static int getLayoutMode(Context context) {
        // Only two modes come back: 2 on screens whose shorter side is at least 600 dp, and 0
        // otherwise.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 0;
    }

    /**
     * The activity's window lays its views out again (after a view of it came on).
     */
    public static void updateWindow(android.app.Activity activity) {
        if (activity.getWindow() != null) {
            // requestLayout on the decor view makes the whole window measure and lay out again on
            // the next layout pass.
            activity.getWindow().getDecorView().requestLayout();
        }
    }
}
