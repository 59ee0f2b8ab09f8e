/*
 * Single-method untyped function; an implementation maps one value to another, possibly of a
 * different type.
 */
package unnamed;

/**
 * Maps one value to another (ServiceFactory, DelegatingCallback; TaggedHolder hands one to
 * MappingCollector). ValueMapper is the merged one-argument function class.
 */
public interface MapFunction {
    Object apply(Object value);
}
