/*
 * Four values fixed at construction (class, method, line and file name), which LogSiteFormatter
 * writes as text.
 */
package unnamed;

/**
 * Where a log statement stands in the code.
 */
public class LogSite {
    public final String className;
    public final String methodName;
    public final int lineNumber;
    public final String fileName;

    public LogSite(String className, String methodName, int lineNumber, String fileName) {
        this.className = className;
        this.methodName = methodName;
        this.lineNumber = lineNumber;
        this.fileName = fileName;
    }
}
