/*
 * One runnable type carries three jobs, chosen by kind and by which constructor filled its fields.
 * Kind 1, and any kind not listed, records the request as sent. Kind 7 hands the loaded properties
 * to a thread waiting on the reference, and kind 8 passes them to a callback. Kinds 7 and 8 share
 * loadProperties, which gives an empty list instead of failing.
 */
package unnamed;

/**
 * A request of the measurement service client. Kind 1: the request is sent. Kinds 7 and 8: the
 * conditional user properties are asked for.
 */
public final class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final AppRequest request;
    public final byte kind;

    public ServiceTask(ServiceClient client, AppRequest request, byte kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    // Kinds 7 and 8: the conditional user properties of an origin, into a reference or a callback.
    public java.util.concurrent.atomic.AtomicReference result;
    public String origin;
    public String name;
    public ResultCallback callback;

    /**
     * This constructor is for kind 8, so result stays null here.
     */
    public ServiceTask(ServiceClient client, String origin, String name, AppRequest request, ResultCallback callback, byte kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
        this.origin = origin;
        this.name = name;
        this.callback = callback;
    }

    /**
     * This constructor is for kind 7, so callback stays null here.
     */
    public ServiceTask(ServiceClient client, java.util.concurrent.atomic.AtomicReference result, String origin, String name, AppRequest request, byte kind) {
        this.client = client;
        this.request = request;
        this.kind = kind;
        this.result = result;
        this.origin = origin;
        this.name = name;
    }

    /**
     * The properties the service has, or none when it is not connected or the call fails.
     */
    private java.util.List loadProperties() {
        MeasurementLog log = ((MeasurementRuntime) client.runtime).logger;
        MeasurementService service = client.service;
        // With no service bound, the failure is logged under origin and name and an empty list is
        // returned, so this branch never yields null.
        if (service == null) {
            log.errors.log(origin, name, "Failed to get conditional properties; not connected to service");
            return new java.util.ArrayList();
        }
        try {
            java.util.List properties = service.getConditionalUserProperties(origin, name, request);
            // Only a call that succeeds marks the service as used.
            client.markServiceUsed();
            return properties;
        } catch (android.os.RemoteException e) {
            log.errors.log(origin, e, "Failed to get conditional properties; remote exception");
            return new java.util.ArrayList();
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // set and notify run under the reference's own monitor, so a thread waiting on
                // that same object wakes and then reads the value; notify wakes only one such
                // thread.
                synchronized (result) {
                    result.set(loadProperties());
                    result.notify();
                }
                break;
            case 8:
                callback.onValue(loadProperties());
                break;
            case 1:
            default:
                // The default branch shares this path, so an unknown kind also records the
                // request.
                client.sent.add(request);
                break;
        }
    }
}
