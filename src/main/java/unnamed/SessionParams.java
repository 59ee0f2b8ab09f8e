/*
 * Bundles everything needed to open a sync connection as an immutable set. Every field is final
 * and is set once by the constructor, in the order clock, the two bindings, handle, auth header,
 * token and cache directory.
 */
package unnamed;

/**
 * What a sync connection is opened with: its clock, its two run-loop bindings, the token its
 * listeners use, the auth header, the sign-in token and the directory of its SSL cache.
 */
public final class SessionParams {
    public final Clock clock;
    public final Binding contextBinding;
    public final Binding challengeBinding;
    public final Handle handle;
    public final String authHeader;
    public final String token;
    public final String cacheDir;

    public SessionParams(Clock clock, Binding contextBinding, Binding challengeBinding, Handle handle, String authHeader, String token, String cacheDir) {
        this.clock = clock;
        this.contextBinding = contextBinding;
        this.challengeBinding = challengeBinding;
        this.handle = handle;
        this.authHeader = authHeader;
        this.token = token;
        this.cacheDir = cacheDir;
    }
}
