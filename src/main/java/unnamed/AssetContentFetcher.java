/*
 * Opens a stream of one file in the app's assets, for code that reads content through a
 * ContentFetcher.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an asset of the app (kind 1 a stream of the asset's file).
 */
public final class AssetContentFetcher implements ContentFetcher {
    public final AssetManager assets;
    public final String path;
    public final byte kind;

    public AssetContentFetcher(AssetManager assets, String path, byte kind) {
        this.assets = assets;
        this.path = path;
        this.kind = kind;
    }

    @Override
    public InputStream open() throws IOException {
        // Each call opens a new stream that the caller must close.
        return assets.open(path);
    }
}
