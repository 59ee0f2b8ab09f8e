/*
 * An immutable event carrying only the watcher it came from, typed as Object.
 */
package unnamed;

/**
 * An event of a ServiceWatcher.
 */
public final class WatcherEvent {
    public final Object watcher;

    public WatcherEvent(Object watcher) {
        this.watcher = watcher;
    }
}
