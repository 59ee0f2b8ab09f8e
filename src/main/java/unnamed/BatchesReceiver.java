package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The client's side of an upload batch request: the batches go into the reference, and whoever
 * waits on it is woken.
 */
public final class BatchesReceiver implements BatchesListener {
    public final ServiceClient client;
    public final AtomicReference result;

    public BatchesReceiver(ServiceClient client, AtomicReference result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onBatches(UploadBatchList batches) {
        MeasurementLog log = ((MeasurementRuntime) client.runtime).logger;
        log.verbose.log(batches.batches.size(), "[sgtm] Got upload batches from service. count");
        synchronized (result) {
            result.set(batches.batches);
            result.notifyAll();
        }
    }
}
