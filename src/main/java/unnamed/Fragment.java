/*
 * Holds a pattern piece's start and patch-list tail as mutable ints, so both can be changed after
 * construction; kind is fixed when the piece is built.
 */
package unnamed;

/**
 * A piece of a compiled pattern: the index of its first instruction, and its open exits as a
 * patch list (an instruction index shifted left once, the low bit picking out or arg).
 */
public final class Fragment {
    public final byte kind;
    public int start;
    public int tail;

    public Fragment(int start, int tail, byte kind) {
        this.kind = kind;
        this.start = start;
        this.tail = tail;
    }
}
