/*
 * Stand-in for RxJava's Exceptions (io.reactivex.exceptions): a throws a fatal error (one the VM
 * can't go on after) on, and lets the others be handled.
 */
package unnamed;

public final class RxErrors {
    private RxErrors() {
    }

    public static void a(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        // ThreadDeath is not rethrown here, though RxJava's throwIfFatal rethrows it too.
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
