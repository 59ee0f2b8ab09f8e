/*
 * Callback telling a view that its result has finished loading.
 */
package unnamed;

/**
 * A view that shows a result once it has loaded.
 */
public interface ResultView {
    void finishLoading();
}
