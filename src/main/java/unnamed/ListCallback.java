/*
 * One-method interface, so it can be given as a lambda.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Told the words a load gave (null when it failed).
 */
public interface ListCallback {
    void onWordsLoaded(ArrayList list);
}
