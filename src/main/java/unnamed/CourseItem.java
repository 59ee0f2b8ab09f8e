/*
 * A store list row whose plan state is assigned after construction.
 */
package unnamed;

/**
 * A row of the store's list of courses: the course's plan.
 */
public final class CourseItem {
    public LevelState state;
}
