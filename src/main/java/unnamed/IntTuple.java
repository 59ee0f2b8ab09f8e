/*
 * Holds ints in a backing array whose first length slots form the tuple, and get, equals, hashCode
 * and toString read only those. The of method always puts a 0 ahead of its arguments, so of(4, 7)
 * stores [0, 4, 7] with length 3 and get(1) returns 4. writeReplace trims any unused tail before
 * serialization, and readResolve swaps an empty result for EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class IntTuple implements Serializable {
    public static final IntTuple EMPTY;
    public final int[] elements;
    public final int length;

    public static IntTuple of(int... iArr) {
        // Capped one below Integer.MAX_VALUE because the array gets one extra slot.
        Checks.checkArgument("the total number of elements must fit in an int", iArr.length <= 2147483646);
        int[] iArr2 = new int[iArr.length + 1];
        iArr2[0] = 0;
        System.arraycopy(iArr, 0, iArr2, 1, iArr.length);
        return new IntTuple(iArr2, iArr2.length);
    }

    public final int get(int i) {
        // Bounds are checked against length, so slots beyond it stay unreachable.
        Checks.checkElementIndex(i, length);
        return elements[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntTuple) {
            IntTuple other = (IntTuple) obj;
            if (other.length == length) {
                for (int i = 0; i < length; i++) {
                    if (get(i) != other.get(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < length; i2++) {
            // Hashes only the first length values, which matches equals, since both ignore any
            // spare capacity in the backing array.
            i = (i * 31) + Integer.hashCode(elements[i2]);
        }
        return i;
    }

    public Object readResolve() {
        return length == 0 ? EMPTY : this;
    }

    @Override
    public final String toString() {
        if (length == 0) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder(length * 5);
        sb.append('[');
        sb.append(elements[0]);
        for (int i = 1; i < length; i++) {
            sb.append(", ");
            sb.append(elements[i]);
        }
        sb.append(']');
        return sb.toString();
    }

    public Object writeReplace() {
        // Example: an 8-slot array with length 3 is written as a fresh 3-slot copy.
        return length < elements.length ? new IntTuple(Arrays.copyOfRange(elements, 0, length), length) : this;
    }

    public IntTuple(int[] iArr, int i) {
        this.elements = iArr;
        this.length = i;
    }

    static {
        int[] iArr = new int[0];
        EMPTY = new IntTuple(iArr, 0);
    }
}
