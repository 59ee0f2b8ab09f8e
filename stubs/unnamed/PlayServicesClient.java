/*
 * Stand-in for a Google Play services API client (GoogleApi), which no registry serves. Play
 * services are not on this machine: the availability check answers 1 (service missing) and every
 * call fails with that status.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayServicesClient {
    public final Context context;
    public final ClientOptions options;
    public final Availability availability = new Availability();

    public PlayServicesClient(Context context, ClientOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task execute(int type, ApiCallBuilder call) {
        return Tasks.forException(new ApiException(new Status(1)));
    }

    public static final class Availability {
        /**
         * 0 when Play services of at least minVersion are installed; 1 (missing) here.
         */
        public int checkAvailable(Context context, int minVersion) {
            return 1;
        }
    }
}
