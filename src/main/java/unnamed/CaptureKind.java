/*
 * Lists the use cases a camera session can serve, one constant each.
 */
package unnamed;

/**
 * What a camera use case captures.
 */
public enum CaptureKind {
    IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING
}
