package unnamed;

import android.view.View;

/**
 * One class for several release listeners; kind picks the role.
 */
public final class CalendarClickAction implements TouchListener, ViewClickCallback {
    public Object target;
    public final byte kind;

    public CalendarClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 17: a tap on an active word of the statistics goes on to target, set later.
     */
    public CalendarClickAction(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The user's progress table of a content type (2 words, else phrases).
     */
    public static String getProgressTable(int contentType) {
        return contentType == 2 ? "progressWords" : "progressPhrases";
    }

    /**
     * Kind 19: the streak calendar's previous-month button (target the GlobalLayoutTask of the
     * calendar's first layout).
     */
    @Override
    public final void onViewClick(View view) {
        if (kind == 19) {
            StreakCalendarFragment calendar = (StreakCalendarFragment) ((GlobalLayoutTask) target).owner;
            if (!calendar.loading) {
                calendar.showMonth(calendar.displayedMonth.minusMonths(1), -1);
            }
            return;
        }
        throw new IllegalStateException("no click of kind " + kind);
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 17:
                ((TouchListener) target).onRelease(view);
                return;
            case 24:
                // The translate-the-phrase game's hint button.
                ((TranslatePhrasesFragment) target).showHint();
                return;
            case 29: {
                // The info button of the statistics' achievements card.
                android.content.Context context = view.getContext();
                new AlertDialogBuilder().show(context, context.getString(com.norvotix.indonesian.R.string.performance_achievements_title),
                        context.getString(com.norvotix.indonesian.R.string.performance_achievements_info));
                return;
            }
            case 7: {
                // The upper play button of a rule page: the page's word at normal speed.
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) target;
                if (fragment.rulesActivity != null) {
                    fragment.rulesActivity.playWordPronunciation(fragment.rulePosition, 0L, false);
                }
                return;
            }
        }
    }
}
