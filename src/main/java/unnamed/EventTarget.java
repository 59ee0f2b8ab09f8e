package unnamed;

/**
 * Where change events go.
 */
public class EventTarget {
}
