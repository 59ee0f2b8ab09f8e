/*
 * A plain mutable holder whose two fields are set by whoever builds the row.
 */
package unnamed;

import android.content.Context;

/**
 * A row of a download list: the screen it is shown in and the language it downloads.
 */
public class DownloadItem {
    public Context context;
    public int languageId;
}
