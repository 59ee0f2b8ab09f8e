/*
 * Makes a ValueProvider when asked.
 */
package unnamed;

public interface ProviderFactory {
    ValueProvider createProvider();
}
