/*
 * Callback through which a job is given the path of its working directory.
 */
package unnamed;

/**
 * Takes the path a job works in (where an archive is unpacked).
 */
public interface PathReceiver {
    void setTargetPath(String path);
}
