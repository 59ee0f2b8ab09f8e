/*
 * Names a disconnection cause by a string tag for metrics.
 */
package unnamed;

/**
 * Why a connection went away, as a metrics label.
 */
public interface DisconnectError {
    String errorTag();
}
