/*
 * An immutable pair of title and subtitle strings, both fixed at construction.
 */
package unnamed;

/**
 * A lesson as its screens title it.
 */
public class LessonInfo {
    public final String title;
    public final String subtitle;

    public LessonInfo(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
