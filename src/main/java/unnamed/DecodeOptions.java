/*
 * Read by the JSON decoder to learn a structure's kind and nullability, and to map between element
 * names and indices in both directions.
 */
package unnamed;

/**
 * Describes a decoded structure: its kind (0 class, 1 list, 2 map, 3 polymorphic) and elements.
 */
public interface DecodeOptions {
    int UNKNOWN_NAME = -3;

    int getKind();

    boolean isNullable();

    int getElementsCount();

    String getElementName(int index);

    /**
     * The index of the element of that name, UNKNOWN_NAME when there is none.
     */
    int getElementIndex(String name);
}
