package unnamed;

import android.database.Cursor;

/**
 * Takes the rows of a query, one at a time.
 */
public interface RowConsumer {
    void accept(Cursor row);
}
