package unnamed;

import android.view.View;

/**
 * One class for several release listeners; kind picks the role.
 */
public final class CalendarClickAction implements TouchListener {
    public final Object target;
    public final byte kind;

    public CalendarClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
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
