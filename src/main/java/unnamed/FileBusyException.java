/*
 * An IOException for a busy file, with one shared instance whose message says the file is still
 * busy after a run.
 */
package unnamed;

import java.io.IOException;

public final class FileBusyException extends IOException {
    public static final FileBusyException BUSY_INSTANCE = new FileBusyException("File busy after run");

    public FileBusyException(String str) {
        super(str);
    }
}
