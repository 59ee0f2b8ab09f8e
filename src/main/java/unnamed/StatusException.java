/*
 * Wraps a services Status in an ApiException, which takes its status code from that Status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * A failed API call with its status.
 */
public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
