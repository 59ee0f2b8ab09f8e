/*
 * A single untyped field that any holder may read or replace.
 */
package unnamed;

/**
 * Hands an object on to those that act for it: the sign-in requests' headers (a Map), a
 * pager's host pager.
 */
public class SharedDelegate {
    public Object host;
}
