/*
 * Serves two roles, and the constructor used decides which one. The first constructor makes a task
 * whose execute initializes the fetcher with the context, but only while AppPrefs judges that
 * context valid. The second constructor carries primary and secondary for the purchase callbacks.
 * Each callback builds an AdRewardCallback from those two fields and forwards the call to it. Each
 * constructor leaves the other role's fields null, so each role's methods depend on objects built
 * by the matching constructor.
 */
package unnamed;

import android.content.Context;

/**
 * Kind 5: the user's config was fetched and applied after the daily statistics' sync; the
 * fetcher takes the config in force.
 */
public final class Keyset implements Executable, PurchaseCallback {
    public final ConfigFetcher fetcher;
    public final Context context;
    public final byte kind;

    public Keyset(ConfigFetcher fetcher, Context context, byte kind) {
        this.fetcher = fetcher;
        this.context = context;
        this.kind = kind;
    }

    // Kind 7 (primary the loading task, secondary the store) is the store's billing purchase of
    // an item of type 4, as AdRewardCallback; the review dialog's select-all pair has primary the
    // select-all box and secondary the dialog (a HeightOwner).
    public Object primary;
    public Object secondary;

    public Keyset(byte kind, Object secondary, Object primary, boolean unused) {
        this.fetcher = null;
        this.context = null;
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onStart() {
        // onStart and onStatus each get their own AdRewardCallback instance. secondary must be a
        // StoreFragment and primary a GcTask, or these casts throw.
        new AdRewardCallback((StoreFragment) secondary, (GcTask) primary, kind).onStart();
    }

    @Override
    public void onStatus(int status) {
        new AdRewardCallback((StoreFragment) secondary, (GcTask) primary, kind).onStatus(status);
    }

    @Override
    public void execute() {
        if (AppPrefs.isContextValid(context)) {
            fetcher.initialize(context);
        }
    }
}
