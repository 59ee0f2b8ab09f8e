/*
 * One callback taking the connected client and the task source, both untyped.
 */
package unnamed;

/**
 * A call to a remote service made once its client is connected: the client and the task source
 * the answer completes.
 */
public interface RemoteServiceCall {
    void accept(Object client, Object taskSource);
}
