/*
 * Exposes a single accessor, get, that returns the held image as an untyped value.
 */
package unnamed

/**
 * Stand-in for Glide's Resource (com.bumptech.glide.load.engine), under the name the code uses:
 * a decoded image the cache holds (get: a drawable).
 */
interface ImageResource {
    fun get(): Any
}
