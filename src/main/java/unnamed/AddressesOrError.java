/*
 * The result of a name lookup. isOk looks only at error, so an OK result may still hold a null or
 * empty address list.
 */
package unnamed;

import java.util.List;

/**
 * The addresses a name resolved to, or the error (non-null when it failed).
 */
public final class AddressesOrError {
    public final Object error;
    public final List addresses;

    public AddressesOrError(Object error, List addresses) {
        this.error = error;
        this.addresses = addresses;
    }

    public boolean isOk() {
        return error == null;
    }
}
