/*
 * Collects flags, extras and a link uri, and build turns them into a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content a view received.
 */
public interface ContentBuilder {
    ContentPayload build();

    void setFlags(int flags);

    void setExtras(Bundle extras);

    void setUri(Uri uri);
}
