/*
 * Immutable holder of three values handed on as one object. The fields are typed Object, so
 * whoever reads them must cast.
 */
package unnamed;

/**
 * Three values handed on together (a call's close arguments: status, result, metadata).
 */
public final class AnnotatedText {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public AnnotatedText(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
