/*
 * Single-method sink for one string value.
 */
package unnamed;

/**
 * Takes a text value.
 */
public interface TextValueSetter {
    void setValue(String value);
}
