// Stand-in for ExoPlayer's Assertions (obfuscated members): y is checkNotNull.
package unnamed;

public final class ExoPlayerAssertions {
    public static <T> T y(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
