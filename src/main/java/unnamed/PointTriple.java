/*
 * Holds three PointF references. The no-argument constructor creates three new points at (0,0);
 * the other constructor stores the given points as they are, so later changes to those points show
 * through.
 */
package unnamed;

import android.graphics.PointF;

public final class PointTriple {
    public final PointF pointA;
    public final PointF pointB;
    public final PointF pointC;

    public PointTriple(PointF pointA, PointF pointB, PointF pointC) {
        this.pointA = pointA;
        this.pointB = pointB;
        this.pointC = pointC;
    }

    public PointTriple() {
        this.pointA = new PointF();
        this.pointB = new PointF();
        this.pointC = new PointF();
    }

    @Override
    public final String toString() {
        return String.format("", this.pointC.x, this.pointC.y, this.pointA.x, this.pointA.y, this.pointB.x, this.pointB.y);

    }
}
