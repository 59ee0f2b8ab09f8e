/*
 * An immutable pair of a course id and its display name, kept as given; nothing here checks either
 * value.
 */
package unnamed;

/**
 * One of the app's languages (a course): its id and its name in the user's language.
 */
public final class LanguageInfo {
    public final int courseId;
    public final String name;

    public LanguageInfo(int courseId, String name) {
        this.courseId = courseId;
        this.name = name;
    }
}
