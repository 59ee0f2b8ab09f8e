/*
 * Immutable pair of an int code and its text description, both fixed at construction.
 */
package unnamed;

/**
 * How a call ended: a code (0 OK) and a description.
 */
public final class ResultStatus {
    public final int code;
    public final String description;

    public ResultStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
