/*
 * Runs sizing and population work that needs measured view sizes, chosen by a kind code that also
 * decides how owner, view and target are cast. Kind 0 computes list dimensions for the words
 * screen and starts a deferred task. Kind 1 builds the challenge keyboard and letter grid, fits
 * the squares into the space left over and animates them in. Kind 2 draws the shared result board.
 * Kind 3 fills the streak calendar's weekday headers, starts a background load and wires its
 * buttons; kind 4 and any other value store or apply a single measured height.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Locale;

// One-shot layout listener; kind selects which screen gets sized once its views are measured.
public final class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Selects the branch in onGlobalLayout: kinds 0 to 4 have their own branch, and any other
     * value falls to the default one that records a text height.
     */
    public final byte kind;
    /**
     * The object that the chosen branch casts and writes into. By kind it is a WordsFragment,
     * ChallengeGameFragment, ShareFragment, StreakCalendarFragment, PerformanceAdapter or
     * HeightOwner.
     */
    public final Object owner;
    /**
     * The measured view. Kinds 1, 4 and the default remove this listener from its observer, and
     * the other kinds read sizes or children from it.
     */
    public final View view;
    /**
     * A second, branch-specific object: a RecyclerView for 0, the view handed to the delayed
     * action for 1, a LinearLayout for 2, a LocalDate for 3, a ColumnHolder for 4 and a
     * TextViewCustom otherwise.
     */
    public final Object target;

    /**
     * Stores the same four fields as the general constructor, typed for a ChallengeScreen owner
     * and a ViewGroup target.
     */
    public GlobalLayoutTask(ChallengeScreen owner, ViewGroup target, View view, byte kind) {
        this.kind = kind; this.view = view; this.target = target; this.owner = owner;
    }

    public GlobalLayoutTask(Object owner, View view, Object target, byte kind) {
        this.kind = kind; this.view = view; this.target = target; this.owner = owner;
    }

    /**
     * Copies the fields into locals, then runs the branch for kind. Each branch casts owner and
     * target to the types it expects, so a kind that does not match the objects passed in throws
     * ClassCastException.
     */
    @Override
    public final void onGlobalLayout() {
        byte kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        View view = this.view;
        switch (kind) {
            case 4: {
                ColumnHolder holder = (ColumnHolder) target;
                // The listener is removed before the height is changed, because setting new layout
                // params triggers another layout pass that would otherwise run this branch again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                PerformanceAdapter adapter = (PerformanceAdapter) owner;
                View holderView = holder.view;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holderView.getLayoutParams();
                int measuredHeight = view.getMeasuredHeight();
                // The new height is the measured height plus the padding_normal dimension; for
                // example, 120 px measured plus 16 px padding gives 136 px.
                layoutParams.height = measuredHeight + ((Context) adapter.contextRef.get()).getResources().getDimensionPixelSize(R.dimen.padding_normal);
                holderView.setLayoutParams(layoutParams);
                view.getMeasuredHeight();
                return;
            }
            case 3: {
                StreakCalendarFragment calendar = (StreakCalendarFragment) owner;
                calendar.weekRow.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                // Width of one column when the week row is split into seven equal parts.
                int i1 = calendar.weekRow.getMeasuredWidth() / 7;
                // Always makes the cell size odd: an even width grows by one and an odd width by
                // two. For example, 154 becomes 155 and 155 becomes 157.
                calendar.cellSize = i1 % 2 + i1 + 1;
                calendar.styleView(calendar.weekRow);
                calendar.styleView(calendar.headerRow);
                // The seven header labels h0 to h6 are looked up under the measured view, not
                // under the week row.
                calendar.dayLabel0 = view.findViewById(R.id.h0);
                calendar.dayLabel1 = view.findViewById(R.id.h1);
                calendar.dayLabel2 = view.findViewById(R.id.h2);
                calendar.dayLabel3 = view.findViewById(R.id.h3);
                calendar.dayLabel4 = view.findViewById(R.id.h4);
                calendar.dayLabel5 = view.findViewById(R.id.h5);
                calendar.dayLabel6 = view.findViewById(R.id.h6);

                if (calendar.getContext() != null) {
                    Context ctx7 = calendar.getContext();
                    // Headers use the language from the native-language preference, resolved
                    // through AppPrefs into a Locale.
                    String lang = String.valueOf(AppPreferences.getNativeLanguageCode(ctx7));
                    lang = AppPrefs.resolveLanguage(ctx7, lang);
                    Locale locale = AppPrefs.toLocale(lang);

                    // Index 0 stays unused, so the names run from 1 for Sunday to 7 for Saturday,
                    // matching the column numbers built below.
                    String[] names = new String[8];
                    {
                        // Moves to the Sunday of the current Monday-based week, which may lie in
                        // the future; only the weekday names of the seven days from there are
                        // used.
                        LocalDate d = LocalDate.now().with(DayOfWeek.SUNDAY);

                        for (int i = 1; i < 8; i++) {
                            String nam = d.getDayOfWeek().getDisplayName(TextStyle.SHORT, locale);
                            // Drops a trailing period and capitalises the first letter, so a short
                            // name such as "mar." becomes "Mar".
                            nam = nam.replaceAll("\\.$", "").trim();
                            if (!nam.isEmpty()) nam = nam.substring(0,1).toUpperCase(locale) + nam.substring(1);

                            names[i] = nam;
                            d = d.plusDays(1);
                        }

                        // day-of-week index shown in each header column, starting at the first day of the week
                        int[] colIdx = new int[7];

                        for (int i = 0; i < 7; i++) {
                            // Rotates the weekdays so the first column is firstDayOfWeek. For
                            // example, with firstDayOfWeek 2 the columns get 2, 3, 4, 5, 6, 7, 1,
                            // which is Monday through Sunday.
                            int dow = (calendar.firstDayOfWeek - 1 + i) % 7 + 1;

                            colIdx[i] = dow;
                        }

                        TextView[] headers = {
                                calendar.dayLabel0, calendar.dayLabel1, calendar.dayLabel2, calendar.dayLabel3,
                                calendar.dayLabel4, calendar.dayLabel5, calendar.dayLabel6
                        };

                        for (int i = 0; i < 7; i++) {
                            headers[i].setText(names[colIdx[i]]);
                        }
                    }
                }
                // today is stored on the calendar before the loader is built, and the loader is
                // also given it directly.
                calendar.today = AppPrefs.today();
                LocalDate t = calendar.today;
                // Each load takes a fresh token from the shared counter and passes it to the
                // loader.
                int token = calendar.loadCounter.incrementAndGet();
                CalendarLoader loader = new CalendarLoader(calendar, t, token, true, 0, false, (byte) 0);
                // The calendar data is loaded on a new background thread, not on the UI thread
                // that runs this callback.
                new Thread(loader, "streak-calendar-load").start();
                ImageButton prevButton = calendar.prevButton;
                // Previous and next buttons get press-fade feedback, and each is given a click
                // action bound to this task.
                new PressFadeTouchListener(prevButton, true).setOnClickListener(new CalendarClickAction(this, (byte) 19));
                ImageButton nextButton = calendar.nextButton;
                new PressFadeTouchListener(nextButton, true).setOnClickListener(new ButtonClickAction(this, (byte) 15));
                TextView titleView = calendar.titleView;
                PressFadeTouchListener rh = new PressFadeTouchListener(titleView);
                // For this kind, target carries a LocalDate that the title's click action
                // receives.
                LocalDate p = (LocalDate) target;
                rh.setOnClickListener(new DateClickAction(this, p, (byte) 24));
                return;
            }
            case 2: {
                ShareFragment shareFragment = (ShareFragment) owner;

                // Without an activity the listener stays registered and nothing is drawn, so this
                // branch runs again on the next layout pass.
                if (shareFragment.getActivity() != null) {
                    ((LinearLayout) target).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    if (shareFragment.getContext() != null && shareFragment.boardView != null) {
                        // The board needs both the challenge word id and its word; a null word
                        // shows an error dialog instead of the board.
                        int wordId = DailyChallenge.getChallengeWordId(shareFragment.getContext());
                        String word = DailyChallenge.getChallengeWord(shareFragment.getContext(), wordId);
                        if (word != null) {
                            Context context = shareFragment.getContext();
                            String word7 = word.toLowerCase();
                            // Builds an empty board of six rows with one blank cell per letter of
                            // the word, for example 6 rows of 5 cells for a five-letter word.
                            // buildTriesBoard then receives it and returns the board that is
                            // drawn.
                            java.util.ArrayList localTryRows = new java.util.ArrayList();
                            for (int i = 0; i < 6; i++) {
                                java.util.ArrayList localCells = new java.util.ArrayList();
                                for (int i2 = 0; i2 < word7.length(); i2++) {
                                    localCells.add(new Cell("", 0));
                                }
                                localTryRows.add(new KeyRow(localCells));
                            }
                            localTryRows = DailyChallenge.buildTriesBoard(wordId, context, (java.util.ArrayList) localTryRows);
                            LinearLayout matrix = shareFragment.boardView.findViewById(R.id.matrixContainer);
                            // Old tiles are cleared so that repeated layout passes do not stack
                            // boards.
                            matrix.removeAllViewsInLayout();
                            // Tiles are square, and their side is one sixth of the matrix height;
                            // a 600 px tall matrix gives 100 px tiles.
                            int heightPx = matrix.getMeasuredHeight() / 6;
                            matrix.getMeasuredWidth();

                            for (int i = 0; i < localTryRows.size(); i++) {
                                Context ctx = shareFragment.getContext();
                                LinearLayout row = new LinearLayout(ctx);
                                matrix.addView(row, -1, -2);
                                row.setOrientation(LinearLayout.HORIZONTAL);
                                row.setGravity(Gravity.CENTER);

                                for (int j = 0; j < ((KeyRow) localTryRows.get(i)).cells.size(); j++) {
                                    Cell cell = (Cell) ((KeyRow) localTryRows.get(i)).cells.get(j);
                                    int pad = shareFragment.tilePadding;
                                    if (shareFragment.getContext() != null) {
                                        String k = cell.letter;
                                        View tile = shareFragment.inflater.inflate(R.layout.ch_button_layout, (ViewGroup) null);
                                        row.addView(tile, heightPx, heightPx);
                                        TextViewCustom letter = tile.findViewById(R.id.letterTxt);
                                        Context context11 = shareFragment.getContext();
                                        int b2 = cell.state;
                                        Drawable drawable;
                                        // Cell state 1 picks the correct background, 2 the spot
                                        // one and 3 the wrong one; any other state gets the hidden
                                        // background.
                                        if (b2 != 1) {
                                            if (b2 != 2) {
                                                if (b2 != 3)
                                                    drawable = context11.getDrawable(R.drawable.ch_share_hide_bg);
                                                else
                                                    drawable = context11.getDrawable(R.drawable.ch_share_wrong_bg);
                                            } else
                                                drawable = context11.getDrawable(R.drawable.ch_share_spot_bg);
                                        } else
                                            drawable = context11.getDrawable(R.drawable.ch_share_correct_bg);
                                        letter.setBackground(drawable);
                                        // The tile padding is applied both inside the letter and
                                        // as its margin on every side.
                                        letter.setPadding(pad, pad, pad, pad);
                                        ViewGroup.MarginLayoutParams p2 = (ViewGroup.MarginLayoutParams) letter.getLayoutParams();
                                        p2.setMargins(pad, pad, pad, pad);
                                        letter.setLayoutParams(p2);
                                    }
                                }
                            }
                        } else new AlertDialogBuilder().show(shareFragment.getContext(), shareFragment.getResources().getString(R.string.dialog_wrong_title), shareFragment.getResources().getString(R.string.dialog_wrong_message, "Unexpected Error"));
                    }

                    // After one second, action 14 runs with the view, whether the board was drawn
                    // or the error dialog was shown.
                    new Handler().postDelayed(new ActionRunnable2((byte) 14, this, view, false), 1000L);
                    return;
                }
                return;
            }
            case 1: {
                ChallengeGameFragment game = (ChallengeGameFragment) owner;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // When there are no grid rows, the keyboard, the grid and the delayed action are
                // all skipped.
                if (game.rows != null && !game.rows.isEmpty()) {
                    // keyboardHeight stays 0 when there is no context or root view, so the grid
                    // below then only has the buttons' height taken from its space.
                    int keyboardHeight = 0;

                    if (game.getContext() != null && game.rootView != null) {
                        LinearLayout container = game.rootView.findViewById(R.id.keyboardContainer);
                        container.removeAllViewsInLayout();
                        // The widest keyboard row sets the key width, so every row shares the same
                        // base width.
                        int maxKeys = 0;

                        for (int r = 0; r < game.keyboardRows.size(); ++r) {
                            maxKeys = Math.max(maxKeys, ((KeyRow) game.keyboardRows.get(r)).cells.size());
                        }

                        int rowsCount = game.keyboardRows.size();
                        // Key widths come from the container width. For example, a 1000 px
                        // container with 10 keys gives baseW 100 and wideW 170.
                        int baseW = container.getMeasuredWidth() / maxKeys;
                        int wideW = (int) ((float) baseW * 1.7F);
                        int heightPx = wideW;
                        // With more than three rows, all rows share the height three rows of wideW
                        // would take, but never less than baseW. Four rows with wideW 170 get 3 *
                        // 170 / 4 = 127 px each.
                        if (rowsCount > 3) {
                            heightPx = 3 * wideW / rowsCount;
                            heightPx = Math.max(heightPx, baseW);
                        }

                        // The total keyboard height is subtracted from the space for the letter
                        // grid further down.
                        keyboardHeight = rowsCount * heightPx;

                        for (int r = 0; r < game.keyboardRows.size(); ++r) {
                            Context ctx = game.getContext();
                            LinearLayout row = new LinearLayout(ctx);
                            container.addView(row, -1, -2);
                            row.setOrientation(LinearLayout.HORIZONTAL);
                            int alignRow = Gravity.CENTER;

                            // Any cell with a negative state aligns its whole row to the end
                            // instead of the centre.
                            for (int k = 0; k < ((KeyRow) game.keyboardRows.get(r)).cells.size(); ++k) {
                                if (((Cell) ((KeyRow) game.keyboardRows.get(r)).cells.get(k)).state < 0) {
                                    alignRow = Gravity.END;
                                    break;
                                }
                            }

                            row.setGravity(alignRow);

                            for (int i = 0; i < ((KeyRow) game.keyboardRows.get(r)).cells.size(); ++i) {
                                Cell cell = (Cell) ((KeyRow) game.keyboardRows.get(r)).cells.get(i);
                                int bg;
                                switch(cell.state) {
                                    case 1:
                                        bg = R.drawable.ch_key_correct_bg;
                                        break;
                                    case 2:
                                        bg = R.drawable.ch_key_spot_bg;
                                        break;
                                    case 3:
                                        bg = R.drawable.ch_key_wrong_bg;
                                        break;
                                    default:
                                        bg = R.drawable.ch_key_hide_bg;
                                }

                                View keyView = game.inflater.inflate(R.layout.ch_key_button_layout, (ViewGroup) null);
                                // Cells with state -2 take the wide width; all others use the base
                                // width.
                                int w = cell.state == -2 ? wideW : baseW;
                                row.addView(keyView, w, heightPx);
                                TextViewCustom letter = keyView.findViewById(R.id.letterTxt);
                                // The tag keeps the background resource id, so the chosen drawable
                                // can be read back from the view.
                                letter.setTag(bg);
                                letter.setBackground(game.getContext().getDrawable(bg));
                                letter.setTextColor(game.getContext().getColor(R.color.ch_text_color));
                                int xa = cell.state;
                                String v = cell.letter;
                                if (xa == -2) {
                                    letter.setText(v);
                                } else {
                                    letter.setText(v);
                                }

                                Context touchContext = game.getContext();
                                // The touch listener gets the context directly. Its click holder
                                // is created only if it has none yet, then given action 11 for
                                // this game and cell.
                                KeyTouchListener touchListener = new KeyTouchListener();
                                touchListener.context = touchContext;
                                keyView.setOnTouchListener(touchListener);
                                KeyClickAction clickAction = new KeyClickAction((byte) 11, game, cell, false);
                                ClickHolder clickHolder = touchListener.clickHolder;
                                if (clickHolder == null) {
                                    clickHolder = new ClickHolder((byte) 21);
                                    touchListener.clickHolder = clickHolder;
                                }
                                clickHolder.listener = clickAction;
                            }
                        }
                    }

                    if (game.getContext() != null) {
                        View root = game.rootView;
                        if (root != null) {
                            View hintButton = root.findViewById(R.id.hintBtn);
                            View content = game.rootView.findViewById(R.id.contentContainer);
                            LinearLayout rows = game.rootView.findViewById(R.id.matrixContainer);
                            View buttons = game.rootView.findViewById(R.id.buttonsContainer);
                            rows.removeAllViewsInLayout();
                            // The grid's width budget is the matrix width minus the hint button's
                            // measured height.
                            int maxWidth = rows.getMeasuredWidth() - hintButton.getMeasuredHeight();
                            // The height budget is the content height minus the action bar size,
                            // the buttons, the keyboard and two small paddings.
                            int maxHeight = content.getMeasuredHeight() - game.getResources().getDimensionPixelSize(R.dimen.action_bar_top_size);
                            int buttonsHeight = buttons.getMeasuredHeight() + keyboardHeight;
                            maxHeight -= buttonsHeight + 2 * game.getResources().getDimensionPixelSize(R.dimen.padding_small);
                            // Squares first fit the width, then shrink to fit the height. For
                            // example, width 1000 and wordLength 5 give 200; with 6 rows 1200
                            // exceeds a 900 budget, so each square becomes 150.
                            int squareSize = maxWidth / game.wordLength;
                            if (squareSize * game.maxRows > maxHeight) {
                                squareSize = maxHeight / game.maxRows;
                            }

                            CrashLog.getInstance().log("Challenge-> showMatrix: " + maxHeight + " " + keyboardHeight);
                            buttons.getMeasuredHeight();
                            int anim = 0;

                            // anim counts every grid cell, including those skipped for lack of a
                            // context, and this count sets the animation step below.
                            for (int r = 0; r < game.rows.size(); ++r) {
                                Context ctx = game.getContext();
                                LinearLayout row = new LinearLayout(ctx);
                                rows.addView(row, -1, -2);
                                row.setOrientation(LinearLayout.HORIZONTAL);
                                // 17 is Gravity.CENTER.
                                row.setGravity(17);

                                for (int i = 0; i < ((KeyRow) game.rows.get(r)).cells.size(); ++i) {
                                    ++anim;
                                    Cell cell = (Cell) ((KeyRow) game.rows.get(r)).cells.get(i);
                                    if (game.getContext() != null) {
                                        String lab = cell.letter;
                                        View square = game.inflater.inflate(R.layout.ch_button_layout, (ViewGroup) null);
                                        row.addView(square, squareSize, squareSize);
                                        TextViewCustom letter = square.findViewById(R.id.letterTxt);
                                        letter.setBackground(game.getContext().getDrawable(cell.state == 1 ? R.drawable.ch_game_correct_bg : (cell.state == 2 ? R.drawable.ch_game_spot_bg : (cell.state == 3 ? R.drawable.ch_game_wrong_bg : R.drawable.ch_game_hide_bg))));
                                        letter.setTextColor(game.getContext().getColor(R.color.ch_text_color));
                                        letter.setText(cell.letter.toLowerCase());
                                        letter.setPadding(game.squarePadding, game.squarePadding, game.squarePadding, game.squarePadding);
                                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) letter.getLayoutParams();
                                        p.setMargins(game.squarePadding, game.squarePadding, game.squarePadding, game.squarePadding);
                                        letter.setLayoutParams(p);
                                        // Each square starts scaled to zero so that the staggered
                                        // animation below reveals it.
                                        square.animate().scaleX(0).scaleY(0).setDuration(0).start();
                                    }
                                }
                            }

                            // squares pop in one after another within roughly 350 ms
                            long delayStep = 350 / anim;
                            // Each square starts delayStep later than the one before. With 30
                            // cells the step is 11 ms, so the last square starts at 319 ms.
                            int animIndex = 0;

                            for (int r = 0; r < game.rows.size(); ++r) {
                                for (int j = 0; j < ((KeyRow) game.rows.get(r)).cells.size(); ++j) {
                                    // Children are found by row and column in the matrix, and
                                    // missing ones are skipped without advancing the delay index.
                                    View child = ((LinearLayout) rows.getChildAt(r)).getChildAt(j);
                                    if (child != null) {
                                        child.animate().scaleX(1).scaleY(1).setDuration(200).setStartDelay(animIndex * delayStep).setInterpolator(new OvershootInterpolator()).start();
                                        ++animIndex;
                                    }
                                }
                            }

                            CrashLog.getInstance().log("Challenge-> showMatrix: end");
                        }
                    }

                    // After 600 ms, action 13 runs with the target view.
                    Handler handler = new Handler();
                    View targetView = (View) target;
                    handler.postDelayed(new ActionRunnable2((byte) 13, this, targetView, false), 600L);
                }
                return;
            }
            case 0: {
                ((RecyclerView) target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                WordsFragment fragment = (WordsFragment) owner;
                // expandedWidth is the expand container's measured width minus 32 dp converted to
                // pixels.
                fragment.expandedWidth = view.findViewById(R.id.wordsExpandContainer).getMeasuredWidth() - AppPrefs.dpToPx(32.0F);
                int measuredHeight = view.getMeasuredHeight();
                int toolbarHeight = view.findViewById(R.id.toolbar).getMeasuredHeight();
                // The space kept free is paddingCount times padding_normal plus the toolbar
                // height. For example, 2 * 16 + 56 = 88 px.
                int reserved = fragment.getResources().getDimensionPixelSize(R.dimen.padding_normal) * fragment.paddingCount + toolbarHeight;
                // availableHeight is what remains after the collapse button and the kept space. A
                // 1000 px view with a 48 px button and 88 px kept gives 864.
                fragment.availableHeight = measuredHeight - (view.findViewById(R.id.wordsCollapseBtn).getMeasuredHeight() + reserved);
                // The deferred task starts only after both sizes are stored on the fragment.
                new DeferredTask(this, view, (byte) 1).start();
                return;
            }
            default: {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                HeightOwner heightOwner = (HeightOwner) owner;
                // Only the target text view's measured height is recorded on the owner.
                heightOwner.textHeight = ((TextViewCustom) target).getMeasuredHeight();
                return;
            }
        }
    }
}
