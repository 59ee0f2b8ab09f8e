/*
 * Abstract request that carries a handler, a request code and extras. Subclasses report through
 * isAvailable whether they can run and do their work in execute with a response; handler and
 * activeHandler start as the same object.
 */
package unnamed;

import android.os.Bundle;

public abstract class BaseRequest {
    public final RequestHandler handler;
    public final RequestHandler activeHandler;
    public Boolean shouldProceed = Boolean.TRUE;
    public boolean finished = false;
    public final int requestCode;
    public final Bundle extras;

    public BaseRequest(RequestHandler handler, int requestCode, Bundle extras) {
        this.handler = handler;
        this.activeHandler = handler;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public abstract void execute(RequestResponse response);

    public abstract boolean isAvailable();
}
