package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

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

    public static final long DAY_MILLIS = 86400000L;

    // How far setCurrentDay moved the app's clock (whole days; 0 normally).
    public static long dayShift;

    // What a won daily challenge earns.
    public static final int CHALLENGE_FLOWERS = 5;
    public static final int CHALLENGE_EASY_HINTS = 1;

    // The app's language ids and their language tags, as the vocabulary screen lists them.
    public static final int[] LANGUAGE_IDS = {80, 16, 1, 2, 66, 3, 4, 7, 6, 67, 65, 8, 11, 9, 10, 12, 13, 14, 15, 17, 18, 19,
            20, 21, 23, 24, 25, 28, 29, 30, 31, 70, 32, 33, 34, 35, 74, 71, 75, 37, 76, 39, 40, 41, 42, 77, 69, 72, 44, 45,
            46, 47, 48, 49, 81, 51, 52, 53, 54, 55, 58, 59, 60, 61, 62, 78, 79};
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
        Logger2.getInstance().recordException(throwable);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + dayShift;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * The day number of now: whole UTC days since the epoch.
     */
    public static int getCurrentDay() {
        return (int) (currentTimeMillis() / DAY_MILLIS);
    }

    /**
     * The start (UTC midnight) of the day that holds time; -1 stands for now.
     */
    public static long getDayTimestamp(long time) {
        if (time == -1L) {
            time = currentTimeMillis();
        }
        return time - time % DAY_MILLIS;
    }

    public static long getCurrentDayMillis() {
        return getDayTimestamp(-1L);
    }

    /**
     * The course chosen by the current user, or the app's own course when none is stored.
     */
    public static int getCourseCode(Context context) {
        if (context == null) {
            return APP_COURSE;
        }
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        return preferences.getInt("current_course_code_" + currentUserDb(context), APP_COURSE);
    }

    /**
     * Cards mode is the current user's "cg" game setting.
     */
    public static boolean isCardsMode(Context context) {
        SharedPreferences settings = context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        return settings.getInt("setting_" + currentUserDb(context) + "_cg", 0) == 1;
    }

    /**
     * Whether a game can be played while the sound is hidden: the listening games of the words and
     * phrases (201 and 301, the vocabulary pager) cannot.
     */
    public static boolean isGameAllowed(int gameId) {
        return gameId != 201 && gameId != 301;
    }

    /**
     * 2 for a premium account, 1 for a free one.
     */
    public static int getAccountType(Context context) {
        return DbManager.getInstance(context).isPremiumUser() ? 2 : 1;
    }

    /**
     * The app's id of the device language: the language with the same tag, else the same
     * language in another region, else English.
     */
    public static int getSystemLanguageCode(Context context) {
        Locale locale = context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
        int sameLanguage = -1;
        for (int i = 0; i < LANGUAGE_TAGS.length; i++) {
            Locale candidate = Locale.forLanguageTag(LANGUAGE_TAGS[i]);
            if (candidate.getLanguage().equals(locale.getLanguage())) {
                if (candidate.getCountry().equals(locale.getCountry())) {
                    return LANGUAGE_IDS[i];
                }
                if (sameLanguage == -1) {
                    sameLanguage = LANGUAGE_IDS[i];
                }
            }
        }
        return sameLanguage != -1 ? sameLanguage : 80;
    }

    /**
     * The language tag of one of the app's language ids, or null for an unknown id.
     */
    public static String getAndroidLanguageCode(Context context, Integer languageCode) {
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            if (LANGUAGE_IDS[i] == languageCode) {
                return LANGUAGE_TAGS[i];
            }
        }
        return null;
    }

    /**
     * The price of one month of an offer that lasts months, in the offer's currency.
     */
    public static String formatPrice(int months, String currency, long priceMicros) {
        NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setCurrency(Currency.getInstance(currency));
        return format.format(priceMicros / 1000000.0 / months);
    }

    /**
     * The animation a screen comes in with: none while the user has app animations off.
     */
    public static int getEnterAnimation(Context context) {
        return animationsEnabled(context) ? R.anim.screen_enter : 0;
    }

    public static int getExitAnimation(Context context) {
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
        return "first_run_" + currentUserDb(context);
    }

    /**
     * The session of the running app: the time it first asked for it.
     */
    public static synchronized long getCurrentSession() {
        if (currentSession == 0L) {
            currentSession = currentTimeMillis();
        }
        return currentSession;
    }

    /**
     * 0 without a connection, 1 on mobile data, 2 on any other network (Wi-Fi, Ethernet, ...).
     */
    public static int getConnectionType(Context context) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.Network network = manager != null ? manager.getActiveNetwork() : null;
        android.net.NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return 0;
        }
        return capabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ? 1 : 2;
    }

    /**
     * The course the dashboard and the games show: the current user's course.
     */
    public static int getLanguageId(Context context) {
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
        android.database.Cursor cursor = DatabaseOpener.open(context).rawQuery(
                "Select LevelID from LevelsState where LanguageID = ? and AppID = ? and State = 2 order by LevelID",
                new String[]{String.valueOf(getLanguageId(context)), String.valueOf(app)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(cursor.getInt(0));
            }
            cursor.close();
        }
        return ids.length() > 0 ? ids.toString() : "1";
    }

    /**
     * Whether the app is laid out right to left (the language of its texts is).
     */
    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * The drawable of that name, or 0 when the app has none.
     */
    public static int getDrawableId(Context context, String name) {
        return context != null ? context.getResources().getIdentifier(name, "drawable", context.getPackageName()) : 0;
    }

    /**
     * The number in the user's locale, with digit grouping when grouping is set (12,345).
     */
    public static String formatNumber(int number, boolean grouping) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(grouping);
        return format.format(number);
    }

    public static int dpToPixels(int dp) {
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    public static long now() {
        return currentTimeMillis();
    }

    /**
     * A setting of the current user for the current course ("setting_<db>_<course>_<name>").
     */
    public static int getCourseSetting(Context context, String name, int defaultValue) {
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_" + name, defaultValue);
    }

    // The screens at a session's end: the result screen (117) and the post-game screens (33 to 45).
    public static boolean isPostGameScreen(int screenId) {
        return screenId == 117 || (screenId >= 33 && screenId <= 45);
    }

    /**
     * The key of a letter in the content files: the letter in lower case, without spaces.
     */
    public static String normalizeLetter(String letter) {
        return letter == null ? "" : letter.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The name of an alphabet game for the toolbar, or null for a game without one.
     */
    public static String getGameName(Context context, int gameId) {
        int name;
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
        long pause = timings != null && timings.length > 0 ? timings[0] : delay;
        if (progress < 100) {
            pause += pause / 2;
        }
        if (context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_dp", 0) == 1) {
            pause *= 2;
        }
        return pause;
    }

    // The number of letters of the alphabet, as last read from the alphabet database.
    public static int alphabetItemCount;

    public static int getAlphabetItemCount() {
        return alphabetItemCount;
    }

    /**
     * Whether the rate prompt waits to be shown (nonzero), until the user rated the app or was
     * asked once.
     */
    public static int getRatePromptState(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
        if (preferences.getBoolean("rate_app_state", false) || preferences.getBoolean("pref_ask_rating_was_show", false)) {
            return 0;
        }
        return preferences.getInt("rate_prompt_state", 0);
    }

    /**
     * The app asks for a rating after a session played without a mistake.
     */
    public static boolean shouldAskForRating(Context context, ArrayList results) {
        if (results == null || results.isEmpty()) {
            return false;
        }
        for (Object result : results) {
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
        dayShift += (day - getCurrentDay()) * DAY_MILLIS;
    }

    /**
     * A calendar in UTC, the zone the app's days are counted in.
     */
    public static Calendar newCalendar() {
        return Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"), Locale.getDefault());
    }

    public static void reportError(Throwable throwable) {
        logException(throwable);
    }

    /**
     * The cloud sync runs for a signed-in user: one whose database is not the guest's.
     */
    public static boolean isSyncEnabled(Context context) {
        return !currentUserDb(context).equalsIgnoreCase("languages_user_data.db");
    }

    public static String getUserId(Context context, unnamed.AuthUser user) {
        return user.getUid();
    }

    public static boolean isDarkTheme(Context context) {
        return (context.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
                == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The daily challenge needs the words content database.
     */
    public static boolean isChallengeEnabled(Context context) {
        return WordsDatabase.getInstance(context).isReady();
    }

    /**
     * A course has challenge words when the words' texts in its language (Words_&lt;course&gt;)
     * are there.
     */
    public static boolean isCourseSupported(Context context, int courseId) {
        return context.getDatabasePath("Words_" + courseId).exists();
    }

    /**
     * The text of a word in the language of a course, or null when it is not there.
     */
    public static String getWord(int courseId, Context context, int wordId) {
        if (context == null || !isCourseSupported(context, courseId)) {
            return null;
        }
        WordsDatabase words = WordsDatabase.getInstance(context);
        String table = "Words_" + courseId;
        words.ensureTable(context, table);
        android.database.Cursor cursor = words.rawQuery("Select LanguageTranslation from " + table
                + ".WordTranslations where WordID = ?", new String[]{String.valueOf(wordId)});
        if (cursor == null) {
            return null;
        }
        try {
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
        android.database.Cursor cursor = AlphabetDatabase.getInstance(context).rawQuery(
                "Select InfoS1 from Media where LanguageID = ? and TypeID = 9 order by OrderID",
                new String[]{String.valueOf(courseId)});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String letter = cursor.getString(0);
                if (letter != null && letters.indexOf(letter.toLowerCase()) < 0) {
                    letters.append(letter.toLowerCase());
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
            if (i > 0 && i % 10 == 0) {
                layout.append('@');
            }
            layout.append(alphabet.charAt(i));
        }
        return layout.append('#').toString();
    }

    /**
     * The name of language languageId in language inLanguage, from the courses database; null
     * without one.
     */
    public static String getLanguageName(int languageId, Context context, int inLanguage) {
        CoursesDatabaseHelper courses = CoursesDatabaseHelper.getInstance(context);
        if (courses.database == null || !courses.database.isOpen()) {
            courses.openDatabaseSafely();
        }
        if (courses.database == null) {
            return null;
        }
        android.database.Cursor cursor = courses.database.rawQuery(
                "Select LanguageTitle from LanguageTranslations where LanguageIDFrom = ? and LanguageIdTo = ?",
                new String[]{String.valueOf(languageId), String.valueOf(inLanguage)});
        try {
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
        return success ? new int[]{0, CHALLENGE_FLOWERS, CHALLENGE_EASY_HINTS, 0} : new int[4];
    }

    // The words and phrases games' helpers.

    /**
     * The current user's settings that the game screens read ("tr" and "la" of the course).
     */
    public static UserSettings getUserSettings(Context context) {
        SharedPreferences settings = context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE);
        String key = "setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_";
        return new UserSettings(settings.getInt(key + "tr", 1), settings.getInt(key + "la", 1));
    }

    /**
     * Whether the current user has the sounds on ("so").
     */
    public static boolean isSoundOn(Context context) {
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_so", 1) == 1;
    }

    /**
     * Whether the games show the choices as pictures without their words (the course's "ht"
     * setting, on unless the user turns it off).
     */
    public static boolean isTextHidden(Context context) {
        return context.getSharedPreferences("languages_user_settings", Context.MODE_PRIVATE)
                .getInt("setting_" + currentUserDb(context) + "_" + getCourseCode(context) + "_ht", 1) == 1;
    }

    /**
     * Whether language (one of the app's language ids) is written right to left.
     */
    public static boolean isRtlLanguage(Context context, int language) {
        String tag = getAndroidLanguageCode(context, language);
        return tag != null && android.text.TextUtils.getLayoutDirectionFromLocale(Locale.forLanguageTag(tag)) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A word as the games write it: with its article before it when textType is 1.
     */
    public static String formatWordText(String text, int textType, String extraText) {
        return textType == 1 && extraText != null ? extraText + text : text;
    }

    /**
     * The text shown first in transliteration mode: the word's Latin letters, or the word itself.
     */
    public static String getSecondaryText(WordItem word) {
        return word.transliteration != null ? word.transliteration : formatWordText(word.text, word.textType, word.extraText);
    }

    /**
     * The word (or phrase, app 3) wordId of the current course as the games write it; null when
     * the content has no such word.
     */
    public static String getWordText(int app, Context context, int wordId) {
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
        return String.format(Locale.US, "#%06X", 0xFFFFFF & context.getColor(R.color.wp_accent));
    }

    /**
     * Top row text of the matching game, marked to read right to left in an RTL language.
     */
    public static String formatForLanguage(int language, Context context, String text) {
        return isRtlLanguage(context, language) ? "\u200F" + text + "\u200F" : text;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Cross-fades view's background from drawable from to drawable to over duration ms.
     */
    public static void animateBackground(int from, int to, int duration, Context context, android.view.View view) {
        if (view == null) {
            return;
        }
        android.graphics.drawable.TransitionDrawable transition = new android.graphics.drawable.TransitionDrawable(
                new android.graphics.drawable.Drawable[]{context.getDrawable(from), context.getDrawable(to)});
        transition.setCrossFadeEnabled(true);
        view.setBackground(transition);
        transition.startTransition(duration);
    }

    /**
     * How long one run of an animated picture takes, in ms.
     */
    public static int getTotalDuration(android.graphics.drawable.AnimationDrawable animation) {
        int total = 0;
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
     * 0 wrong) in the user's progress (gameAnswers).
     */
    public static void saveGameAnswer(Context context, int app, int gameId, int topicId, int levelId, int wordId, int answer) {
        ProgressDatabase.getInstance(context).execute(
                "INSERT INTO gameAnswers (languageID, appID, gameID, topicID, levelID, wordID, answer, time) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{getLanguageId(context), app, gameId, topicId, levelId, wordId, answer, currentTimeMillis()});
    }

    // The current user's database name, which the preference keys embed ("languages_user_data.db"
    // for the guest).
    private static String currentUserDb(Context context) {
        return context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getString("current_user_db", "languages_user_data.db");
    }

    private static boolean animationsEnabled(Context context) {
        return context != null && context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE)
                .getBoolean("app_animations_state", true);
    }
}
