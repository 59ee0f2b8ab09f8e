/*
 * Callback that takes a result code together with a Bundle of data.
 */
package unnamed;

import android.os.Bundle;

/**
 * Where a media browser's search or custom action sends its answer: a result code (0 done, -1
 * failed) and its data.
 */
public interface ResultSender {
    void send(int resultCode, Bundle resultData);
}
