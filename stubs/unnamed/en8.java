/*
 * Stand-in for the flag registry of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves, under the obfuscated name the code
 * uses: c is the factory of the measurement flags.
 */
package unnamed;

public final class en8 {
    public static final uv7 c = new uv7();
}
