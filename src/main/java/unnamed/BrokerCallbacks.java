package unnamed;

import android.os.IBinder;

/**
 * The callbacks binder handed to the service broker with a request (ServiceBrokerProxy.getService).
 */
public interface BrokerCallbacks extends IBinder {
}
