/*
 * process takes the originating request, the dialog's values and its error report.
 */
package unnamed;

import android.os.Bundle;

/**
 * Takes a web dialog's outcome for the request it was opened for.
 */
public interface BundleTarget {
    void process(Object request, Bundle values, ErrorReport error);
}
