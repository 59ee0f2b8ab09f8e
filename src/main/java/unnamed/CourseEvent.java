/*
 * An immutable message saying which app of a course changed and with what numeric type code; both
 * fields are fixed at construction.
 */
package unnamed;

/**
 * Something happened to a course's app (2 words, 3 phrases); type 101: its game progress was
 * reset.
 */
public final class CourseEvent {
    public final int appId;
    public final int type;

    public CourseEvent(int appId, int type) {
        this.appId = appId;
        this.type = type;
    }
}
