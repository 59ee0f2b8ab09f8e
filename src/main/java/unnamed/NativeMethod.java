package unnamed;

/**
 * A method that a script value offers to scripts under a name.
 */
public interface NativeMethod {
}
