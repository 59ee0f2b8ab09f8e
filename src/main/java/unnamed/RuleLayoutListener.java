/*
 * Places two marker views against the first line of a text view once that text has a layout, then
 * reveals at most one of them based on the fragment's hint text. The listener removes itself from
 * endImage's view tree observer, so that is the observer it has to be added to.
 */
package unnamed;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import com.norvotix.fragments.appGames.alphabet_games.utils.BeginRule;
import com.norvotix.fragments.appGames.alphabet_games.utils.EndRule;
import com.norvotix.widgets.textview.TextViewCustom;

/**
 * Once the example is laid out, puts the begin and end marks beside its text and shows the one
 * that applies: a short rule starting with '-' applies at the end of a word, one ending with '-'
 * at its beginning.
 */
public final class RuleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RulesLearnWordsFragment fragment;
    public final EndRule endImage;
    public final TextViewCustom exampleText;
    public final BeginRule beginImage;

    public RuleLayoutListener(RulesLearnWordsFragment fragment, EndRule endImage, TextViewCustom exampleText, BeginRule beginImage) {
        this.fragment = fragment;
        this.endImage = endImage;
        this.exampleText = exampleText;
        this.beginImage = beginImage;
    }

    @Override
    public final void onGlobalLayout() {
        Layout layout = exampleText.getLayout();
        // Before the text is laid out there is no Layout, so the listener stays registered and
        // tries again on the next layout pass.
        if (layout == null) {
            return;
        }
        // Removed on the first pass that has a layout, so the marks are placed only once.
        endImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        float textLeft = exampleText.getX() + exampleText.getTotalPaddingLeft();
        beginImage.setX(textLeft + layout.getLineLeft(0) - beginImage.getWidth());
        endImage.setX(textLeft + layout.getLineRight(0));
        PronunciationHint hint = fragment.pronunciationHint;
        // A null or empty hint leaves both marks as they were; a hint that both starts and ends
        // with '-' shows only the end mark.
        if (hint != null && !hint.text.isEmpty()) {
            if (hint.text.startsWith("-")) {
                endImage.setVisibility(View.VISIBLE);
            } else if (hint.text.endsWith("-")) {
                beginImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
