/*
 * A plain holder whose one final field keeps the Context given at construction.
 */
package unnamed;

import android.content.Context;

/**
 * Owns a receiver registered with its context (ActionRunnable2 kind 8 unregisters it).
 */
public class ReceiverOwner {
    public final Context context;

    public ReceiverOwner(Context context) {
        this.context = context;
    }
}
