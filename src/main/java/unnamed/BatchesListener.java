package unnamed;

import android.os.RemoteException;

/**
 * Gets the upload batches the measurement service queued for a client.
 */
public interface BatchesListener {
    void onBatches(UploadBatchList batches) throws RemoteException;
}
