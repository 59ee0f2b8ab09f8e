/*
 * Single method that takes a request and the resolver used to locate its sound.
 */
package unnamed;

/**
 * Plays a requested sound, found through the resolver.
 */
public interface MediaHandler {
    void handle(MediaRequest request, MediaResolver resolver);
}
