/*
 * Wraps a ResumableCall so it resumes at most once, whether by a result or by cancel, and disposes
 * the attached handle at that moment.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Suspended work that can be cancelled; the handle attached is let go when it ends.
 */
public class CancellableCall implements ResumableCall {
    public final ResumableCall delegate;
    public DisposeHandle handle;
    public boolean completed;

    public CancellableCall(ResumableCall delegate) {
        this.delegate = delegate;
    }

    public void attachHandle(DisposeHandle handle) {
        // A handle attached after completion is disposed at once, because nothing would release it
        // later.
        if (completed) {
            handle.dispose();
        } else {
            this.handle = handle;
        }
    }

    @Override
    public void resumeWith(Object result) {
        if (completed) {
            return;
        }
        // completed is set before the handle and the delegate run, so a resume or cancel triggered
        // from inside them is ignored.
        completed = true;
        if (handle != null) {
            handle.dispose();
        }
        delegate.resumeWith(result);
    }

    public boolean cancel(Throwable cause) {
        if (completed) {
            return false;
        }
        // A null cause becomes a CancellationException. For example, cancel(null) on a live call
        // resumes the delegate with that failure and returns true, and a second cancel returns
        // false.
        resumeWith(new FailureResult(cause != null ? cause : new CancellationException("cancelled")));
        return true;
    }
}
