package unnamed;

import android.content.Context;

/**
 * Kind 5: the user's config was fetched and applied after the daily statistics' sync; the
 * fetcher takes the config in force.
 */
public final class Keyset implements Executable {
    public final ConfigFetcher fetcher;
    public final Context context;
    public final byte kind;

    public Keyset(ConfigFetcher fetcher, Context context, byte kind) {
        this.fetcher = fetcher;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void execute() {
        if (AppPrefs.isContextValid(context)) {
            fetcher.initialize(context);
        }
    }
}
