package unnamed;

import android.net.Uri;

/**
 * Holds a titled content `Uri` together with its MIME type.
 */
public final class MediaAttachment {
    public final String title;
    public final Uri uri;
    public final String mimeType;

    public MediaAttachment(String title, Uri uri, String mimeType) {
        this.title = title;
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
