package unnamed;

import android.view.View;

/**
 * Work started once a screen is laid out; kind picks the role. 1: the words panel (owner a
 * GlobalLayoutTask of a WordsFragment) applies the sizes it measured, on the view's thread.
 */
public final class DeferredTask extends Thread {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public DeferredTask(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WordsFragment fragment = (WordsFragment) ((GlobalLayoutTask) owner).owner;
                View root = (View) target;
                root.post(() -> {
                    if (fragment.isAdded()) {
                        fragment.applySizes(root);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
