/*
 * Implementations report both ratio bounds and return a PendingResult for each change made through
 * a RequestControl.
 */
package unnamed;

/**
 * The zoom ratios a camera allows.
 */
public interface ZoomRange {
    float getMaxZoom();

    float getMinZoom();

    // Takes the zoom settings off the camera's requests.
    PendingResult clearZoom(RequestControl control);

    // Sets the zoom ratio back to 1.
    PendingResult resetZoom(RequestControl control);
}
