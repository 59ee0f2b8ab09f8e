/*
 * One method receives the returned result as an untyped object.
 */
package unnamed;

/**
 * Told the result an activity started for a result came back with.
 */
public interface ActivityResultListener {
    void onResult(Object result);
}
