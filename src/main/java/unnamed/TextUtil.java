package unnamed;

/**
 * The same string helpers as IndexListBuilder, under the name the media code uses.
 */
public abstract class TextUtil extends IndexListBuilder {
}
