/*
 * Routes touch, confirm and menu callbacks to different screens by kind, with target holding the
 * screen object that kind expects. onConfirmed handles kind 2 by delegating to a new
 * FragmentActionListener, onRelease handles kinds 24 and 4 by replaying a sound on the target
 * fragment, and onMenuChanged forwards to menuCallback. For any other kind these methods return
 * without effect, and frameState and stateListener are only stored here.
 */
package unnamed;

import android.view.View;

import com.norvotix.activities.baseGames.wpActivity;

/**
 * One class for several listeners; kind picks the role.
 */
public final class MobileDataDialogListener implements TouchListener, ConfirmListener {
    public final Object target;
    public final byte kind;

    public MobileDataDialogListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    // Kind 29: the listener of a download of the user's data (SyncState): the sign-in's frame
    // state, and the state listener that hears how the download ends.
    public FrameState frameState;
    public Object stateListener;

    public MobileDataDialogListener(byte kind) {
        this(null, kind);
    }

    /**
     * Kind 2: ProgressFragment's question about downloading on mobile data, as
     * FragmentActionListener answers it.
     */
    @Override
    public final void onConfirmed(boolean confirmed) {
        switch (kind) {
            case 2:
                // The new FragmentActionListener gets the same target and kind, so it sees exactly
                // what this object was built with.
                new FragmentActionListener(target, kind).onConfirmed(confirmed);
                return;
        }
    }

    @Override
    public final void onRelease(View view) {
        switch (kind) {
            case 24: {
                // The normal speed button of the vocabulary: the word shown, at normal speed.
                VocabularyFragmentBase fragment = (VocabularyFragmentBase) target;
                // pageIndex may run past the loaded words, for instance while the list is empty,
                // so a sound plays only for an index inside the list; otherwise the tap does
                // nothing.
                if (fragment.pageIndex < fragment.words.size()) {
                    WordItem word = fragment.words.get(fragment.pageIndex);
                    ((wpActivity) fragment.activityRef.get()).playSound(word.type, fragment.speedA, word.soundId, 0L);
                }
                return;
            }
            case 4: {
                // The sound button of listen and find: the sound to find again.
                RulesListenFindFragment fragment = (RulesListenFindFragment) target;
                // The same guard applies to the listen-and-find list: with currentWordIndex 3 and
                // only three sound words, nothing is replayed.
                if (fragment.currentWordIndex < fragment.soundWordIds.size()) {
                    fragment.selectWord(fragment.soundWordIds.get(fragment.currentWordIndex).id, false);
                }
                return;
            }
        }
    }

    // As a toolbar's menu callback (MenuToolbar.a1): the callback its host gave, told of changes.
    public MenuCallback menuCallback;

    public void onMenuChanged(MenuModel menu) {
        if (menuCallback != null) {
            menuCallback.onMenuChanged(menu);
        }
    }
}
