/*
 * Immutable value of four pixel edges with field-by-field equality, so two snapshots can be
 * compared to detect a change.
 */
package unnamed;

import java.util.Objects;

/**
 * The system window insets a view got (px).
 */
public final class InsetsSnapshot {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsSnapshot(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof InsetsSnapshot)) {
            return false;
        }
        InsetsSnapshot insets = (InsetsSnapshot) other;
        return insets.left == left && insets.top == top && insets.right == right && insets.bottom == bottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal snapshots hash alike.
        return Objects.hash(left, top, right, bottom);
    }
}
