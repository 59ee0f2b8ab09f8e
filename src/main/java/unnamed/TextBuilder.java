/*
 * concat seeds the builder with first and chains the other four appends. A null first throws, and
 * a null later part is appended as "null".
 */
package unnamed;

/**
 * String building of the phrase games' queries.
 */
public final class TextBuilder {
    /**
     * A builder that already holds the five parts in order, for the caller to go on.
     */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
