/*
 * Adds nothing to ContextWrapper: every call goes through to the base context given at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a ContextHolder2 works on (a context that wraps another).
 */
public class ContextSource extends ContextWrapper {
    public ContextSource(Context base) {
        super(base);
    }
}
