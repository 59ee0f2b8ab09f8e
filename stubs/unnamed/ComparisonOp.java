/*
 * Stand-in for the operators of Firestore's query filters.
 */
package unnamed;

/**
 * Two operators only; Firestore's filter operators include others, such as LESS_THAN and IN.
 */
public enum ComparisonOp {
    EQUAL,
    GREATER_THAN
}
