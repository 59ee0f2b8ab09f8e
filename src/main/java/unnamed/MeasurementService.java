/*
 * Three remote calls, each able to throw RemoteException: event bundling, upload batch requests
 * with a listener, and conditional user property queries.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service the client talks to while connected (none is had here: ServiceClient's
 * service stays null, and its callers log that nothing was sent).
 */
public interface MeasurementService {
    /**
     * The event bundled into the bytes of an upload.
     */
    byte[] bundleEvent(String appId, EventParcel event) throws RemoteException;

    /**
     * Answers through the listener rather than a return value.
     */
    void requestUploadBatches(AppRequest app, UploadBatchRequest request, BatchesListener listener) throws RemoteException;

    /**
     * The conditional user properties stored for an origin, by name (null or "" for all).
     */
    List getConditionalUserProperties(String origin, String name, AppRequest app) throws RemoteException;
}
