/*
 * A BaseError built from a name alone, with fixed remaining arguments.
 */
package unnamed;

public final class NamedError extends BaseError {
    public NamedError(String name) {
        super(name, null, false, 1);
    }
}
