package unnamed;

/**
 * A ViewRenderer's way to its controller.
 */
public final class ControllerRef {
    public Api controller;
}
