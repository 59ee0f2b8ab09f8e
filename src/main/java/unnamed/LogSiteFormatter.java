/*
 * Static helper that appends a site to a StringBuilder.
 */
package unnamed;

/**
 * Writes a log site as text.
 */
public final class LogSiteFormatter {
    private LogSiteFormatter() {
    }

    /**
     * style 1: class.method:line; any other style adds the file name.
     */
    public static void appendSite(int style, LogSite site, StringBuilder out) {
        out.append(site.className).append('.').append(site.methodName).append(':').append(site.lineNumber);
        // Style 1 gives A.run:12 and style 2 gives A.run:12 (A.java); a null file name leaves the
        // parentheses off.
        if (style != 1 && site.fileName != null) {
            out.append(" (").append(site.fileName).append(')');
        }
    }
}
