/*
 * Records a call's progress: markIntermediate appends a mark, and markDone appends one and sets
 * done, with the marks kept in call order. Intermediate results and errors each pair a handler
 * with a lock object of their own.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A remote call whose answers come in parts: each intermediate answer goes to
 * intermediateHandler, an error to errorHandler; marks lists how far the call got.
 */
public final class RpcCall {
    public final Object intermediateLock = new Object();
    public final Object errorLock = new Object();
    public IntermediateHandler intermediateHandler;
    public CallErrorHandler errorHandler;
    public final ArrayList<String> marks = new ArrayList<>();
    public boolean done;

    public void markIntermediate(String mark) {
        marks.add(mark);
    }

    public void markDone(String mark) {
        marks.add(mark);
        done = true;
    }
}
