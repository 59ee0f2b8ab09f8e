/*
 * The result is untyped; implementers cast it to the map they expect.
 */
package unnamed;

/**
 * Told the user's answers to a permission request (permission name to granted).
 */
public interface PermissionResultCallback {
    void handlePermissionsResult(Object result);
}
