/*
 * Runs a delayed step on target, chosen by kind.
 */
package unnamed;

/**
 * Kind 5: half a second after a page of the vocabulary pager was selected (target its
 * PagerPageChangeListener), the options of the word now shown appear.
 */
public final class PageRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public PageRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5:
            default:
                // Every kind takes this path. target must be a PagerPageChangeListener, or the
                // cast throws.
                PagerFragment host = ((PagerPageChangeListener) target).host;
                // The delay can outlast the screen, so a detached host, or one without a view, is
                // skipped.
                if (host.getContext() != null && host.isViewReady()) {
                    host.showOptionsView();
                }
        }
    }
}
