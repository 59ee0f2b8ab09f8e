/*
 * onBundle takes the dialog's values together with an ErrorReport in one call.
 */
package unnamed;

import android.os.Bundle;

/**
 * A web dialog is done: its values, or the error that ended it.
 */
public interface BundleCallback {
    void onBundle(Bundle values, ErrorReport error);
}
