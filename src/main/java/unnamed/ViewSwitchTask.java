/*
 * A Runnable to post that acts on a ViewSwitcher when run, with the kind byte choosing the action.
 */
package unnamed;

import android.widget.ViewSwitcher;

/**
 * A posted view switch; kind 29 shows the switcher's next view.
 */
public final class ViewSwitchTask implements Runnable {
    public final ViewSwitcher switcher;
    public final byte kind;

    public ViewSwitchTask(ViewSwitcher switcher, byte kind) {
        this.switcher = switcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 29 is handled; any other kind throws when the task runs, not when it is built.
        switch (kind) {
            case 29:
                switcher.showNext();
                break;
            default:
                throw new IllegalStateException("no view switch of kind " + kind);
        }
    }
}
