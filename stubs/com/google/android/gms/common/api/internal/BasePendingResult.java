// Stand-in for play-services-base's BasePendingResult (Google Play services, not served): the
// result of an API call that a failure can complete before it is ready.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {
    private Status failure;

    /**
     * Completes the result with status unless it is already complete.
     */
    public final void forceFailureUnlessReady(Status status) {
        // Keeps only the first status and hands it to no one; Play services instead sets a failed
        // result on a result that is not ready and calls any waiting callback.
        if (failure == null) {
            failure = status;
        }
    }
}
