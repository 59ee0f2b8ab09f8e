/*
 * A single no-argument hook; implementers decide what reloading means.
 */
package unnamed;

/**
 * Asked to reload what it shows.
 */
public interface RefreshListener {
    void requestRefresh();
}
