/*
 * Supplier-style interface with one no-argument invoke that returns an Object.
 */
package unnamed;

/**
 * Makes a value when it is first asked for (LazyFileProvider).
 */
public interface Producer {
    Object invoke();
}
