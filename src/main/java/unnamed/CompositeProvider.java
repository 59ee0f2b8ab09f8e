/*
 * Supplier that reads its three providers on every get and returns their values as a fixed,
 * read-only three-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

/**
 * Gives a component made of the three parts of a module's configuration (context, settings,
 * options), as one list; kind tells which component of the module it is.
 */
public class CompositeProvider implements Supplier<Object> {
    public final LazyProvider first;
    public final LazyProvider second;
    public final ConfigProvider third;
    public final byte kind;

    public CompositeProvider(LazyProvider first, LazyProvider second, ConfigProvider third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The order is always first, second, third. Arrays.asList keeps null values, and the
        // unmodifiable wrapper blocks set as well as add.
        List<Object> parts = Arrays.asList(first.get(), second.get(), third.get());
        return Collections.unmodifiableList(parts);
    }
}
