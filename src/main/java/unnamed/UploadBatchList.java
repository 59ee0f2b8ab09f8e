/*
 * Holds one reply's batches; the constructor keeps the list it is given rather than a copy.
 */
package unnamed;

import java.util.List;

/**
 * The upload batches handed to a client in one reply.
 */
public final class UploadBatchList {
    public final List<UploadBatch> batches;

    public UploadBatchList(List<UploadBatch> batches) {
        this.batches = batches;
    }
}
