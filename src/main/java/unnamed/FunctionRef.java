/*
 * Stores five final values given at construction, for subclasses that stand for one function
 * reference; arity is the number of parameters the function takes.
 */
package unnamed;

/**
 * A reference to a named function of a class (Kotlin's FunctionReferenceImpl): its arity, owner,
 * name, JVM signature and flags.
 */
public abstract class FunctionRef {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }
}
