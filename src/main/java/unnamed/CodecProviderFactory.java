/*
 * Creates two providers: one for factories and one for codec factories.
 */
package unnamed;

/**
 * Makes the providers of its factories and of its codecs.
 */
public interface CodecProviderFactory {
    Provider createFactory();

    Provider createCodecFactory();
}
