/*
 * Three states; a session starts in Initial.
 */
package unnamed;

/**
 * States of a StreamSession that StreamStateTask moves between.
 */
public enum StreamState {
    Initial,
    Backoff,
    Healthy
}
