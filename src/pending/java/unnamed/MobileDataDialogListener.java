package unnamed;

import android.view.View;

/**
 * One class for several listeners; kind picks the role.
 */
public final class MobileDataDialogListener implements TouchListener {
    public final Object target;
    public final byte kind;

    public MobileDataDialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 4: {
                // The sound button of listen and find: the sound to find again.
                RulesListenFindFragment fragment = (RulesListenFindFragment) target;
                if (fragment.currentWordIndex < fragment.soundWordIds.size()) {
                    fragment.selectWord(fragment.soundWordIds.get(fragment.currentWordIndex).id, false);
                }
                return;
            }
        }
    }
}
