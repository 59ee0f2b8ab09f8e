/*
 * Immutable value holding a course id, which may be null, and its two colour strings, kept
 * unparsed.
 */
package unnamed;

/**
 * The colours of a course ("#RRGGBB"): its main colour and a darker one.
 */
public final class ColorScheme {
    public final Integer courseId;
    public final String color;
    public final String darkColor;

    public ColorScheme(Integer courseId, String color, String darkColor) {
        this.courseId = courseId;
        this.color = color;
        this.darkColor = darkColor;
    }
}
