package unnamed;

/**
 * A request of the measurement service client. Kind 1: the request is sent.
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

    @Override
    public void run() {
        switch (kind) {
            case 1:
            default:
                client.sent.add(request);
                break;
        }
    }
}
