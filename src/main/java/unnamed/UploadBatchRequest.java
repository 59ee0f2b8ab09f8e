/*
 * Filters queued batches by compression code for one client request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A client's request for the queued upload batches: the compression codes it can send
 * (CompressionType.code); empty takes every batch.
 */
public final class UploadBatchRequest {
    public final List<Byte> compressions = new ArrayList<>();

    /**
     * An empty list passes any code. With [1], code 1 passes and code 2 does not; the byte is
     * boxed for contains.
     */
    public boolean accepts(byte compression) {
        return compressions.isEmpty() || compressions.contains(compression);
    }
}
