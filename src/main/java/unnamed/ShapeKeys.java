/*
 * Holds two FieldNames sets: six keys for a single shape entry and one key for the shapes list.
 */
package unnamed;

public abstract class ShapeKeys {
    public static final FieldNames SHAPE_FIELD_KEYS = FieldNames.of("ch", "size", "w", "style", "fFamily", "data");
    public static final FieldNames SHAPES_KEYS = FieldNames.of("shapes");
}
