/*
 * Both references are untyped public fields that callers set and read directly.
 */
package unnamed;

/**
 * Takes the picks of a list: the screen that shows it (fragment) and its adapter.
 */
public class SelectionHandler {
    public Object fragment;
    public Object adapter;
}
