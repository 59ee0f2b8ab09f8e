/*
 * An immutable pair naming whose data and which course are read; both values are fixed at
 * construction.
 */
package unnamed;

/**
 * The learner whose statistics are shown: the user database and the course.
 */
public class Profile {
    public final String userDb;
    public final int courseId;

    public Profile(String userDb, int courseId) {
        this.userDb = userDb;
        this.courseId = courseId;
    }
}
