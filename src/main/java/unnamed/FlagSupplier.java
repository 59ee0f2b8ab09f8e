/*
 * A single no-argument getter that yields a flag's value as an Object.
 */
package unnamed;

/**
 * Supplies the value of a flag.
 */
public interface FlagSupplier {
    Object get();
}
