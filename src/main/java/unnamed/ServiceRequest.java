package unnamed;

import android.os.Parcelable;

/**
 * A request for a service, sent to the service broker as a parcelable (ServiceBrokerProxy.getService).
 */
public interface ServiceRequest extends Parcelable {
}
