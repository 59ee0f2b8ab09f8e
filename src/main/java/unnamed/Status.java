/*
 * Holds a fixed code and description. isOk is true only for code 0, and OK is one shared instance
 * with a null description. toString prints both fields and shows null when there is no
 * description.
 */
package unnamed;

/**
 * The outcome of an operation: a code, 0 meaning OK, and an optional description.
 */
public final class Status {
    public static final Status OK = new Status(0, null);

    public final int code;
    public final String description;

    public Status(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public final boolean isOk() {
        return this.code == 0;
    }

    @Override
    public final String toString() {
        return "Status{code=" + this.code + ", description=" + this.description + "}";
    }
}
