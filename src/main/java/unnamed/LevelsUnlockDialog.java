/*
 * Builds the unlock dialog's text from three level counts, one line for each count above zero, and
 * records in claimed whether the claim button closed it. The dismiss listener reports every close,
 * claimed or not, to the listener in listenerHolder, which reads claimed to decide what to do.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * Tells the user how many new levels of the alphabet, the words and the phrases they can unlock;
 * Unlock claims them. The listener (in listenerHolder) is told when the dialog closes.
 */
public final class LevelsUnlockDialog extends BaseDialog {
    public final Context context;
    public final int alphabetLevels;
    public final int wordLevels;
    public final int phraseLevels;
    public ListenerHolder listenerHolder;
    // set by Unlock, before the dialog closes
    public boolean claimed;

    public LevelsUnlockDialog(Context context, int alphabetLevels, int wordLevels, int phraseLevels) {
        this.context = context;
        this.alphabetLevels = alphabetLevels;
        this.wordLevels = wordLevels;
        this.phraseLevels = phraseLevels;
    }

    /**
     * force shows it the way the app's popups are shown (attachDialog).
     */
    public void show(boolean force) {
        if (!AppUtils.isContextValid(context)) {
            return;
        }
        // claimed is reset on each show, so a dialog shown again after a claim starts out
        // unclaimed.
        claimed = false;
        initDialog(R.layout.levels_unlock_dialog, context, 0);
        StringBuilder text = new StringBuilder();
        appendLine(text, R.string.levels_unlock_alphabet, alphabetLevels);
        appendLine(text, R.string.levels_unlock_words, wordLevels);
        appendLine(text, R.string.levels_unlock_phrases, phraseLevels);
        ((TextView) dialog.findViewById(R.id.levelsUnlockText)).setText(text);
        dialog.findViewById(R.id.claimBtn).setOnClickListener(view -> {
            // claimed is set before close, so the dismiss listener already sees it as true.
            claimed = true;
            close(false);
        });
        dialog.setOnDismissListener(closed -> {
            // Without a holder or a listener, the close goes unreported.
            if (listenerHolder != null && listenerHolder.listener != null) {
                ((DialogDismissCallback) listenerHolder.listener).onDialogDismissed();
            }
        });
        if (force) {
            attachDialog();
        } else {
            dialog.show();
        }
    }

    private void appendLine(StringBuilder text, int line, int levels) {
        // Example: counts 2, 0 and 5 give two lines with the word line left out; three zero counts
        // give empty text.
        if (levels > 0) {
            // A newline goes only between lines, never before the first.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(context.getString(line, levels));
        }
    }
}
