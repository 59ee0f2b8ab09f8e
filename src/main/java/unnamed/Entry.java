/*
 * An immutable pair of a course id and a level id, fixed at construction.
 */
package unnamed;

/**
 * A row of a list of levels: the course and the level of it.
 */
public final class Entry {
    public final int courseId;
    public final int levelId;

    public Entry(int courseId, int levelId) {
        this.courseId = courseId;
        this.levelId = levelId;
    }
}
