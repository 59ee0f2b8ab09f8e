/*
 * Stand-in for the result of an activity started for a result (androidx.activity's
 * ActivityResult, which the served activity library lacks): its code and data.
 */
package unnamed;

import android.content.Intent;

public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
