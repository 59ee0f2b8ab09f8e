package unnamed;

/**
 * What a vg9 delegate is built on.
 */
public interface nh9 {
}
