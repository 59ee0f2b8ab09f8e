/*
 * Wraps one mutable service reference, plus one static slot for the app's shared service that the
 * whole process sees and that stays null until assigned.
 */
package unnamed;

/**
 * Holds the service that a task works for.
 */
public class ServiceHolder {
    public Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }

    // The app's shared service (a ServiceType), once made.
    public static Object instance;
}
