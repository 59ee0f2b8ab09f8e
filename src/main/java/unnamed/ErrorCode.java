/*
 * Lists the status codes in number order, so a code's number is its ordinal: values()[5] is
 * NOT_FOUND, and inserting or moving a constant renumbers every later code.
 */
package unnamed;

/**
 * The status codes of a cloud function call, in the order of their numbers (OK is 0).
 */
public enum ErrorCode {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS,
    PERMISSION_DENIED, RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE,
    UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS, UNAUTHENTICATED;

    public static final MessageLogger logger = new MessageLogger("FirebaseFunctions");
}
