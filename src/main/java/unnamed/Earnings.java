/*
 * Holds one immutable row: a course id, an app id and the number of bees for that pair. All three
 * are set once by the constructor.
 */
package unnamed;

/**
 * The bees earned in one app of one course (a row of earnings).
 */
public final class Earnings {
    public final int courseId;
    public final int appId;
    public final int bees;

    public Earnings(int courseId, int appId, int bees) {
        this.courseId = courseId;
        this.appId = appId;
        this.bees = bees;
    }
}
