/*
 * Lists the camera use case kinds, with UNDEFINED for none of them.
 */
package unnamed;

/**
 * The kinds of camera use cases.
 */
public enum UseCaseType {
    PREVIEW, IMAGE_CAPTURE, IMAGE_ANALYSIS, VIDEO_CAPTURE, STREAM_SHARING, UNDEFINED
}
