/*
 * content is held as Object and never changes after construction.
 */
package unnamed;

/**
 * Content received by a view (a paste or a drop), as a handle on the platform's ContentInfo.
 */
public final class ContentPayload {
    public final Object content;

    public ContentPayload(Object content) {
        this.content = content;
    }
}
