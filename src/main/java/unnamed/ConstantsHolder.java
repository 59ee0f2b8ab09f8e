package unnamed;

/**
 * The first field number of an encrypted keyset's message.
 */
public final class ConstantsHolder {
    public static final int MARKER = 2;

    private ConstantsHolder() {
    }
}
