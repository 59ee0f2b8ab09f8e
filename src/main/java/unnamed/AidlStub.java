/*
 * Abstract Binder that also declares ServiceInterface, leaving that interface's methods to
 * subclasses.
 */
package unnamed;

import android.os.Binder;

public abstract class AidlStub extends Binder implements ServiceInterface {
    public static final int transactionCode = 0;
}
