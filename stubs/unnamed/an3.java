// Stand-in for ExoPlayer's Assertions (obfuscated name): y is checkNotNull.
package unnamed;

public final class an3 {
    public static <T> T y(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
