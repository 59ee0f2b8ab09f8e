/*
 * Exposes a single integer code through getCode.
 */
package unnamed;

/**
 * Something that carries a numeric code.
 */
public interface CodeHolder {
    int getCode();
}
