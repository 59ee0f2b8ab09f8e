/*
 * Marker type with one shared DEFAULT instance; without an equals override, instances compare by
 * identity.
 */
package unnamed;

/**
 * The consent an event is logged under; DEFAULT when no stored consent is used.
 */
public final class ConsentState {
    public static final ConsentState DEFAULT = new ConsentState();
}
