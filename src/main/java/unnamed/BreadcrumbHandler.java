/*
 * Holds the CrashController it was built with; the reference is final, so one handler serves one
 * controller.
 */
package unnamed;

/**
 * Writes breadcrumbs into the crash log of its controller.
 */
public final class BreadcrumbHandler {
    public final CrashController controller;

    public BreadcrumbHandler(CrashController controller) {
        this.controller = controller;
    }
}
