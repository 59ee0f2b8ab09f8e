/*
 * A GcTask whose kind byte is passed straight to the superclass.
 */
package unnamed;

import android.content.Context;

/**
 * A loading dialog (kind 14 the store's): shows until closed.
 */
public final class LoadingDialog extends GcTask {
    public LoadingDialog(byte kind) {
        super(kind);
    }
}
