/*
 * One method that loads a report again into a given view for a language; reportData is untyped.
 */
package unnamed;

import android.view.View;

/**
 * A report screen that loads its report again into its view (a pull on the screen).
 */
public interface ReportReloader {
    void reloadReport(View view, int languageId, Object reportData);
}
