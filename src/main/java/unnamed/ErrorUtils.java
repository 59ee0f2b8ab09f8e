/*
 * Rethrows virtual-machine errors, ThreadDeath and linkage errors and returns for any other error,
 * so a caller can handle the rest after calling it.
 */
package unnamed;

/**
 * Lets errors no code can recover from through.
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof ThreadDeath) {
            throw (ThreadDeath) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
