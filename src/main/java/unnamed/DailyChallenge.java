/*
 * Bundles several unrelated jobs in one class, and the kind byte set at construction decides which
 * of them an instance serves. Static methods run a daily five-letter word challenge: they pick and
 * cache the day's word, store guesses and statistics in the local progress table, colour each
 * guessed letter, and push or pull progress through Firestore. Instance methods cast the shared
 * payload to whatever the kind needs: a Program that the emit methods and compileNode grow into a
 * regular-expression instruction list, an AtomicState updated by compare-and-set, or UI, menu,
 * dialog and network-callback targets. Each interface callback assumes the payload was built with
 * the matching type.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public final class DailyChallenge implements TouchListener, InsetsListener, ViewClickCallback, ScreenStateListener, RefreshListener, MenuHoverListener, ResponseCallback, ActionListener, DialogHolder {
    /**
     * Lazily filled by getInstance; holds a kind-0 instance with no payload.
     */
    public static DailyChallenge instance;
    /**
     * Chooses the payload type and the branch taken in onViewClicked; instances never change their
     * kind.
     */
    public final byte kind;
    /**
     * Shared state for the instance, cast on every use to the type the calling method expects; a
     * wrong type fails with ClassCastException.
     */
    public Object payload;

    public static final StateRecord EMPTY_STATE;
    public static final int[] NOT_NEWLINE_RANGES;
    public static final int[] ANY_CHAR_RANGES;

    static {
        EMPTY_STATE = new StateRecord(0, 0, 0, false, false);
        // Range pairs covering 0–9 and 11–1114111, so code point 10 is the only value left out;
        // emitClass recognises this exact array and gives it opcode 11.
        NOT_NEWLINE_RANGES = new int[]{0, 9, 11, 1114111};
        // A single pair from 0 to 1114111; emitClass maps this exact shape to opcode 10.
        ANY_CHAR_RANGES = new int[]{0, 1114111};
    }

    /**
     * Wraps an existing object, such as a view handler, activity or future, for the callback
     * interfaces.
     */
    public DailyChallenge(Object originalHolder, byte type) {
        kind = type;
        payload = originalHolder;
    }

    /**
     * The boolean only tells this overload apart from the others; payload stays null, which the
     * challenge methods check before using it as an EventDispatcher.
     */
    public DailyChallenge(byte type, boolean unused) {
        kind = type;
    }

    @Override
    public void onRelease(View v) {
        // Forwards the release as a click to the wrapped handler, so the payload must be a
        // ClickHandler.
        ClickHandler constraintLayout = (ClickHandler) payload;
        constraintLayout.onClick(v);
    }

    // The kind selects which payload this instance wraps.
    public DailyChallenge(byte type) {
        kind = type;
        switch (type) {
            case 11:
                payload = new Handler(Looper.getMainLooper());
                return;
            case 13:
                payload = new AtomicInteger(0);
                return;
            case 16:
                payload = DefaultPayload.INSTANCE;
                return;
            case 25:
                payload = StateFlows.create(UnsetState.INSTANCE);
                return;
            default:
                // Any other kind starts a fresh regex Program with ten instruction slots and two
                // capture slots, and emits opcode 5 at index 0 so real fragments never start at 0;
                // concatenate and compileNode treat start 0 as an empty fragment.
                Program state = new Program((byte) 5);
                state.instructions = new Instruction[10];
                state.size = 0;
                state.captureCount = 2;
                payload = state;
                emitInstruction(5);
        }
    }

    /**
     * Returns the number of stored guesses, except that a full board of six counts as 6 only when
     * the sixth guess equals the answer, ignoring case; six guesses ending in a miss, or a null
     * answer, give 0.
     */
    public static int getAttemptCount(Context context) {
        int result = 0;
        List tries = getLastTries(context);
        if (tries.size() == 6) {
            String lastWord = getLastWord(context);
            if (((String) tries.get(5)).equalsIgnoreCase(lastWord)) {
                result = 6;
            }
        } else {
            result = tries.size();
        }
        return result;
    }

    public static String getLastWord(Context context) {
        String result = null;
        if (context == null) {
            return null;
        }
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
        String dbName = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        int courseID = AppPrefs.getCourseId(context);
        // Reads the word id from the progress row of the current user (database file name without
        // ".db") and course; a missing row or id 0 yields null.
        Cursor cursor = dbHelper.query("Select lastWordID from progress where userID = '" + dbName + "' and courseID = " + courseID);
        int wordID = 0;
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                wordID = cursor.getInt(0);
            }
            cursor.close();
        }
        if (wordID != 0) {
            String lastWord = AppPrefs.getWord(courseID, context, wordID);
            if (lastWord != null) {
                result = lastWord.toLowerCase();
            }
        }

        return result;
    }

    // 0 for an empty cell, 1 for a letter in place, 2 for a letter found elsewhere, 3 otherwise.
    public static int computeLetterState(String lastWordToLower, KeyRow row, int index) {
        ArrayList cells = row.cells;
        if (((Cell) cells.get(index)).letter.isEmpty()) {
            return 0;
        }

        StringBuilder attempt = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            attempt.append(((Cell) cells.get(i)).letter.toLowerCase());
        }

        char currentChar = attempt.charAt(index);
        String correctWord = lastWordToLower.toLowerCase();

        if (correctWord.charAt(index) == currentChar) {
            return 1;
        }

        // Starts from how many times the letter occurs in the answer.
        int availableCount = 0;
        for (int i = 0; i < lastWordToLower.length(); i++) {
            if (lastWordToLower.charAt(i) == currentChar) {
                availableCount++;
            }
        }
        // Takes away occurrences already matched in place anywhere in the row, since those cells
        // claim them with state 1.
        for (int i = 0; i < lastWordToLower.length(); i++) {
            if (lastWordToLower.charAt(i) == currentChar && lastWordToLower.charAt(i) == attempt.charAt(i)) {
                availableCount--;
            }
        }
        // Takes away misplaced copies further left, so duplicate letters are marked as present
        // only as often as the answer still has them.
        for (int i = 0; i < index; i++) {
            if (attempt.charAt(i) == currentChar && lastWordToLower.charAt(i) != attempt.charAt(i)) {
                availableCount--;
            }
        }

        return availableCount > 0 ? 2 : 3;
    }

    public static long getCooldownMillis(Context context) {
        long remaining = 0;
        if (context == null) {
            return 0;
        }
        String dbName = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        int courseID = AppPrefs.getCourseId(context);
        // The stored lastDay is compared with today's day number to decide whether today's word is
        // already played.
        Cursor cursor = DatabaseHelper.getInstance(context).query("Select lastDay from progress where userID = '" + dbName + "' and courseID = " + courseID);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                long currentDay = AppPrefs.getCurrentDay();
                if (cursor.getInt(0) == currentDay) {
                    // Time left until the next day starts: day start plus 86,400,000 ms minus now.
                    // Example: nine hours into the day gives 54,000,000 ms. When the day differs,
                    // the result stays 0.
                    remaining = AppPrefs.getDayStartMillis() + 86400000L - AppPrefs.getNowMillis();
                }
                AppPrefs.getNowMillis();
                AppPrefs.setCurrentDay((int) currentDay);
            }
            cursor.close();
        }
        return remaining;
    }

    /**
     * Splits the time from now to the end of the current day into two text fields, hours and
     * minutes. Values under 10 go through NumberText.withPrefix with "0". Example: 11,100,000 ms
     * gives 3 hours, leaving 300,000 ms, which is 5 minutes, so the result is {"03","05"}.
     */
    public static String[] getTimeUntilNextWord() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.getDefault());
        now.setTimeInMillis(AppPrefs.getNowMillis());
        now.setTimeInMillis(AppPrefs.getNowMillis());
        Calendar cooldownEnd = AppPrefs.newCalendar();
        cooldownEnd.setTimeInMillis(AppPrefs.getDayStartMillis() + 86400000);
        long diffMillis = cooldownEnd.getTimeInMillis() - now.getTimeInMillis();
        long diffHours = diffMillis / (60 * 60 * 1000);
        diffMillis -= diffHours * 60 * 60 * 1000;
        long diffMinutes = diffMillis / (60 * 1000);
        String hoursStr = diffHours < 10 ? NumberText.withPrefix(diffHours, "0") : String.valueOf(diffHours);
        String minutesStr = diffMinutes < 10 ? NumberText.withPrefix(diffMinutes, "0") : String.valueOf(diffMinutes);
        return new String[]{hoursStr, minutesStr};
    }

    public static int findValidWordId(Context context, int courseID) {
        if (context != null) {
            int currentDay = AppPrefs.getCurrentDay();
            // Lists the course's words from today onward in ascending day order, so the first
            // valid one is the nearest usable word.
            Cursor cursor = DatabaseHelper.getInstance(context).query(QueryText.compose(courseID, currentDay, "Select wordID from words where courseID = ", " and day >= ", " order by day ASC"));
            if (cursor == null) {
                return 0;
            }
            try {

                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int wordID;
                    String word;
                    while (!cursor.isAfterLast()) {
                        wordID = cursor.getInt(0);
                        word = AppPrefs.getWord(courseID, context, wordID);
                        if (isValidWord(courseID, context, word)) {
                            return wordID;
                        }
                        cursor.moveToNext();
                    }
                }
                return 0;
            } finally {
                // The cursor is closed on every path, including the early return of a match.
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Writes the joined guesses and word id to the progress row and resets sync to 0, inserting a
     * row with zeroed statistics if none exists. When the device is connected, sync is enabled and
     * a user is signed in, it merges the word and guesses into that user's Firestore course
     * document. A null list joins to "", which clears the stored guesses.
     */
    public static void saveProgress(int wordID, Context context, ArrayList completed) {
        if (context == null) {
            return;
        }
        String values = joinTries(completed);
        DatabaseHelper dataBaseHelper = DatabaseHelper.getInstance(context);
        String dbName = AppPreferences.getCurrentUserDb(context).replace(".db", "");
        int courseID = AppPrefs.getCourseId(context);

        ChallengeProgress progress = loadProgress(courseID, context, dbName);
        try {
            ContentValues val = new ContentValues();
            val.put("lastWordID", wordID);
            val.put("lastTries", values);
            val.put("sync", 0);
            if (progress != null) {
                // The where-arguments are the user id then the course id, in the same order as the
                // select used by loadProgress.
                dataBaseHelper.updateProgress(val, new String[]{dbName, String.valueOf(courseID)});
            } else {
                val.put("userID", dbName);
                val.put("courseID", courseID);
                val.put("played", 0);
                val.put("guessed", 0);
                val.put("inRow", 0);
                val.put("try1", 0);
                val.put("try2", 0);
                val.put("try3", 0);
                val.put("try4", 0);
                val.put("try5", 0);
                val.put("try6", 0);
                val.put("lastDay", 0);
                dataBaseHelper.insertProgress(val);
            }
        } catch (Exception e) {

        }

        if (AppPrefs.getConnectionType(context) == 0 || !AppPrefs.isSyncEnabled(context)) {
            return;
        }

        FirebaseAuth fa = FirebaseAuth.getInstance();
        AuthUser user = fa.d();
        if (user == null) {
            return;
        }

        String uId = AppPrefs.getUserId(context, user);
        // Reloads progress under the signed-in user's id; the upload only runs when that row
        // exists and is still unsynced.
        progress = loadProgress(courseID, context, uId);
        if (progress == null || progress.sync != 0) {
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.b();

        HashMap<String, Object> data = new HashMap<>();
        data.put("course_id", courseID);
        data.put("l_word", progress.lastWordId);
        data.put("l_tries", progress.triesList());
        // The server-side timestamp lets syncChallengeFromServer later fetch only documents
        // changed after a given time.
        data.put("last_change", ServerValue.TIMESTAMP);

        firestore.a("app")
                .document("c_v1")
                .collection("u")
                .document(uId)
                .collection("daily_c")
                .document(String.valueOf(courseID))
                .set(data, SetMode.MERGE);
    }

    /**
     * A word is usable only if it has exactly five characters and each one, lower-cased, appears
     * in the course alphabet.
     */
    public static boolean isValidWord(int courseId, Context context, String word) {
        if (word == null || word.length() != 5) {
            return false;
        }
        String availableLetters = AppPrefs.getAlphabet(context, courseId);
        for (int i = 0; i < word.length(); i++) {
            if (!availableLetters.contains(String.valueOf(word.toLowerCase().charAt(i)))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins guesses with commas, for example ["crane","slate"] → "crane,slate"; null gives an
     * empty string. getLastTries reverses this.
     */
    public static String joinTries(List tries) {
        if (tries != null) {
            StringBuilder MyString = new StringBuilder();
            for (int i = 0; i < tries.size(); i++) {
                String tempString = (String) tries.get(i);
                MyString.append(tempString);
                if (i < tries.size() - 1) {
                    MyString.append(",");
                }
            }
            Logger3.getInstance().log("Challenge-> convertTriesToString: " + MyString);
            return MyString.toString();
        } else {
            return "";
        }
    }

    /**
     * Returns today's cached word from the challenge preferences when the saved day matches.
     * Otherwise it resolves an id (computing one when challengeID is 0), caches the word and
     * returns it lower-cased. A cached word is returned as stored.
     */
    public static String getChallengeWord(Context context, int challengeID) {
        String challenge = null;
        SharedPreferences sharedPref = AppPreferences.getChallengePreferences(context);
        if (sharedPref != null) {
            int currentDay = AppPrefs.getCurrentDay();
            String key = "challenge_" + AppPrefs.getCourseId(context);
            int day = sharedPref.getInt(key + "_day", 0);
            if (day == currentDay) {
                challenge = sharedPref.getString(key + "_word", null);
            }
        }
        if (challenge == null) {
            if (challengeID == 0) {
                challengeID = getChallengeWordId(context);
            }
            int courseID = AppPrefs.getCourseId(context);
            challenge = AppPrefs.getWord(courseID, context, challengeID);
            if (challenge != null) {
                AppPreferences.saveChallengeWord(challengeID, context, challenge);
                return challenge.toLowerCase();
            }
        }
        return challenge;
    }

    /**
     * Picks today's word id in three steps: the cached id if saved today and still valid, then the
     * word listed for exactly today, then the first valid word on a later day. Each chosen id is
     * saved back to the preferences. It returns 0 when nothing is found.
     */
    public static int getChallengeWordId(Context context) {
        int wordID = 0;
        if (context != null) {
            int currentDay = AppPrefs.getCurrentDay();
            int courseID = AppPrefs.getCourseId(context);
            String challenge = null;
            SharedPreferences sharedPref = context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
            if (sharedPref != null) {
                int currentDay2 = AppPrefs.getCurrentDay();
                String key = "challenge_" + AppPrefs.getCourseId(context);
                int savedDay = sharedPref.getInt(key + "_day", 0);
                if (savedDay == currentDay2) {
                    // The key suffix "_worID" must match the one AppPreferences.saveChallengeWord
                    // writes.
                    wordID = sharedPref.getInt(key + "_worID", 0);
                }
            }
            String word = AppPrefs.getWord(courseID, context, wordID);
            Logger3.getInstance().log("Challenge-> getChallengeWordID: " + wordID + " " + word + " " + currentDay);
            if (wordID != 0 && isValidWord(courseID, context, word)) {
                challenge = word;
            } else {
                DatabaseHelper dataBaseHelper = DatabaseHelper.getInstance(context);
                Cursor cursor = dataBaseHelper.query("Select wordID from words where courseID = " + courseID + " and day = " + currentDay);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        wordID = cursor.getInt(0);
                    }
                    cursor.close();
                }
                challenge = AppPrefs.getWord(courseID, context, wordID);
                isValidWord(courseID, context, challenge);
                if (!isValidWord(courseID, context, challenge)) {
                    ArrayList wordsArray = new ArrayList();
                    // Scans strictly later days in ascending order so a day whose word fails
                    // validation falls forward to the next usable one.
                    String query = QueryText.compose(courseID, currentDay, "Select wordID from words where courseID = ", " and day > ", " order by day ASC");
                    Cursor cursor2 = dataBaseHelper.query(query);
                    if (cursor2 != null) {
                        if (cursor2.getCount() > 0) {
                            cursor2.moveToFirst();
                            while (!cursor2.isAfterLast()) {
                                wordsArray.add(cursor2.getInt(0));
                                cursor2.moveToNext();
                            }
                        }
                        cursor2.close();
                    }
                    for (Object idObj : wordsArray) {
                        int id = (int) idObj;
                        challenge = AppPrefs.getWord(courseID, context, id);
                        if (isValidWord(courseID, context, challenge)) {
                            AppPreferences.saveChallengeWord(id, context, challenge.toLowerCase());
                            return id;
                        }
                    }
                }
            }
            if (wordID != 0 && challenge != null) {
                AppPreferences.saveChallengeWord(wordID, context, challenge.toLowerCase());
            }
        }
        return wordID;
    }

    public static ChallengeProgress loadProgress(int courseId, Context context, String userId) {
        ChallengeProgress appProgress = null;
        DatabaseHelper dataBaseHelper = DatabaseHelper.getInstance(context);
        // Returns null when the user has no row for the course; callers use that to choose between
        // insert and update.
        Cursor cursor = dataBaseHelper.query("Select * from " + "progress" + " where userID = '" + userId + "' and " + "courseID" + " = " + courseId);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                int played = cursor.getInt(cursor.getColumnIndex("played"));
                int guessed = cursor.getInt(cursor.getColumnIndex("guessed"));
                int row = cursor.getInt(cursor.getColumnIndex("inRow"));
                int day = cursor.getInt(cursor.getColumnIndex("lastDay"));
                int wordId = cursor.getInt(cursor.getColumnIndex("lastWordID"));
                String tries = cursor.getString(cursor.getColumnIndex("lastTries"));

                int t1 = cursor.getInt(cursor.getColumnIndex("try1"));
                int t2 = cursor.getInt(cursor.getColumnIndex("try2"));
                int t3 = cursor.getInt(cursor.getColumnIndex("try3"));
                int t4 = cursor.getInt(cursor.getColumnIndex("try4"));
                int t5 = cursor.getInt(cursor.getColumnIndex("try5"));
                int t6 = cursor.getInt(cursor.getColumnIndex("try6"));
                int sync = cursor.getInt(cursor.getColumnIndex("sync"));

                appProgress = new ChallengeProgress();
                appProgress.played = played;
                appProgress.guessed = guessed;
                appProgress.inRow = row;
                appProgress.lastDay = day;
                appProgress.lastWordId = wordId;
                appProgress.lastTries = tries;
                appProgress.try1 = t1;
                appProgress.try2 = t2;
                appProgress.try3 = t3;
                appProgress.try4 = t4;
                appProgress.try5 = t5;
                appProgress.try6 = t6;
                appProgress.sync = sync;
            }
            cursor.close();
        }

        return appProgress;
    }

    /**
     * Returns a new list holding the same row objects, so the cells of the caller's rows are
     * filled in place. Letters and states are restored only when the stored last word id equals
     * wordId. When the stored day is not today and the guesses already contain the answer, that
     * finished game is cleared from the database and the board stays empty.
     */
    public static ArrayList buildTriesBoard(int wordId, Context context, ArrayList rows) {
        ArrayList managers = new ArrayList(rows);
        if (context != null) {
            DatabaseHelper dataBaseHelper = DatabaseHelper.getInstance(context);
            String dbName = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            int courseID = AppPrefs.getCourseId(context);

            int latestWordID = 0;
            int latestDay = 0;
            String query = "Select lastWordID, lastDay"
                    + " from progress where userID = '" + dbName + "' and courseID = " + courseID;
            Cursor cursor = dataBaseHelper.query(query);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    latestWordID = cursor.getInt(0);
                    latestDay = cursor.getInt(1);
                }
                cursor.close();
            }

            AppPrefs.getCurrentDay();
            if (latestWordID == wordId) {
                String lastWord = AppPrefs.getWord(courseID, context, wordId);
                List tries = getLastTries(context);
                if (latestDay != AppPrefs.getCurrentDay() && !tries.isEmpty() && lastWord != null && tries.contains(lastWord.toLowerCase())) {
                    saveProgress(wordId, context, null);
                    tries.clear();
                }

                if (lastWord != null && !tries.isEmpty()) {
                    for (int i = 0; i < managers.size(); i++) {
                        if (i < tries.size()) {
                            for (int k = 0; k < ((KeyRow) managers.get(i)).cells.size(); k++) {
                                // Guesses shorter than the row leave the remaining cells
                                // untouched.
                                if (k < ((String) tries.get(i)).length()) {
                                    ((Cell) ((KeyRow) managers.get(i)).cells.get(k))
                                            .letter = String.valueOf(((String) tries.get(i)).charAt(k));
                                }
                            }
                            // States are computed after the whole row is filled, because
                            // computeLetterState reads every cell of the row.
                            for (int k = 0; k < ((KeyRow) managers.get(i)).cells.size(); k++) {
                                ((Cell) ((KeyRow) managers.get(i)).cells.get(k))
                                        .state = computeLetterState(lastWord.toLowerCase(), (KeyRow) managers.get(i), k);
                            }
                        }
                    }
                }
            }

            Logger3.getInstance()
                    .log("Challenge-> convertTriesToList: " + managers.isEmpty());
        }
        return managers;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized DailyChallenge getInstance() {
        DailyChallenge result = instance;
        if (result == null) {
            result = new DailyChallenge((byte) 0, false);
            instance = result;
        }
        return result;
    }

    public static ArrayList getLastTries(Context context) {
        ArrayList tries = new ArrayList();
        if (context != null) {
            DatabaseHelper dataBaseHelper = DatabaseHelper.getInstance(context);
            String dbName = AppPreferences.getCurrentUserDb(context).replace(".db", "");
            int courseID = AppPrefs.getCourseId(context);

            String query = "Select lastTries from progress where userID = '" + dbName + "' and courseID = " + courseID;
            Cursor cursor = dataBaseHelper.query(query);
            String values = null;
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    values = cursor.getString(0);
                    tries = new ArrayList();
                    // StringTokenizer skips empty tokens, so "a,,b" yields two guesses; a null or
                    // empty column gives an empty list.
                    if (values != null && !values.isEmpty()) {
                        StringTokenizer decodedString = new StringTokenizer(values, ",");
                        do {
                            tries.add(decodedString.nextToken());
                        } while (decodedString.hasMoreTokens());
                    }
                    Logger3.getInstance()
                            .log("Challenge-> convertTriesToList: " + tries.isEmpty());
                }
                cursor.close();
            }
        }
        Logger3.getInstance()
                .log("Challenge-> getLastTries: isEmpty: " + tries.isEmpty());
        return tries;
    }

    /**
     * Copies the left, top and right insets into the panel and reapplies its layout; the bottom
     * inset is not copied. The insets are returned unchanged so they keep dispatching.
     */
    @Override
    public InsetValues onWindowInsetsApplied(View view, InsetValues windowInsets) {
        InsetsPanel state = (InsetsPanel) payload;
        state.insetLeft = windowInsets.left();
        state.insetTop = windowInsets.top();
        state.insetRight = windowInsets.right();
        state.applyInsets();
        return windowInsets;
    }

    /**
     * Appends an instruction with the given opcode and returns a fragment that starts at its
     * index. The array doubles when full, for example 10 slots become 20 when the eleventh
     * instruction arrives.
     */
    public Fragment emitInstruction(int opcode) {
        Program compiler = (Program) payload;
        int pc = compiler.size;
        Instruction[] instructions = (Instruction[]) compiler.instructions;
        if (pc >= instructions.length) {
            instructions = Arrays.copyOf(instructions, instructions.length * 2);
            compiler.instructions = instructions;
        }
        pc = compiler.size;
        Instruction inst = new Instruction();
        inst.op = (byte) opcode;
        instructions[pc] = inst;
        compiler.size = pc + 1;
        return new Fragment(pc, 0, (byte) 1);
    }

    public Fragment emitNoMatch() {
        Fragment frag = emitInstruction(7);
        // Tail values pack an instruction index shifted left by one; the low bit is 0 for the out
        // slot and 1 for the arg slot, as emitSplit shows.
        frag.tail = frag.start << 1;
        return frag;
    }

    /**
     * Emits a character-class instruction and, when possible, narrows it to a cheaper opcode. Case
     * folding stays on only for a single rune that simpleFold changes. A single non-folding rune,
     * or a pair with equal ends such as {97,97}, becomes opcode 9. The full range becomes 10 and
     * the not-newline ranges become 11. Anything else keeps opcode 8.
     */
    public Fragment emitClass(int[] ranges, int flags) {
        Fragment frag = emitInstruction(8);
        Program compiler = (Program) payload;
        Instruction inst = ((Instruction[]) compiler.instructions)[frag.start];
        inst.runes = ranges;
        int fold = flags & 1;
        if (ranges.length != 1 || CaseFolding.simpleFold(ranges[0]) == ranges[0]) {
            fold = 0;
        }
        inst.arg = fold;
        frag.tail = frag.start << 1;
        if (((fold & 1) == 0 && ranges.length == 1)
                || (ranges.length == 2 && ranges[0] == ranges[1])) {
            inst.op = 9;
        } else if (ranges.length == 2
                && ranges[0] == 0
                && ranges[1] == 1114111) {
            inst.op = 10;
        } else if (ranges.length == 4
                && ranges[0] == 0
                && ranges[1] == 9
                && ranges[2] == 11
                && ranges[3] == 1114111) {
            inst.op = 11;
        }
        return frag;
    }

    /**
     * Emits a split whose one branch is alt; greedy puts alt in arg and leaves out open, otherwise
     * alt goes in out and arg stays open. The alt tail is patched back to the split, forming a
     * loop that returns here after each pass.
     */
    public Fragment emitSplit(Fragment alt, boolean greedy) {
        Fragment frag = emitInstruction(1);
        Program compiler = (Program) payload;
        Instruction inst = ((Instruction[]) compiler.instructions)[frag.start];
        if (greedy) {
            inst.arg = alt.start;
            frag.tail = frag.start << 1;
        } else {
            inst.out = alt.start;
            frag.tail = (frag.start << 1) | 1;
        }
        compiler.patch(alt.tail, frag.start);
        return frag;
    }

    /**
     * Installs a new store state with a compare-and-set retry loop and returns whichever state
     * won. An unset or loading current state is replaced, a data state is replaced only by a
     * higher version, and an error state is kept. Example: current version 3 and new version 5
     * stores the new state, while new version 3 keeps the current one. A final state fails the
     * call.
     */
    public StoreState updateLatest(StoreState newVal) {
        newVal.getClass();
        AtomicState state = (AtomicState) payload;
        Object oldValue;
        StoreState newValue;
        Object expected;
        Object update;
        do {
            oldValue = state.getValue();
            StoreState currentValue = (StoreState) oldValue;
            if (currentValue instanceof LoadingState || Equality.areEqual(currentValue, UnsetState.INSTANCE)) {
                newValue = newVal;
            } else if (currentValue instanceof DataState) {
                newValue = newVal.version > ((DataState) currentValue).version ? newVal : currentValue;
            } else {
                if (currentValue instanceof ErrorState) {
                    newValue = currentValue;
                } else if (currentValue instanceof FinalState) {
                    Failures.fail("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542");
                    return null;
                } else {
                    Branches.noMatch();
                    return null;
                }
            }
            // Null values are stored as a marker in the state holder.
            expected = oldValue != null ? oldValue : NullMarker.VALUE;
            update = newValue != null ? newValue : NullMarker.VALUE;
        } while (!state.compareAndSet(expected, update));
        return newValue;
    }

    /**
     * Pushes the signed-in user's full course statistics to Firestore with a merge, only when
     * connected, sync is enabled and the local row is still unsynced. Per-try counts go into the
     * six-element stats list. The success listener receives this instance, the store, the user id,
     * the course and the context; failures go to a kind-6 listener.
     */
    public void uploadProgress(Context context, int courseId) {
        if (context == null || AppPrefs.getConnectionType(context) == 0 || !AppPrefs.isSyncEnabled(context)) {
            return;
        }

        FirebaseAuth fa = FirebaseAuth.getInstance();
        AuthUser user = fa.d();
        if (user == null) {
            return;
        }

        String uId = AppPrefs.getUserId(context, user);
        ChallengeProgress progress = loadProgress(courseId, context, uId);
        if (progress == null || progress.sync != 0) {
            return;
        }
        FirebaseFirestore firestore = FirebaseFirestore.b();
        HashMap<String, Object> data = new HashMap<>();
        data.put("course_id", courseId);
        data.put("last_change", ServerValue.TIMESTAMP);
        data.put("l_day", progress.lastDay);
        data.put("l_word", progress.lastWordId);
        data.put("played", progress.played);
        data.put("guessed", progress.guessed);
        data.put("row", progress.inRow);
        ArrayList stats = new ArrayList();
        stats.add(progress.try1);
        stats.add(progress.try2);
        stats.add(progress.try3);
        stats.add(progress.try4);
        stats.add(progress.try5);
        stats.add(progress.try6);
        data.put("stats", stats);
        data.put("l_tries", progress.triesList());
        firestore.a("app")
                .document("c_v1")
                .collection("u")
                .document(uId)
                .collection("daily_c")
                .document(String.valueOf(courseId))
                .set(data, SetMode.MERGE)
                .addOnSuccessListener(new UploadSuccessListener(this, firestore, uId, courseId, context))
                .addOnFailureListener(new FailureListener((byte) 6));
    }

    /**
     * Records a capture slot and raises captureCount to at least index + 1; for example, slot 5
     * makes the count 6.
     */
    public Fragment emitCapture(int index) {
        Fragment frag = emitInstruction(3);
        frag.tail = frag.start << 1;
        Program compiler = (Program) payload;
        Instruction inst = ((Instruction[]) compiler.instructions)[frag.start];
        inst.arg = index;
        if (compiler.captureCount < index + 1) {
            compiler.captureCount = index + 1;
        }
        return frag;
    }

    @Override
    public void clearShowingFlag() {
        ((AbstractActivity) payload).W0 = false;
    }

    @Override
    public void requestRefresh() {
        ((ActionTarget) ((DispatchHolder) payload).delegate).perform(55);
    }

    @Override
    public void cancelPendingCallbacks(MenuModel arg, MenuItem item) {
        ((CascadingMenuHost) payload).handler.removeCallbacksAndMessages(arg);
    }

    /**
     * Links the open tail of the first fragment to the start of the second and keeps the second's
     * tail. If either side is empty (start 0), the result is an empty fragment.
     */
    public Fragment concatenate(Fragment first, Fragment second) {
        if (first.start != 0 && second.start != 0) {
            Program compiler = (Program) payload;
            compiler.patch(first.tail, second.start);
            return new Fragment(first.start, second.tail, (byte) 1);
        } else {
            return new Fragment(0, 0, (byte) 1);
        }
    }

    @Override
    public void onViewClick(View view) {
        onViewClicked(view);
    }

    /**
     * Runs the click action for this kind and always returns false. Kind 2 answers the listening
     * question: mode 1 finishes the word, otherwise it marks the word played and schedules message
     * 111 after the audio duration. Kind 3 replays the current vowel sound while items remain.
     * Kind 8 starts a background thread, and any other kind opens the main screen.
     */
    public boolean onViewClicked(View view) {
        switch (kind) {
            case 2: {
                ListeningGame fragment = (ListeningGame) payload;
                if (fragment.isActive) {
                    int pendingIndex = fragment.mode;
                    LinearLayout layout = fragment.optionsLayout;
                    if (pendingIndex == 1) {
                        fragment.setButtonImages(2131230928, 2131230930, layout, false);
                        fragment.finishWord(fragment.currentWord);
                    } else {
                        fragment.setButtonImages(2131230928, 2131230932, layout, false);
                        fragment.markPlayed(fragment.currentWord, 1);
                        fragment.sendDelayed(111, fragment.player.playAfter(fragment.currentWord, 500L).getDuration());
                    }
                }
                return false;
            }
            case 3: {
                VowelGame fragment = (VowelGame) payload;
                int pendingIndex = fragment.mode;
                if (fragment.isActive && fragment.position < fragment.items.size()) {
                    fragment.playAudio(pendingIndex, ((AudioItem) fragment.items.get(fragment.position)).soundId, "vowel", 1);
                }
                return false;
            }
            case 8: {
                TaskScreen fragment = (TaskScreen) payload;
                new Thread(new BackgroundTask(fragment, (byte) 4)).start();
                return false;
            }
            default: {
                MainScreenHelper fragment = (MainScreenHelper) payload;
                fragment.openMain((MainActivity) fragment.host);
                return false;
            }
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * Recursively compiles a parsed node into instructions and returns its entry and open tail.
     */
    public Fragment compileNode(RegexNode node) {
        Program compiler = (Program) payload;
        switch (AnalyticsLogger.ordinal(node.op)) {
            case 0:
                return new Fragment(0, 0, (byte) 1);
            case 1:
                return emitNoMatch();
            case 2: {
                int[] runes = node.runes;
                if (runes.length == 0) {
                    return emitNoMatch();
                }

                Fragment result = null;
                for (int i = 0; i < runes.length; i++) {
                    // Literal strings become one single-rune class per character, chained in
                    // order.
                    int[] single = new int[]{runes[i]};
                    Fragment inst = emitClass(single, node.flags);
                    if (result == null) {
                        result = inst;
                    } else {
                        result = concatenate(result, inst);
                    }
                }
                return result;
            }
            case 3:
                return emitClass(node.runes, node.flags);
            case 4:
                return emitClass(NOT_NEWLINE_RANGES, 0);
            case 5:
                return emitClass(ANY_CHAR_RANGES, 0);
            case 6:
                return emitOp(1);
            case 7:
                return emitOp(2);
            case 8:
                return emitOp(4);
            case 9:
                return emitOp(8);
            case 10:
                return emitOp(16);
            case 11:
                return emitOp(32);
            case 12: {
                // Capture groups use slot 2n before the body and 2n+1 after it; for example, group
                // 1 uses slots 2 and 3.
                Fragment start = emitCapture(node.captureIndex << 1);
                Fragment body = compileNode(node.children[0]);
                Fragment end = emitCapture((node.captureIndex << 1) | 1);
                return concatenate(concatenate(start, body), end);
            }
            case 13: {
                Fragment body = compileNode(node.children[0]);
                boolean nonGreedy = (node.flags & 32) != 0;
                // Split first, then the body, whose tail emitSplit patches back to the split, so
                // the body may repeat zero or more times.
                return emitSplit(body, nonGreedy);
            }
            case 14: {
                Fragment body = compileNode(node.children[0]);
                boolean nonGreedy = (node.flags & 32) != 0;
                Fragment split = emitSplit(body, nonGreedy);
                // Body first, then a split looping back to it, so the body runs at least once; the
                // fragment enters at the body.
                return new Fragment(body.start, split.tail, (byte) 1);
            }
            case 15: {
                Fragment body = compileNode(node.children[0]);
                boolean nonGreedy = (node.flags & 32) != 0;
                // Optional body: one split branch enters the body and the other is left open, and
                // both that open slot and the body's tail continue to whatever follows.
                Fragment retry = emitInstruction(1);
                Instruction loop = ((Instruction[]) compiler.instructions)[retry.start];
                if (nonGreedy) {
                    loop.arg = body.start;
                    retry.tail = retry.start << 1;
                } else {
                    loop.out = body.start;
                    retry.tail = (retry.start << 1) | 1;
                }
                // append joins the two open tails into one list, so a later patch reaches both
                // exits.
                retry.tail = compiler.append(retry.tail, body.tail);
                return retry;
            }
            case 17: {
                RegexNode[] children = node.children;
                if (children.length == 0) {
                    return emitNoMatch();
                }

                Fragment result = null;
                for (int i = 0; i < children.length; i++) {
                    Fragment fragment = compileNode(children[i]);
                    if (result != null) {
                        fragment = concatenate(result, fragment);
                    }
                    result = fragment;
                }
                return result;
            }
            case 18: {
                RegexNode[] children = node.children;
                if (children.length == 0) {
                    return emitNoMatch();
                }

                Fragment result = null;
                for (int i = 0; i < children.length; i++) {
                    RegexNode child = children[i];
                    Fragment fragment = compileNode(child);
                    if (result != null && result.start != 0) {
                        // An empty alternative leaves the previous result unchanged.
                        if (fragment.start == 0) {
                            continue;
                        }
                        // Each further alternative adds a split that tries the result so far via
                        // out and the new alternative via arg, with both tails merged.
                        Fragment split = emitInstruction(1);
                        Instruction instruction = ((Instruction[]) compiler.instructions)[split.start];
                        instruction.out = result.start;
                        instruction.arg = fragment.start;
                        split.tail = compiler.append(result.tail, fragment.tail);
                        result = split;
                    } else {
                        result = fragment;
                    }
                }
                return result;
            }
            default:
                Failures.fail("regexp: unhandled case in compile");
                return null;
        }
    }

    /**
     * Cancels every pending callback on the handler, then posts a task for the menu level holding
     * key, carrying the next level (null for the last). The task is tagged with key and runs 200
     * ms from now, so cancelPendingCallbacks can remove it by that token.
     */
    @Override
    public void scheduleNext(MenuModel key, MenuEntry value) {
        CascadingMenuHost host = (CascadingMenuHost) payload;
        host.handler.removeCallbacksAndMessages(null);

        ArrayList entries = host.menus;
        for (int i = 0, size = entries.size(); i < size; i++) {
            if (key == ((MenuLevel) entries.get(i)).menu) {
                int nextIndex = i + 1;
                MenuLevel nextEntry = nextIndex < entries.size() ? (MenuLevel) entries.get(nextIndex) : null;
                host.handler.postAtTime(
                        new DispatchTask2(this, nextEntry, value, key, (byte) 4),
                        key,
                        SystemClock.uptimeMillis() + 200L);
                return;
            }
        }
    }

    /**
     * Fetches this user's challenge documents for the course whose last_change is newer than the
     * locally stored time. When offline or with sync disabled, the listener's onSyncDone runs only
     * if localChangesFound is true. A signed-out user returns without any callback.
     */
    public void syncChallengeFromServer(Context context, int courseId, boolean localChangesFound) {
        if (context == null || AppPrefs.getConnectionType(context) == 0 || !AppPrefs.isSyncEnabled(context)) {
            if (localChangesFound) {
                EventDispatcher dispatcher = (EventDispatcher) payload;
                if (dispatcher != null) {
                    ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
                    if (listener != null) {
                        listener.onSyncDone();
                    }
                }
            }
            return;
        }

        FirebaseAuth fa = FirebaseAuth.getInstance();
        AuthUser user = fa.d();
        if (user == null) {
            return;
        }

        String uId = AppPrefs.getUserId(context, user);
        FirebaseFirestore firestore = FirebaseFirestore.b();
        CollectionRef collection = firestore.a("app")
                .document("c_v1")
                .collection("u")
                .document(uId)
                .collection("daily_c");
        TimePoint lastUpdate = new TimePoint(new Date(AppPreferences.getChallengeLastChanges(context, courseId)));
        FieldRef field = FieldRef.of("last_change");
        collection.where(new FieldCondition(field, ComparisonOp.GREATER_THAN, lastUpdate))
                .whereEquals(courseId, "course_id").fetch()
                .addOnFailureListener(new SyncFailureListener(this, localChangesFound))
                .addOnSuccessListener(new SyncSuccessListener(this, context, courseId, uId, localChangesFound));
    }

    @Override
    public void setShowingFlag() {
        ((AbstractActivity) payload).W0 = true;
    }

    /**
     * Shows the progress dialog on the UI thread, then compares the month of today's start with
     * the month of the last stored download. A download from the same month with a known word id
     * only syncs progress. Otherwise it also downloads this month's word list at offset 0.
     */
    public void downloadChallengeWords(Context context, int courseId) {
        if (context == null || !AppPrefs.isChallengeEnabled(context) || !AppPrefs.isCourseSupported(context, courseId)) {
            return;
        }

        Calendar currentMonth = AppPrefs.newCalendar();
        Calendar cachedMonth = AppPrefs.newCalendar();
        currentMonth.setTimeInMillis(AppPrefs.getDayStartMillis());
        long downloadedDate = 0;
        SharedPreferences sharedPref = context.getSharedPreferences("languages_challenge", Context.MODE_PRIVATE);
        if (sharedPref != null) {
            downloadedDate = sharedPref.getLong("challenge_month_date_v2_" + courseId, 0);
        }
        cachedMonth.setTimeInMillis(downloadedDate);
        int wordId = getChallengeWordId(context);
        Logger3.getInstance()
                .log("Challenge-> downloadChallengeWords: " + downloadedDate + " " + wordId);
        getChallengeWordId(context);
        EventDispatcher dispatcher = (EventDispatcher) payload;
        if (dispatcher != null) {
            ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
            if (listener != null) {
                Logger3.getInstance()
                        .log("Challenge-> onDownloading: showProgressDialog");
                MainActivity activity = (MainActivity) listener.activity;
                activity.runOnUiThread(new ProgressTask(listener, (GcTask) listener.gcTask, (byte) 0));
            }
        }

        // Calendar field 2 is MONTH, so only the month is compared and the year is not.
        if (downloadedDate != 0
                && currentMonth.get(2) == cachedMonth.get(2)
                && getChallengeWordId(context) != 0) {
            syncChallengeFromServer(context, courseId, true);
        } else {
            syncChallengeFromServer(context, courseId, false);
            fetchWordsFromServer(courseId, context, 0);
        }
    }

    @Override
    public void clearShowingFlagOnResume() {
        ((AbstractActivity) payload).W0 = false;
    }

    public void fetchWordsFromServer(int courseId, Context context, int offset) {

        // An offset of 2 or more means no further month is tried, and the listener shows a generic
        // error.
        if (offset >= 2) {
            EventDispatcher dispatcher = (EventDispatcher) payload;
            if (dispatcher != null) {
                ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
                if (listener != null) {
                    listener.showError(context.getResources().getString(
                            R.string.promo_code_result_unexpected_error_code));
                }
            }
            return;
        }

        if (AppPrefs.getConnectionType(context) == 0) {
            EventDispatcher dispatcher = (EventDispatcher) payload;
            if (dispatcher != null) {
                ChallengeCallbacks listener = (ChallengeCallbacks) dispatcher.target;
                if (listener != null) {
                    listener.showError(context.getResources().getString(
                            R.string.internet_connection_message));
                }
            }
            return;
        }

        Calendar calendar = AppPrefs.newCalendar();
        calendar.setTimeInMillis(AppPrefs.getDayStartMillis());
        // Offset moves the month forward; the path uses the YEAR field and the month numbered from
        // 1, so January becomes "1".
        calendar.add(2, offset);
        String year = String.valueOf(calendar.get(1));
        String month = String.valueOf(calendar.get(2) + 1);
        RemoteDatabase.getInstance(RemoteApp.getDefault(), "https://wordgame-db.example").getReference("v1")
                .child("words")
                .child(String.valueOf(courseId))
                .child(year)
                .child(month)
                .readOnce(new WordsListener(this, calendar, context, courseId, offset, (byte) 1));
    }

    @Override
    public void onError(RemoteCall arg, Throwable item) {
        ((CallFuture) payload).completeExceptionally(item);
    }

    @Override
    public void onResult(RemoteCall arg, CallResponse item) {
        // A successful HTTP status completes the future with the body, any other status fails it
        // with an HttpFailure holding the response.
        if (item.raw.isSuccessful()) {
            CallFuture future = (CallFuture) payload;
            future.complete(item.body);
        } else {
            CallFuture future = (CallFuture) payload;
            future.completeExceptionally(new HttpFailure(item));
        }
    }

    public Fragment emitOp(int opcode) {
        Fragment frag = emitInstruction(4);
        Program compiler = (Program) payload;
        Instruction inst = ((Instruction[]) compiler.instructions)[frag.start];
        inst.arg = opcode;
        frag.tail = frag.start << 1;
        return frag;
    }

    /**
     * Returns the current store state as it is, without any retry or check.
     */
    public StoreState getNextTask() {
        return (StoreState) ((AtomicState) payload).getValue();
    }

    @Override
    public void refreshDialog() {
        AlertDialogBuilder dialog = (AlertDialogBuilder) payload;
        if (dialog.dialog != null && dialog.dialog.isShowing()) {
            dialog.dialog.dismiss();
        }
        if (!((Activity) dialog.activity).isFinishing()) {
            AlertDialogBuilder reInitDialog = (AlertDialogBuilder) payload;
            reInitDialog.show(
                    reInitDialog.activity,
                    reInitDialog.title,
                    reInitDialog.message,
                    reInitDialog.positiveText,
                    reInitDialog.negativeText);
        }
    }
}
