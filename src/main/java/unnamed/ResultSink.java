/*
 * ResultFuture with fail as another name for setException, and discard, which ignores owner and
 * returns result unchanged.
 */
package unnamed;

/**
 * Takes the outcome of work: complete with a value, or fail.
 */
public class ResultSink extends ResultFuture {
    public void fail(Throwable error) {
        setException(error);
    }

    /**
     * A result the caller does not use, handed back as it is.
     */
    public static Object discard(Object owner, Object result) {
        return result;
    }
}
