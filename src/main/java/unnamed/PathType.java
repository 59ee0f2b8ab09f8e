/*
 * Five constants naming the kinds of path this code distinguishes.
 */
package unnamed;

public enum PathType {
    COLLECTION,
    COLLECTION_GROUP,
    DATABASE,
    DOCUMENTS,
    UNKNOWN;
}
