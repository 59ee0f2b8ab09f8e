/*
 * Base class for camera use cases, holding their options.
 */
package unnamed;

/**
 * A camera use case: what it does with the camera's frames, as configured.
 */
public abstract class UseCase {
    public UseCaseOptions config;
}
