/*
 * Interface for objects that expose the SharedPreferences file holding their values.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Something that keeps its values in a preferences file.
 */
public interface PrefsOwner {
    SharedPreferences getPreferences();
}
