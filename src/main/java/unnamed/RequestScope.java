/*
 * A one-value enum that RequestControl.setParameters takes to say how long the new values last.
 */
package unnamed;

/**
 * How long request parameters stay: DEFAULT until they are changed again.
 */
public enum RequestScope {
    DEFAULT
}
