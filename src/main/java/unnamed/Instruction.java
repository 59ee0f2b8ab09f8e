/*
 * A plain mutable record with no logic. out and arg hold indexes or values as op dictates, and
 * runes stays null unless assigned.
 */
package unnamed;

/**
 * One instruction of a pattern program: 1 alternation, 3 capture, 4 empty-width assertion,
 * 7 no-op, 8 to 11 rune matches. out is the next instruction; arg the other branch, the capture
 * slot, the assertion flags or the fold flag.
 */
public final class Instruction {
    public byte op;
    public int out;
    public int arg;
    public int[] runes;
}
