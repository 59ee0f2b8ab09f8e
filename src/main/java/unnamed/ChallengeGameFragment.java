/*
 * Runs a daily word-guessing grid and keeps its on-screen state in sync with the data model.
 * onViewCreated loads the challenge word, rebuilds the six guess rows from saved tries, parses the
 * course's keyboard layout string into key rows, and finds the cursor in currentPos. colorRow
 * turns the letters of one row into states (1, 2, 3, or 0 for hidden, judging by the drawables
 * chosen). It passes each key the best state its letter reached, then animates the grid cells and
 * the affected keys. saveProgress folds the finished game into the user's progress row for the
 * course, uploads it and logs analytics. rootView, rows, keyboardRows and word are set in
 * onViewCreated and read by every other method, so those methods depend on it having run with a
 * word found.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ChallengeGameFragment extends BaseFragment {

    /**
     * One entry per guess row, each holding wordLength cells; replaced in onViewCreated by the
     * board that DailyChallenge.buildTriesBoard returns.
     */
    public ArrayList<KeyRow> rows;
    public int wordLength = 5;
    public View rootView;
    public LayoutInflater inflater;
    /**
     * Caps the number of guesses; saveProgress uses it to bound the try counters, and
     * onViewCreated uses it to stop the cursor from moving past the last row.
     */
    public final byte maxRows = 6;
    /**
     * Keyboard model parsed from the layout string; a key's state is kept as the best result its
     * letter has reached on the board.
     */
    public ArrayList<KeyRow> keyboardRows;
    public int wordId = 1;
    public String word;
    /**
     * Cursor into rows: index 0 is the row, index 1 the column.
     */
    public int[] currentPos = new int[2];
    /**
     * Default before the fragment has resources; onViewCreated overwrites it with the
     * wordle_square_padding dimension.
     */
    public int squarePadding = AppPrefs.dpToPx(3.0F);
    public ContextHelper sessionStore;
    public GameDialog gameDialog;
    /**
     * True when the per-course user setting "so" equals 1.
     */
    public boolean isEnabled = false;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.challenge_game_layout, container, false);
    }

    /**
     * Works in four passes over row position: it scores each cell, updates the matching keys'
     * states, reveals the row's grid cells and animates those keys. It returns at once when
     * detached, since the drawables need a Context. position must be a valid index into rows.
     */
    public final void colorRow(int position) {
        if (getContext() == null) return;

        for (int i = 0; i < rows.get(position).cells.size(); i++) {
            rows.get(position).cells.get(i).state = DailyChallenge.computeLetterState(word, rows.get(position), i);
            String l = rows.get(position).cells.get(i).letter;
            DailyChallenge.computeLetterState(word, rows.get(position), i);
        }
        // For each letter of the row, look up its key in every keyboard row; the break below stops
        // only the scan of the current keyboard row.
        for (int i = 0; i < rows.get(position).cells.size(); i++) {

            for (int k = 0; k < keyboardRows.size(); k++) {

                for (int q = 0; q < keyboardRows.get(k).cells.size(); q++) {

                    // The && short-circuits, so charAt(0) runs only when both letters are already
                    // equal ignoring case; together the tests require the same first character,
                    // case included.
                    if (keyboardRows.get(k).cells.get(q).letter.equalsIgnoreCase(rows.get(position).cells.get(i).letter) && keyboardRows.get(k).cells.get(q).letter.charAt(0) == rows.get(position).cells.get(i).letter.charAt(0)) {
                        String ch = keyboardRows.get(k).cells.get(q).letter;
                        String l2 = rows.get(position).cells.get(i).letter;
                        Cell keyCell = keyboardRows.get(k).cells.get(q);
                        String keyLetter = keyboardRows.get(k).cells.get(q).letter;
                        // the key takes the best state its letter reached in any row
                        int bestState = 0;
                        // The state is recomputed from every row, not only this one, so a key
                        // never loses a better result. The order is: 1 wins outright, 2 replaces 0
                        // or 3, and any state fills 0. Example: the letter scored 3 in row 0 and 2
                        // in row 2, so the key becomes 2; had it scored 1 anywhere, it stays 1.
                        for (int r = 0; r < rows.size(); r++) {
                            for (int c = 0; c < rows.get(r).cells.size(); c++) {
                                Cell cell = rows.get(r).cells.get(c);
                                if (cell.letter.equalsIgnoreCase(keyLetter) && cell.letter.charAt(0) == keyLetter.charAt(0)) {
                                    if (cell.state == 1) {
                                        bestState = 1;
                                    } else if ((bestState == 0 || bestState == 3) && cell.state == 2) {
                                        bestState = 2;
                                    } else if (bestState == 0) {
                                        bestState = cell.state;
                                    }
                                }
                            }
                        }
                        keyCell.state = bestState;
                        break;
                    }
                }
            }
        }

        // Child i of matrixContainer is grid row i, and its child j is column j; missing views are
        // skipped rather than failing.
        LinearLayout contentView = rootView.findViewById(R.id.matrixContainer);
        if (contentView != null) {
            View rowView = contentView.getChildAt(position);
            if (rowView != null) {
                for (int i = 0; i < rows.get(position).cells.size(); i++) {
                    View cellView = ((LinearLayout) rowView).getChildAt(i);

                    if (cellView != null) {
                        int colorState = rows.get(position).cells.get(i).state;

                        int drawableForState;
                        switch (colorState) {
                            case 1:
                                drawableForState = R.drawable.ch_game_correct_bg;
                                break;
                            case 2:
                                drawableForState = R.drawable.ch_game_spot_bg;
                                break;
                            case 3:
                                drawableForState = R.drawable.ch_game_wrong_bg;
                                break;
                            case 0:
                            default:
                                drawableForState = R.drawable.ch_game_hide_bg;
                                break;
                        }

                        TextViewCustom tv = cellView.findViewById(R.id.letterTxt);

                        // Cells reveal left to right, 100 ms apart, so in a five-letter row the
                        // last cell starts at 400 ms; DelayedColorTask receives the background
                        // drawable for the cell's state.
                        new Handler().postDelayed(
                                new DelayedColorTask(this, drawableForState, tv, (byte) 4),
                                (long) i * 100
                        );
                    }
                }
            }
        }

        // Child r of keyboardContainer is keyboard row r, and its children follow the order of
        // keyboardRows.get(r).cells.
        LinearLayout keyboard = rootView.findViewById(R.id.keyboardContainer);
        if (keyboard != null) {
            for (int r = 0; r < keyboardRows.size(); r++) {
                View rowView = keyboard.getChildAt(r);
                if (rowView == null) continue;

                for (int i = 0; i < keyboardRows.get(r).cells.size(); i++) {

                    String ch = keyboardRows.get(r).cells.get(i).letter;

                    // Only keys whose letter occurs in this row are animated; the break after the
                    // first match keeps a letter that repeats in the row from animating its key
                    // twice.
                    for (int j = 0; j < rows.get(position).cells.size(); j++) {
                        String chNew = rows.get(position).cells.get(j).letter;

                        if (chNew.equalsIgnoreCase(ch)) {
                            View cellView = ((LinearLayout) rowView).getChildAt(i);
                            if (cellView != null) {
                                TextViewCustom tv = cellView.findViewById(R.id.letterTxt);

                                // A key view without a tag is left alone; otherwise, when the tag
                                // differs from the key's state, the tag is replaced by the chosen
                                // drawable id before animating.
                                if (tv.getTag() != null && (int) tv.getTag() != keyboardRows.get(r).cells.get(i).state) {
                                    int newDrawable;
                                    int state = keyboardRows.get(r).cells.get(i).state;
                                    switch (state) {
                                        case 1:
                                            newDrawable = R.drawable.ch_key_correct_bg;
                                            break;
                                        case 2:
                                            newDrawable = R.drawable.ch_key_spot_bg;
                                            break;
                                        case 3:
                                            newDrawable = R.drawable.ch_key_wrong_bg;
                                            break;
                                        case 0:
                                        default:
                                            newDrawable = R.drawable.ch_key_hide_bg;
                                            break;
                                    }
                                    tv.setTag(newDrawable);
                                    if (getContext() != null) {
                                        // Cross-fades from the hidden background to the state's
                                        // background over 150 ms. At the same time it plays a 5%
                                        // centred scale pulse that runs forward and then reverses
                                        // (repeat count 1), 300 ms in all; LetterAnimListener
                                        // receives the drawable.
                                        Drawable[] drawables = new Drawable[]{getContext().getDrawable(R.drawable.ch_game_hide_bg), getContext().getDrawable(newDrawable)};
                                        TransitionDrawable drawable = new TransitionDrawable(drawables);
                                        tv.setBackground(drawable);
                                        drawable.startTransition(150);
                                        Animation tapAnim = new ScaleAnimation(1.0f, 1.05f, 1.0f, 1.05f,
                                                Animation.RELATIVE_TO_SELF, 0.5f,
                                                Animation.RELATIVE_TO_SELF, 0.5f);
                                        tapAnim.setInterpolator(new AccelerateDecelerateInterpolator());
                                        tapAnim.setDuration(150);
                                        tapAnim.setRepeatCount(1);
                                        tapAnim.setRepeatMode(Animation.REVERSE);
                                        tapAnim.setAnimationListener(new LetterAnimListener(this, tv, newDrawable, (byte) 1));
                                        tv.startAnimation(tapAnim);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes s into the grid cell at (row, pos); it does nothing when the container, row or cell
     * view is missing. rootView must already be set.
     */
    public final void setLetter(int row, int pos, String s) {
        LinearLayout contentView = rootView.findViewById(R.id.matrixContainer);
        if (contentView != null) {
            View rowView = contentView.getChildAt(row);
            if (rowView != null) {
                View cellView = ((LinearLayout) rowView).getChildAt(pos);
                if (cellView != null) {
                    TextViewCustom tv = cellView.findViewById(R.id.letterTxt);
                    tv.setText(s);
                }
            }
        }
    }

    /**
     * Records the end of a game. The existing progress row for the user and course, if any, is
     * read, merged with this result and written back; then the upload and analytics run.
     */
    public final void saveProgress(boolean guessed) {
        answerEnabled = false;
        DailyChallenge dailyChallenge = new DailyChallenge((byte) 19, false);

        int wonGame = 0;
        if (guessed) {
            // wonGame is the 1-based try on which the word was found, or 0 for a loss; for
            // example, a win on row index 2 gives 3.
            wonGame = currentPos[0] + 1;
        }

        ArrayList<String> rowWords = buildRowWords();
        int totalPlayed = 1;
        int totalGuessed = (wonGame > 0) ? 1 : 0;
        int inRow = 1;
        int guessedTry1 = 0, guessedTry2 = 0, guessedTry3 = 0, guessedTry4 = 0, guessedTry5 = 0, guessedTry6 = 0;
        boolean isUpdate = false;
        DatabaseHelper db = DatabaseHelper.getInstance(getContext());
        String shareTries = DailyChallenge.joinTries(rowWords);
        // The user id is the current user's database file name with ".db" removed.
        String userId = AppPreferences.getCurrentUserDb(getContext()).replace(".db", "");
        int cId = AppPrefs.getCourseId(getContext());

        int currentGameDay = AppPrefs.getCurrentDay();

        // The user id is escaped with sqlEscapeString; cId is an int, so it is concatenated
        // directly.
        String query = "Select * from progress where userID = " + DatabaseUtils.sqlEscapeString(userId) + " and courseID = " + cId;
        Cursor c = db.query(query);

        if (c != null) {
            // When no row exists, the defaults above make a first record: played 1, guessed 1 or
            // 0, streak 1 and all try counters 0.
            if (c.getCount() > 0) {
                c.moveToFirst();
                isUpdate = true;
                totalPlayed = c.getInt(c.getColumnIndex("played")) + 1;
                totalGuessed = c.getInt(c.getColumnIndex("guessed")) + ((wonGame > 0) ? 1 : 0);
                int day = c.getInt(c.getColumnIndex("lastDay"));
                // The streak grows only when the last saved day is exactly one before today; the
                // same day or a gap resets it to 1. Example: lastDay 41 and current day 42 gives
                // inRow + 1; lastDay 40 gives 1.
                if ((currentGameDay - day) == 1) {
                    inRow = c.getInt(c.getColumnIndex("inRow")) + 1;
                } else {
                    inRow = 1;
                }
                guessedTry1 = c.getInt(c.getColumnIndex("try1"));
                guessedTry2 = c.getInt(c.getColumnIndex("try2"));
                guessedTry3 = c.getInt(c.getColumnIndex("try3"));
                guessedTry4 = c.getInt(c.getColumnIndex("try4"));
                guessedTry5 = c.getInt(c.getColumnIndex("try5"));
                guessedTry6 = c.getInt(c.getColumnIndex("try6"));
            }
            c.close();
        }

        // Adds the win to the histogram bucket for its try. Example: wonGame 3 goes to case 2 and
        // increments guessedTry3; a loss (0) changes nothing.
        if (wonGame > 0 && wonGame <= maxRows) {
            switch (wonGame - 1) {
                case 0:
                    guessedTry1++;
                    break;
                case 1:
                    guessedTry2++;
                    break;
                case 2:
                    guessedTry3++;
                    break;
                case 3:
                    guessedTry4++;
                    break;
                case 4:
                    guessedTry5++;
                    break;
                case 5:
                    guessedTry6++;
                    break;
            }
        }

        try {
            ContentValues cv = new ContentValues();
            cv.put("userID", userId);
            cv.put("courseID", cId);
            cv.put("played", totalPlayed);
            cv.put("guessed", totalGuessed);
            cv.put("inRow", inRow);
            cv.put("try1", guessedTry1);
            cv.put("try2", guessedTry2);
            cv.put("try3", guessedTry3);
            cv.put("try4", guessedTry4);
            cv.put("try5", guessedTry5);
            cv.put("try6", guessedTry6);
            cv.put("lastDay", currentGameDay);
            cv.put("lastWordID", wordId);
            cv.put("lastTries", shareTries);
            // sync is reset to 0 on every save, after which uploadProgress is called.
            cv.put("sync", 0);

            if (isUpdate) {
                // The update is keyed by the user id and the course id, in that order.
                db.updateProgress(cv, new String[]{userId, String.valueOf(cId)});
            } else {
                db.insertProgress(cv);
            }
            dailyChallenge.uploadProgress(getContext(), cId);
        } catch (Exception ex) {

        }

        delay(1500L);
        if (getContext() instanceof HostActivity) {
            HostActivity activity = (HostActivity) getContext();
            int languageID = AppPrefs.getCourseId(getContext());
            // nr_tries is the row index plus one whether the game was won or lost.
            int nrTries = currentPos[0] + 1;
            activity.initAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString("language", AppPrefs.getLanguageName(languageID, activity, 16));
            bundle.putInt("nr_tries", nrTries);
            activity.firebaseAnalytics.logEvent("daily_challenge_completed", bundle);
        }
        AnalyticsHelper.sendEvent(16, EventHub.getInstance());
    }

    /**
     * Shows or hides the hint button from the third row on (currentPos[0] >= 2). It is placed
     * beside the last cell of the row just above the cursor, and each call toggles it: a hidden
     * hint pops in, a visible one shrinks and is hidden after 250 ms by HideViewTask.
     */
    public final void showHintButton(View v) {
        if (v == null) return;
        View hint = v.findViewById(R.id.hintBtn);
        if (currentPos[0] >= 2 && hint != null) {
            LinearLayout keyboardRow = v.findViewById(R.id.matrixContainer);
            if (keyboardRow == null) return;
            View view = keyboardRow.getChildAt(currentPos[0] - 1);
            if (view == null) {
                // When the previous row's view is missing, the hint is hidden at once.
                hint.setVisibility(View.INVISIBLE);
                return;
            }

            LinearLayout lastRow = (LinearLayout) view;

            View v1 = lastRow.getChildAt(lastRow.getChildCount() - 1);

            if (v1 == null) return;

            int hintSize = hint.getMeasuredHeight();
            int[] rootLocation = new int[2];
            int[] cellLocation = new int[2];
            rootView.getLocationInWindow(rootLocation);
            v1.getLocationInWindow(cellLocation);
            // position of the last cell relative to the root view
            cellLocation[0] -= Math.max(rootLocation[0], 0);
            cellLocation[1] -= Math.max(rootLocation[1], 0);
            int cellSize = v1.getMeasuredHeight();
            // Measured from the root's right side, this puts the hint's right edge half a hint
            // past the cell's right edge, centring the hint on that edge. Example: width 1080,
            // cell x 800, cell size 120 and hint 60 give 1080 - 920 - 30 = 130. topMargin centres
            // the hint vertically on the cell.
            int rightMargin = rootView.getMeasuredWidth() - (cellLocation[0] + cellSize) - hintSize / 2;
            int topMargin = (cellSize - hintSize) / 2 + cellLocation[1];

            rootView.getMeasuredWidth();

            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) hint.getLayoutParams();
            lp.setMargins(0, topMargin, rightMargin, 0);

            if (hint.getVisibility() != View.VISIBLE) {
                hint.setLayoutParams(lp);
                hint.setScaleX(0f);
                hint.setScaleY(0f);

                hint.setVisibility(View.VISIBLE);

                hint.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(250)
                        .setInterpolator(new OvershootInterpolator())
                        .start();
            } else {
                hint.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(250)
                        .setInterpolator(new AnticipateInterpolator())
                        .start();

                new Handler().postDelayed(
                        new HideViewTask(hint, lp, (byte) 12),
                        250
                );
            }
            // The touch listener gets the same margins that were computed for this placement.
            hint.setOnTouchListener(new HintTouchListener(this, topMargin, rightMargin));
        }
    }

    /**
     * Fades the clear button to 30% over 250 ms, but only from full opacity, so a fade already
     * running is not restarted.
     */
    public final void dimClearButton() {
        if (getContext() == null || rootView == null) return;
        View clear = rootView.findViewById(R.id.clearBtn);
        if (clear != null) {
            if (clear.getAlpha() == 1) AnimUtils.fadeTo(clear, 0.3f, 250);
        }
    }

    public final void dimConfirmButton() {
        if (getContext() == null || rootView == null) return;
        View confirm = rootView.findViewById(R.id.confirmBtn);
        if (confirm != null) {
            if (confirm.getAlpha() == 1) AnimUtils.fadeTo(confirm, 0.3f, 250);
        }
    }

    /**
     * Brings the clear button back to full opacity whenever it is below 1.
     */
    public final void restoreClearButton() {
        if (getContext() == null || rootView == null) return;
        View clear = rootView.findViewById(R.id.clearBtn);
        if (clear != null) {
            if (clear.getAlpha() < 1) AnimUtils.fadeTo(clear, 1, 250);
        }
    }

    /**
     * Joins each row's non-empty letters into one string and skips rows with no letters. The list
     * therefore has one entry per attempted row, in board order, and is the input saveProgress
     * passes to joinTries.
     */
    public final ArrayList<String> buildRowWords() {
        ArrayList<String> shares = new ArrayList<>();

        for (int r = 0; r < rows.size(); r++) {
            StringBuilder rowBuilder = new StringBuilder();

            for (int i = 0; i < rows.get(r).cells.size(); i++) {
                if (!rows.get(r).cells.get(i).letter.isEmpty()) {
                    rowBuilder.append(rows.get(r).cells.get(i).letter);
                 }
            }

            if (rowBuilder.length() > 0) {
                shares.add(rowBuilder.toString());
            }
        }
        return shares;
    }

    @Override
    public final void onResume() {
        super.onResume();
        FirebaseAnalytics f = FirebaseAnalytics.getInstance(getActivity());
        Bundle b = new Bundle();
        b.putString(FirebaseAnalytics.Param.SCREEN_NAME, "screen_challenge_game");
        f.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, b);


        if (getView() != null) {
            // The LifecycleTask is posted only when the fragment's view exists.
            Observers.post(this,  new LifecycleTask(this, (byte) 29));
        }
    }

    @Override public final void onDestroyView() {
        // Logs a non-thrown Throwable that records whether the view exists, whether the fragment
        // is added, and the current word id and word.
        Logger3.getInstance().recordException(new Throwable("ChallengeOnDestroyView: " + (getView() != null) + " " + isAdded() + " " + wordId + " " + word));
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getContext() != null) {
            Logger3.getInstance().log("Challenge->  Game onViewCreated");

             // rootView must be set here before any of the board methods run.
             rootView = view;
            inflater = LayoutInflater.from(getContext());
            isEnabled = AppPreferences.getUserSetting(AppPrefs.getCourseId(getContext()), getContext(), "so") == 1;

            int prefsmode = AppPreferences.getUserSetting(AppPrefs.getCourseId(getContext()), getContext(), "so");

            squarePadding = getResources().getDimensionPixelSize(R.dimen.wordle_square_padding);

            sessionStore = new ContextHelper(getContext());
            View hint = view.findViewById(R.id.hintBtn);
            View confirmBtn = view.findViewById(R.id.confirmBtn);
            View clearBtn = view.findViewById(R.id.clearBtn);
            // The hint starts hidden, so the first showHintButton call pops it in. Both action
            // buttons start dimmed.
            hint.setVisibility(View.INVISIBLE);
            dimConfirmButton();
            dimClearButton();

            new PressFadeTouchListener(confirmBtn, true).setOnReleaseListener(new ClickListenerHolder(this, (byte) 16));
            new PressFadeTouchListener(clearBtn, true).setOnReleaseListener(new ActionDispatcher3(this, (byte) 16));
        }
        if (view != null && getContext() != null) {
            wordId = DailyChallenge.getChallengeWordId(getContext());
            word = DailyChallenge.getChallengeWord(getContext(), wordId);

            Logger3.getInstance().log("Challenge-> initializeGame, getWord: " + wordId + " " + word);

            // Without a word, the board, keyboard and cursor are left as they were, and only the
            // analytics below run.
            if (word != null && !word.isEmpty()) {

                wordLength = word.length();

                ArrayList<KeyRow> startingRows = new ArrayList<>();
                // Six empty rows of word.length() cells, each with state 0; buildTriesBoard
                // receives them as the starting board along with the word id.
                for (int i = 0; i < 6; i++) {
                    ArrayList<Cell> rowCells = new ArrayList<>();
                    for (int j = 0; j < word.length(); j++) {
                        rowCells.add(new Cell("", 0));
                    }
                    startingRows.add(new KeyRow(rowCells));
                }
                rows = DailyChallenge.buildTriesBoard(wordId, getContext(), startingRows);

                String textKeyboard = AppPrefs.getKeyboardLayout(getContext(), AppPrefs.getCourseId(getContext()));
                ArrayList<Cell> currentKeyBoardRow = new ArrayList<Cell>();
                ArrayList<KeyRow> currentKeyBoard = new ArrayList<>();

                // Parses the layout string: '@' and '$' close the current row, '#' appends a "<"
                // key with state -1 and then closes the row, and any other character becomes a key
                // with state 0. Example: "qwe@asd#zx" gives [q,w,e], [a,s,d,<], [z,x]. A separator
                // met while the row is empty adds an empty row.
                for (int i = 0; i < textKeyboard.length(); i++) {

                    if (textKeyboard.charAt(i) == '@') {
                        currentKeyBoard.add(new KeyRow(currentKeyBoardRow));
                        currentKeyBoardRow = new ArrayList<>();
                    } else if (textKeyboard.charAt(i) == '#') {
                        // '#' closes the row after adding the '<' key
                        currentKeyBoardRow.add(new Cell("<", -1));
                        currentKeyBoard.add(new KeyRow(currentKeyBoardRow));
                        currentKeyBoardRow = new ArrayList<>();
                    } else if (textKeyboard.charAt(i) == '$') {
                        currentKeyBoard.add(new KeyRow(currentKeyBoardRow));
                        currentKeyBoardRow = new ArrayList<>();
                    } else {
                        currentKeyBoardRow.add(new Cell(String.valueOf(textKeyboard.charAt(i)), 0));
                    }
                }
                // Characters after the last separator form a final row.
                if (!currentKeyBoardRow.isEmpty()) {
                    KeyRow row = new KeyRow(currentKeyBoardRow);
                    currentKeyBoard.add(row);
                }

                for (int i = 0; i < currentKeyBoard.size(); i++) {
                    for (int m = 0; m < currentKeyBoard.get(i).cells.size(); m++) {
                        if (currentKeyBoard.get(i).cells.get(m).state >= 0)
                            currentKeyBoard.get(i).cells.get(m).letter = currentKeyBoard.get(i).cells.get(m).letter;
                    }
                }

                keyboardRows = currentKeyBoard;
                Logger3.getInstance().log("Challenge-> initializeGame, getKeyboard: " + (keyboardRows != null) + " keyboardIsEmpty:" + (keyboardRows != null && keyboardRows.isEmpty()));

                currentPos[0] = 0;
                currentPos[1] = 0;
                int[] cp = new int[2];
                // Finds the last cell, in row-major order, whose state is not 0, which is the last
                // revealed letter.
                for (int i = 0; i < rows.size(); i++) {
                    for (int j = 0; j < rows.get(i).cells.size(); j++) {
                        if (rows.get(i).cells.get(j).state != 0) {
                            cp[0] = i;
                            cp[1] = j;
                        }
                    }
                }

                // When the last revealed letter ends a row and that row is not the last, the
                // cursor moves to the start of the next row. Example: two finished five-letter
                // rows give (1,4) and then (2,0). With nothing revealed the cursor stays at (0,0).
                if (cp[0] < maxRows - 1 && cp[1] == rows.get(cp[0]).cells.size() - 1) {
                    cp[0]++;
                    cp[1] = 0;
                }

                currentPos = cp;

                // Recolours every row up to and including the cursor row, so saved attempts show
                // their colours again.
                for (int i = 0; i <= currentPos[0]; i++) {
                    colorRow(i);
                }

                View finalView = view.findViewById(R.id.contentContainer);
                finalView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutTask(this, finalView, view, (byte) 1));
            }
        }
        // The enter event is logged whenever the host is a HostActivity, even when no word was
        // loaded.
        if (getContext() instanceof HostActivity) {
            HostActivity activity = (HostActivity) getContext();
            int languageID = AppPrefs.getCourseId(getContext());
            activity.initAnalytics();
            Bundle bundle = new Bundle();
            bundle.putString("language", AppPrefs.getLanguageName(languageID, activity, 16));
            activity.firebaseAnalytics.logEvent("daily_challenge_enter", bundle);
        }
    }
}
