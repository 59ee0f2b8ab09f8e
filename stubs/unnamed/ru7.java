/*
 * Stand-in for androidx core's ViewPropertyAnimatorListener under the obfuscated name the code
 * uses (ru7; the library served by the registry keeps it under its own name): a() the animation
 * was cancelled, b() it started, d() it ended.
 */
package unnamed;

public interface ru7 {
    void a();

    void b();

    void d();
}
