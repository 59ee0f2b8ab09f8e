/*
 * A Logger2 subclass with its own shared instance, separate from Logger2's, and a log that fills
 * in the tag Logger.
 */
package unnamed;

/**
 * The same logger as Logger2, under the name most of the app uses.
 */
public class Logger3 extends Logger2 {
    public static Logger3 instance;

    public static synchronized Logger3 getInstance() {
        if (instance == null) {
            instance = new Logger3();
        }
        return instance;
    }

    public static Logger3 get() {
        return getInstance();
    }

    /**
     * A debug line under the app's tag.
     */
    public void log(String message) {
        log("Logger", message);
    }
}
