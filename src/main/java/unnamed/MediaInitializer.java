/*
 * Two setup hooks, one for each Android media class; only the extractor hook can throw
 * IOException, and source stays untyped.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a media extractor or a metadata retriever at a video source (a file descriptor, a uri...).
 */
public interface MediaInitializer {
    void initExtractor(MediaExtractor extractor, Object source) throws IOException;

    void initRetriever(MediaMetadataRetriever retriever, Object source);
}
