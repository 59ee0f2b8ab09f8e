/*
 * Factory that builds a ContentFetcher for an asset path.
 */
package unnamed;

import android.content.res.AssetManager;

/**
 * Makes the fetcher of an asset.
 */
public interface AssetFetcherFactory {
    ContentFetcher createAssetLoader(AssetManager manager, String path);
}
