package unnamed;

/**
 * Holds a listener and what goes with it (payload).
 */
public class ListenerBox {
    public Object listener;
    public Object payload;
}
