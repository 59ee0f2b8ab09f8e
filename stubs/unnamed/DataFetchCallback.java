// Stand-in for Glide (obfuscated in the code; not in the build): DataFetcher.DataCallback: x is
// onDataReady, c is onLoadFailed.
package unnamed;

public interface DataFetchCallback {
    void x(Object data);

    void c(Exception e);
}
