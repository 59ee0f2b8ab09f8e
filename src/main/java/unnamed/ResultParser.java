/*
 * Copies the values before wrapping them, so later changes to the ResultData don't show through
 * the returned list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the values of a result, as a list that can't be changed.
 */
public final class ResultParser {

    public static List<Object> parse(ResultData result) {
        return Collections.unmodifiableList(new ArrayList<>(result.values));
    }
}
