/*
 * Callback that shows a raw list of search results.
 */
package unnamed;

import java.util.List;

/**
 * Shows the results of a search.
 */
public interface ResultsDisplay {
    void showResults(List results);
}
