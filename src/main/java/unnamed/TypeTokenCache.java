/*
 * Holds a TypeMap cache and an atomic reference slot, plus a shared EMPTY TypeInfo that describes
 * Object with a single Object binding.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeTokenCache {
    public static final TypeInfo EMPTY = new TypeInfo(Object.class, Object.class, Object.class, Collections.singletonList(new BindingEntry(Object.class, Object.class, Object.class, Collections.emptyList(), new Resolver((byte) 3), null)), null);
    public final TypeMap cache = new TypeMap(0);
    public final AtomicReference cached = new AtomicReference();
}
