/*
 * Holds a class name and parameter types so that the lookup can run later, when the extension is
 * needed.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Finds the constructor of an extension's extractor by its class name (the extension may not be
 * in the app: ClassNotFoundException).
 */
public final class ExtensionLoader {
    public final String className;
    public final Class[] parameterTypes;

    public ExtensionLoader(String className, Class... parameterTypes) {
        this.className = className;
        this.parameterTypes = parameterTypes;
    }

    public Constructor loadConstructor() throws ClassNotFoundException, NoSuchMethodException {
        // asSubclass throws ClassCastException if the class does not implement Extractor, and
        // getConstructor finds public constructors only.
        return Class.forName(className).asSubclass(Extractor.class).getConstructor(parameterTypes);
    }
}
