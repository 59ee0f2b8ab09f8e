package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * What asked for a list to be loaded: it shows the items once they are there (on the UI thread).
 */
public interface ListLoader {
    void showItems(Context context, ArrayList items);
}
