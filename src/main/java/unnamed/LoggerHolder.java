/*
 * One ChainLogger, made when the class loads, over a backend of a fixed name.
 */
package unnamed;

/**
 * The app's logger of chained statements (DispatchTask2's default kind logs through it).
 */
public final class LoggerHolder {
    public static final ChainLogger LOGGER = new ChainLogger(new LoggerBackend("com.norvotix.indonesian"));
}
