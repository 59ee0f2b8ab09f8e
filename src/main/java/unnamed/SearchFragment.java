/*
 * Holds a search's state. Each updateResults call rebuilds results from candidates by a
 * case-insensitive prefix match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * A search screen: the query typed, the cursor in it, the results found (texts) and whether
 * search is on.
 */
public class SearchFragment extends BaseFragment {
    public boolean searchActive;
    public String query = "";
    public int cursor;
    public ArrayList results;
    public Pattern matcher;
    public ArrayList<String> candidates = new ArrayList<>();

    /**
     * The results are the candidates that start with the query (case ignored).
     */
    public void updateResults() {
        // The query is quoted, so characters such as '.' match literally; the filtering below uses
        // startsWith, not this pattern.
        matcher = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
        ArrayList found = new ArrayList();
        for (String candidate : candidates) {
            // An empty query keeps every candidate; query "ap" keeps "Apple" and "apricot" but not
            // "grape".
            if (candidate.toLowerCase().startsWith(query.toLowerCase())) {
                found.add(candidate);
            }
        }
        // The list is replaced rather than edited, so a list handed out earlier stays unchanged.
        results = found;
    }
}
