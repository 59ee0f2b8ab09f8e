/*
 * A single no-argument redraw call with no result.
 */
package unnamed;

/**
 * Draws its view again (TaskRunner2 kind 5).
 */
public interface RenderController {
    void redraw();
}
