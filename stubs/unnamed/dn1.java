// Stand-in for Glide (obfuscated in the code; not in the build): DecodeJob: N0 its run reason (2 =
// switch to the source service), y0 its engine job; b is onDataFetcherReady, e is
// onDataFetcherFailed.
package unnamed;

public abstract class dn1 implements Runnable {
    public int N0;
    public n92 y0;

    public abstract void b(uy3 sourceKey, Object data, ik1 fetcher, Object dataSource, uy3 attemptedKey);

    public abstract void e(uy3 attemptedKey, Exception e, ik1 fetcher, Object dataSource);
}
