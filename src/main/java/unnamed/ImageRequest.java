/*
 * Pairs a captured ImageResult with the quality it is to be encoded at; both are fixed at
 * construction.
 */
package unnamed;

/**
 * An image to encode, with the JPEG quality asked for.
 */
public class ImageRequest {
    public final ImageResult imageResult;
    public final int jpegQuality;

    public ImageRequest(ImageResult imageResult, int jpegQuality) {
        this.imageResult = imageResult;
        this.jpegQuality = jpegQuality;
    }
}
