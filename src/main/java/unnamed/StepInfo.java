/*
 * Holds an id and a title, both set once by the constructor.
 */
package unnamed;

/**
 * A step of a survey: its id and title.
 */
public class StepInfo {
    public final int id;
    public final String title;

    public StepInfo(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
