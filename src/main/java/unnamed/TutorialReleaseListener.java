/*
 * When the tutorial button is released, shows the special container and puts the short rule in
 * place of the long one. Then, if the fragment's ruleInfo marks a span, it builds a MediaResolver
 * from the text and that span and opens a TutorialOverlay on the activity for the page's position.
 * The views are switched before the check, so a rule without a mark still shows its short text.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.norvotix.widgets.textview.TextViewCustom;

/**
 * The tutorial button of a rule page: shows the short rule and runs the rule tutorial over the
 * page (mode 4; the page's views are found by their tags, position plus 100 to 800).
 */
public final class TutorialReleaseListener implements TouchListener {
    public final RulesLearnWordsFragment fragment;
    public final RelativeLayout specialContainer;
    public final TextViewCustom longRuleText;
    public final TextViewCustom shortRuleText;
    public final Activity2 activity;
    public final int position;

    public TutorialReleaseListener(RulesLearnWordsFragment fragment, RelativeLayout specialContainer, TextViewCustom longRuleText,
                                   TextViewCustom shortRuleText, Activity2 activity, int position) {
        this.fragment = fragment;
        this.specialContainer = specialContainer;
        this.longRuleText = longRuleText;
        this.shortRuleText = shortRuleText;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onRelease(View view) {
        specialContainer.setVisibility(View.VISIBLE);
        longRuleText.setVisibility(View.INVISIBLE);
        shortRuleText.setVisibility(View.VISIBLE);
        // The marked span of the example word; a word without a mark has no tutorial
        // steps, and no overlay covers the page.
        AudioInfo info = fragment.ruleInfo;
        if (info == null || info.start == -1) {
            return;
        }
        // The bounds are start and start plus end, so end is a length: start 4 with end 3 marks 4
        // to 7.
        MediaResolver resolver = new MediaResolver(info.text, new int[]{info.start, info.start + info.end});
        // Asked for by the button, so every step is shown, whether or not seen before.
        new TutorialOverlay(activity, resolver, 4, position, true, false, 0L, 0, 0);
    }
}
