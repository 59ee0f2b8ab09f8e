/*
 * Pairs the Owner whose refresh is run with the posted flag; callers read and set posted, and
 * nothing here changes it.
 */
package unnamed;

/**
 * Refreshes a list once its running animations are over; posted while a refresh waits.
 */
public final class RecyclerUpdater {
    /**
     * What is refreshed.
     */
    public interface Owner {
        void refresh();
    }

    public final Owner owner;
    public boolean posted;

    public RecyclerUpdater(Owner owner) {
        this.owner = owner;
    }
}
