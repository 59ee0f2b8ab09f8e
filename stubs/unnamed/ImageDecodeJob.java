// Stand-in for Glide (obfuscated in the code; not in the build): DecodeJob: N0 its run reason (2 =
// switch to the source service), y0 its engine job; b is onDataFetcherReady, e is
// onDataFetcherFailed.
package unnamed;

public abstract class ImageDecodeJob implements Runnable {
    public int N0;
    public GlideEngineJob y0;

    public abstract void b(GlideKey sourceKey, Object data, GlideDataFetcher fetcher, Object dataSource, GlideKey attemptedKey);

    public abstract void e(GlideKey attemptedKey, Exception e, GlideDataFetcher fetcher, Object dataSource);
}
