/*
 * An immutable pair set once in the constructor; both fields are untyped, so readers must cast
 * them.
 */
package unnamed;

/**
 * What a sync reads its settings from: the app's context and its credentials.
 */
public final class Display {
    public final Object context;
    public final Object credentials;

    public Display(Object context, Object credentials) {
        this.context = context;
        this.credentials = credentials;
    }
}
