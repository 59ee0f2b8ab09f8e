/*
 * An immutable record of how a container load ended. ContainerCallback reads only status from it:
 * status.isSuccess() picks the loader's state.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The end of a tag container load: its status, the source it came from (or the last one tried),
 * the container's bytes and when they were got.
 */
public final class ContainerResult {
    public final Status status;
    public final int source;
    public final byte[] resource;
    /**
     * A boxed Long, so the time can be null when nothing was got.
     */
    public final Long loadedAt;

    public ContainerResult(Status status, int source, byte[] resource, Long loadedAt) {
        this.status = status;
        this.source = source;
        this.resource = resource;
        this.loadedAt = loadedAt;
    }
}
