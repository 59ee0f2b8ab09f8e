/*
 * Wraps a non-null Source2 and forwards reading, timeout and closing to it, so subclasses can
 * override only what they change. toString shows the subclass name with the delegate in
 * parentheses, for example Foo(inner).
 */
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource implements Source2 {
    private final Source2 delegate;

    public DelegatingSource(Source2 delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    /**
     * Returns the same object as delegate().
     */
    public final Source2 _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        // close() declares no checked exception, so failures of the delegate are rethrown unchecked
        try {
            this.delegate.close();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Source2 delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        if (sink != null) {
            return this.delegate.read(sink, byteCount);
        }
        throw new NullPointerException();
    }

    @Override
    public IoTimeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append('(').append(this.delegate).append(')').toString();
    }

    /**
     * The cast to T is erased, so any throwable, checked or not, is rethrown as is without
     * wrapping. The RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
