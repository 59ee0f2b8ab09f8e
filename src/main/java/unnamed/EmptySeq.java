/*
 * One shared instance wraps the JDK's empty list, and the private constructor keeps it the only
 * one.
 */
package unnamed;

/**
 * The empty immutable list.
 */
public final class EmptySeq extends ImmutableSeq {
    public static final EmptySeq INSTANCE = new EmptySeq();

    private EmptySeq() {
        super(java.util.Collections.emptyList());
    }
}
