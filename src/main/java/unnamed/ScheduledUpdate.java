/*
 * performed is raised before update runs, so an update that throws still counts as performed once.
 */
package unnamed;

/**
 * An update planned for later; perform applies it and counts how often it ran.
 */
public final class ScheduledUpdate {
    public final Runnable update;
    public int performed;

    public ScheduledUpdate(Runnable update) {
        this.update = update;
    }

    public void perform() {
        performed++;
        update.run();
    }
}
