/*
 * The request object comes back with its header map, so one listener can serve several downloads.
 */
package unnamed;

import java.util.Map;

/**
 * Told the result of a download request: its response headers.
 */
public interface RequestResultListener {
    void onResult(DownloadRequest request, Map headers);
}
