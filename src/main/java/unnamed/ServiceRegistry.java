/*
 * A single instance serves the whole process and is made at class load. Its flag is an
 * AtomicBoolean that starts false, meaning not closed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The app's registry of services; closed once it was shut down.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final Object closed = new AtomicBoolean();
}
