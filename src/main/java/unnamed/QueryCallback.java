/*
 * Passes text and scope as two separate strings, as QueryKey holds them.
 */
package unnamed;

/**
 * Told that a search query changed (its text and its scope).
 */
public interface QueryCallback {
    void onQueryChanged(String query, String scope);
}
