/*
 * setLogger gives the source the BreadcrumbHandler that receives its breadcrumbs.
 */
package unnamed;

/**
 * Hands its breadcrumbs (the app's analytics events) to the crash log's handler.
 */
public interface BreadcrumbSource {
    void setLogger(BreadcrumbHandler logger);
}
