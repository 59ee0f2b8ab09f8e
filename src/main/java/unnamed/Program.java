/*
 * Holds the instruction array a pattern compiler fills in, and threads lists of unfinished exits
 * through the instructions themselves. A list entry is an index times two, plus 1 for the arg
 * field or 0 for out. The value held in that field is the next entry, and 0 ends the list.
 */
package unnamed;

/**
 * A pattern program as the compiler builds it: its instructions (size of them used) and the
 * number of capture slots.
 */
public final class Program {
    public final byte kind;
    public Object instructions;
    public int size;
    public int captureCount;

    public Program(byte kind) {
        this.kind = kind;
    }

    /**
     * Points every exit on the patch list l at instruction target.
     */
    public void patch(int l, int target) {
        Instruction[] inst = (Instruction[]) instructions;
        // The next link is read before the field is overwritten, because the field itself holds
        // it. For example, l = 7 selects instruction 3's arg: the old arg becomes the next l, and
        // arg becomes target.
        while (l != 0) {
            Instruction i = inst[l >> 1];
            if ((l & 1) == 0) {
                l = i.out;
                i.out = target;
            } else {
                l = i.arg;
                i.arg = target;
            }
        }
    }

    /**
     * Joins the patch list l2 to the end of l1 and returns the joined list.
     */
    public int append(int l1, int l2) {
        // An empty list (0) on either side makes the other list the result unchanged.
        if (l1 == 0) {
            return l2;
        }
        if (l2 == 0) {
            return l1;
        }
        Instruction[] inst = (Instruction[]) instructions;
        int last = l1;
        while (true) {
            Instruction i = inst[last >> 1];
            int next = (last & 1) == 0 ? i.out : i.arg;
            if (next == 0) {
                break;
            }
            last = next;
        }
        Instruction i = inst[last >> 1];
        // The last link's field holds 0; storing l2 there chains l2 after l1, which stays the
        // head.
        if ((last & 1) == 0) {
            i.out = l2;
        } else {
            i.arg = l2;
        }
        return l1;
    }
}
