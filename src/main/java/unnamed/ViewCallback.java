/*
 * Receives the reports loaded for a view, along with a spec value.
 */
package unnamed;

import android.view.View;

import java.util.List;

/**
 * Told of the reports loaded for a view (null when there are none to show).
 */
public interface ViewCallback {
    void onReports(View view, int specValue, List reports);
}
