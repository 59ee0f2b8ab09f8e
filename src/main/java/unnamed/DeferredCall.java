/*
 * Plain pair of a target and a key; both stay mutable after construction.
 */
package unnamed;

/**
 * A call held back: the values go to target under key.
 */
public class DeferredCall {
    public Object target;
    public Object key;

    public DeferredCall(Object target, Object key) {
        this.target = target;
        this.key = key;
    }
}
