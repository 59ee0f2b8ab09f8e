/*
 * register returns the factory, so calls chain: register(A.class, a).register(B.class, b).
 */
package unnamed;

/**
 * Where the encoders of types are registered (TypeAdapterRegistry); register returns the factory
 * so registrations chain.
 */
public interface TypeAdapterFactory {
    TypeAdapterFactory register(Class type, BiConsumer adapter);
}
