/*
 * A contract that reports a version number.
 */
package unnamed;

/**
 * Says the version of what it makes.
 */
public interface VersionProvider {
    int getVersion();
}
