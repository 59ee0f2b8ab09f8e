/*
 * Contract for making an object from nothing: construct takes no arguments.
 */
package unnamed;

/**
 * Makes a new instance of one type (for the JSON reader).
 */
public interface InstanceFactory {
    Object construct();
}
