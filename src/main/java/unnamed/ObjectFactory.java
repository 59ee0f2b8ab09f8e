/*
 * Creates objects in one of three ways, chosen by the kind byte. Kind 18 calls a no-argument
 * constructor, and kind 19 allocates an instance through sun.misc.Unsafe without running any
 * constructor. Any other kind returns the stored target itself. target must match kind: a
 * Constructor for 18 and a Class for 19, or the cast in construct throws.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes instances; kind picks how. 18: through the class's own no-args constructor (target).
 * 19: without a constructor, for a class (target) that has none to call. 4: the registration
 * of a token holder (target) with its registry; making one gives the holder.
 */
public final class ObjectFactory implements InstanceFactory {
    public final Object target;
    public final byte kind;

    public ObjectFactory(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 18: {
                Constructor constructor = (Constructor) target;
                try {
                    return constructor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is unwrapped and kept as the cause, so
                    // callers see what the constructor threw rather than the reflection wrapper.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args", e.getTargetException());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Unexpected IllegalAccessException occurred (Gson 2.10.1).", e);
                }
            }
            case 19: {
                Class type = (Class) target;
                try {
                    // Unsafe is reached reflectively through its private static theUnsafe field.
                    // allocateInstance leaves every field at its default, since neither
                    // constructors nor field initializers run.
                    Class unsafeClass = Class.forName("sun.misc.Unsafe");
                    Field field = unsafeClass.getDeclaredField("theUnsafe");
                    field.setAccessible(true);
                    Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
                    return allocate.invoke(field.get(null), type);
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
                }
            }
            default:
                return target;
        }
    }
}
