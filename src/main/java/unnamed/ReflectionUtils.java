/*
 * Static helpers: one AccessChecker shared by all callers, and two builders of error message text.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers of the JSON reader: the access checker and the texts of its errors.
 */
public final class ReflectionUtils {
    public static final AccessChecker accessChecker = new AccessChecker();

    /**
     * Declaring class, "#", simple name and parameter types, e.g. "a.B#B(int, java.lang.String)".
     */
    public static String describeConstructor(Constructor constructor) {
        // The simple class name stands in for the constructor's name, so a nested class
        // a.Outer$Inner gives "a.Outer$Inner#Inner(".
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName())
                .append('#').append(constructor.getDeclaringClass().getSimpleName()).append('(');
        Class[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) {
                text.append(", ");
            }
            // getName gives binary names, so an int[] parameter prints as "[I"; a no-argument
            // constructor ends in "()".
            text.append(parameters[i].getName());
        }
        return text.append(')').toString();
    }

    /**
     * A pointer to the troubleshooting guide for a member the module system keeps closed.
     */
    public static String troubleshootingSuffix(Exception error) {
        // Compared by exact class name rather than instanceof, so this also runs where that class
        // does not exist; subclasses get no suffix.
        if (error.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")) {
            return "\nSee https://github.com/google/gson/blob/main/Troubleshooting.md#reflection-inaccessible";
        }
        // Any other exception adds nothing.
        return "";
    }
}
