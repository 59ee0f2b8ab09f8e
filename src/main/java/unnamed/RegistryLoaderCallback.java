/*
 * Snapshot listener that hands each cloud snapshot, with its language, game and action types, to a
 * fresh ProgressLoaderThread.
 */
package unnamed;

/**
 * Gets the progress read from the cloud and parses it off the main thread (ProgressLoaderThread)
 * for the registry to save.
 */
public final class RegistryLoaderCallback extends LoaderCallback implements SnapshotListener {
    public final ProgressRegistry registry;
    public final int languageId;
    public final int gameType;
    public final int actionType;

    public RegistryLoaderCallback(ProgressRegistry registry, int languageId, int gameType, int actionType, byte mode) {
        // mode goes to LoaderCallback, and the kind passed on below is LoaderCallback's field.
        super(mode);
        this.registry = registry;
        this.languageId = languageId;
        this.gameType = gameType;
        this.actionType = actionType;
    }

    @Override
    public void onDataChange(RemoteSnapshot snapshot) {
        // A new thread starts for every change, so several can parse at once.
        new ProgressLoaderThread(this, snapshot, languageId, gameType, actionType, kind).start();
    }
}
