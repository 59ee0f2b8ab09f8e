/*
 * Sends a click to a target cast according to kind. Kind 6 collapses an expanded host, kind 1
 * starts a ProgressFragment's download again, and kind 4 stops a rule page's speech recognizer;
 * any other kind ignores the click.
 */
package unnamed;

import android.view.View;

/**
 * One class for several click listeners; kind picks the role.
 */
public final class RetryClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public RetryClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // kind fixes the type of target, so a wrong pairing fails with a ClassCastException on
        // click, not at construction.
        switch (kind) {
            case 6:
                // The close button of an open word of the search results.
                CollapseClickListener.collapse((ExpandableHost) target);
                return;
            case 1: {
                // The retry of a failed download: the alphabet's (mode 5) asks for it again,
                // the others go through the network check again.
                ProgressFragment fragment = (ProgressFragment) target;
                if (fragment.downloadMode == 5) {
                    fragment.resetProgressView();
                } else {
                    fragment.checkNetworkAndDownload();
                }
                return;
            }
            case 4: {
                // A tap on the listening microphone of a rule page stops listening.
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) target;
                // With no speech helper there is nothing to stop, so the tap does nothing.
                if (fragment.speechHelper != null) {
                    fragment.speechHelper.stopRecognizer();
                }
                return;
            }
        }
    }
}
