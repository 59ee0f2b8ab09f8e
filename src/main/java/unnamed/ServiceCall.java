/*
 * One callback receives the bound client and the task source it must complete.
 */
package unnamed;

/**
 * A call to a bound service: the client, and the task source its answer completes.
 */
public interface ServiceCall {
    void accept(Object client, Object taskSource);
}
