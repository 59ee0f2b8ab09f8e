/*
 * The list is exposed directly, so callers add and remove entries on it themselves.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The files downloads brought and that wait to be installed.
 */
public class DownloadRepository {
    public final ArrayList<DownloadedFile> files = new ArrayList<>();
}
