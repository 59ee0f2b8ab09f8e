package unnamed;

/**
 * The zoom ratios a camera allows.
 */
public interface ZoomRange {
    float getMaxZoom();

    float getMinZoom();
}
