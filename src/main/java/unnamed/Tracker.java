package unnamed;

/**
 * Records named states, each from begin until the matching end.
 */
public abstract class Tracker {
    public abstract void begin(String name);

    public abstract void end(String name);
}
