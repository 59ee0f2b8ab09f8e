/*
 * A holder of one untyped target reference, with no behaviour.
 */
package unnamed;

/**
 * A list's presenter of picks (ReviewAdapter.presenter): target is the SelectionHandler told of them.
 */
public class SelectionCallback {
    public Object target;
}
