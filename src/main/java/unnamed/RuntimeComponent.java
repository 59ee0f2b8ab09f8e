/*
 * Guards a one-time setup with a flag: initialize succeeds once and throws on every later call.
 */
package unnamed;

/**
 * A part of the measurement runtime; usable once initialized.
 */
public class RuntimeComponent {
    public final Object runtime;
    public boolean initialized;

    // The runtime, under the name the merged classes read it by.
    public final Object host;

    public RuntimeComponent(Object runtime) {
        this.runtime = runtime;
        this.host = runtime;
    }

    public void initialize() {
        // A second call fails before the flag is touched, so the flag stays true.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }
}
