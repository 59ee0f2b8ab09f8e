package unnamed;

/**
 * An app activity that hosts fragments: the type that screens and adapters take as their activity.
 */
public class Activity2 extends ez2 {
}
