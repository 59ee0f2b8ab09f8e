/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * a byte string made of two halves.
 */
package unnamed;

/**
 * Bytes of left then right. A rope of depth d is balanced when it holds at least
 * MIN_LENGTHS[d] bytes (the Fibonacci numbers: each at least the sum of the two before).
 */
public final class RopeByteData extends ByteData {
    public static final int[] MIN_LENGTHS;

    static {
        java.util.ArrayList<Integer> lengths = new java.util.ArrayList<>();
        int a = 1;
        int b = 1;
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTHS = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTHS.length; i++) {
            MIN_LENGTHS[i] = lengths.get(i);
        }
    }

    public final ByteData left;
    public final ByteData right;
    public final int totalLength;
    public final int depth;

    public RopeByteData(ByteData left, ByteData right) {
        super(null);
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.depth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(ByteData data) {
        return data instanceof RopeByteData ? ((RopeByteData) data).depth : 0;
    }

    public static int minLengthByDepth(int depth) {
        return depth >= MIN_LENGTHS.length ? Integer.MAX_VALUE : MIN_LENGTHS[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLengthByDepth(depth);
    }
}
