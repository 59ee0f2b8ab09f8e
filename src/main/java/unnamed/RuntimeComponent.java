package unnamed;

/**
 * A part of the measurement runtime; usable once initialized.
 */
public class RuntimeComponent {
    public final Object runtime;
    public boolean initialized;

    public RuntimeComponent(Object runtime) {
        this.runtime = runtime;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
    }
}
