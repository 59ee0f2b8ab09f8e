/*
 * Switches a rule page between two display modes when its button is released. The current mode is
 * read from the long text's visibility, so the views themselves hold the state. The new choice is
 * saved, applied to four views, faded in over the table and posted with this page's position.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norvotix.widgets.textview.TextViewCustom;

import org.greenrobot.eventbus.EventBus;

/**
 * The options button of a rule page: switches between the short rule and the long one,
 * remembers the choice in "show_rule_exp" and tells the other pages (RuleEvent type 3).
 */
public final class RuleReleaseListener implements TouchListener {
    public final RulesLearnWordsFragment fragment;
    public final RelativeLayout specialContainer;
    public final TextViewCustom longRuleText;
    public final TextViewCustom shortRuleText;
    public final LinearLayout tutorialButton;
    public final RelativeLayout tableContainer;
    public final Activity2 activity;

    public RuleReleaseListener(RulesLearnWordsFragment fragment, RelativeLayout specialContainer, TextViewCustom longRuleText,
                               TextViewCustom shortRuleText, LinearLayout tutorialButton, RelativeLayout tableContainer, Activity2 activity) {
        this.fragment = fragment;
        this.specialContainer = specialContainer;
        this.longRuleText = longRuleText;
        this.shortRuleText = shortRuleText;
        this.tutorialButton = tutorialButton;
        this.tableContainer = tableContainer;
        this.activity = activity;
    }

    @Override
    public final void onRelease(View view) {
        // Any visibility other than VISIBLE counts as the short mode being shown, so the release
        // flips to the long one.
        boolean showLong = longRuleText.getVisibility() != View.VISIBLE;
        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(activity);
        // Without a preferences object the choice is not saved, but the views still switch and the
        // event is still posted.
        if (prefs != null) {
            prefs.edit().putBoolean("show_rule_exp", showLong).apply();
        }
        // The same four settings as onViewCreated and the type 3 event use.
        specialContainer.setVisibility(showLong ? View.INVISIBLE : View.VISIBLE);
        longRuleText.setVisibility(showLong ? View.VISIBLE : View.INVISIBLE);
        shortRuleText.setVisibility(showLong ? View.INVISIBLE : View.VISIBLE);
        tutorialButton.setVisibility(showLong ? View.INVISIBLE : View.VISIBLE);
        // The table fades from fully transparent to opaque over 300 ms, after its contents were
        // already switched.
        AlphaAnimation fade = new AlphaAnimation(0.0f, 1.0f);
        fade.setDuration(300);
        tableContainer.startAnimation(fade);
        // Posted after the local switch, so this page is already in the new mode when the others
        // receive the event.
        EventBus.getDefault().post(new RuleEvent(3, fragment.rulePosition, showLong));
    }
}
