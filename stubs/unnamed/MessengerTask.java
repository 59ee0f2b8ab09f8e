/*
 * Stand-in for Play services' cloud messaging Rpc (not served by Maven Central). Here, as on a
 * device without Play services, there is no instance id service: every request fails with
 * MISSING_INSTANCEID_SERVICE.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class MessengerTask {
    public Task sendRequest(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
