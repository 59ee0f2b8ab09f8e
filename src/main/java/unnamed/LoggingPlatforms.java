/*
 * Picks the process-wide LoggingPlatform once, during class initialisation:
 * DefaultPlatform.INSTANCE if that class loads and the value is not null, otherwise the first of
 * the first three LoggingPlatform.CLASS_NAMES that can be built through a public no-argument
 * constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggingPlatforms {

    public static final LoggingPlatform PLATFORM;

    static {
        LoggingPlatform loggingPlatform;
        try {
            loggingPlatform = DefaultPlatform.INSTANCE;
        } catch (NoClassDefFoundError e) {
            loggingPlatform = null;
        }

        if (loggingPlatform == null) {
            StringBuilder sb = new StringBuilder();
            int i = 3;
            loggingPlatform = null;
            for (int i2 = 0; i2 < i; i2++) {
                String str = LoggingPlatform.CLASS_NAMES[i2];
                try {
                    loggingPlatform = (LoggingPlatform) Class.forName(str).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable th) {
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    if (th instanceof InvocationTargetException) {
                        // Unwraps the exception thrown inside the constructor so the message shows
                        // the real cause, not the reflection wrapper.
                        th = th.getCause();
                    }
                    sb.append(th);
                }
            }

            if (loggingPlatform == null) {
                // Thrown from the static initialiser, so using this class fails, and the message
                // lists each name tried with its error.
                throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
            }
        }
        PLATFORM = loggingPlatform;
    }
}
