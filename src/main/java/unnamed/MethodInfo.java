/*
 * Keeps a remote method's full name and the service name cut from it.
 */
package unnamed;

/**
 * A remote method: its full name ("service/method") and its service's name.
 */
public final class MethodInfo {
    public final Object fullName;
    public final Object serviceName;

    public MethodInfo(String fullName) {
        this.fullName = fullName;
        // Splits at the last slash, so "pkg.Svc/Call" gives the service "pkg.Svc", and a name with
        // no slash gets a null service.
        int slash = fullName.lastIndexOf('/');
        this.serviceName = slash >= 0 ? fullName.substring(0, slash) : null;
    }
}
