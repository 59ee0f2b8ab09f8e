/*
 * Each subclass supplies the name the flag is read under; the base class holds no value of its
 * own.
 */
package unnamed;

/**
 * A configuration flag, read under the name its subclass returns.
 */
public abstract class ConfigFlag {
    public abstract String getConfigName();
}
