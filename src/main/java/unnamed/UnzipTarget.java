/*
 * Holds one path string for an archive's destination, null until set.
 */
package unnamed;

/**
 * Where an archive is unpacked to.
 */
public class UnzipTarget {
    public String path;
}
