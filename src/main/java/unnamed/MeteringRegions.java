/*
 * Shares a one-element array holding a zero-sized MeteringRectangle at the origin with weight 0.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

/** Contains default metering regions. */
public abstract class MeteringRegions {
  public static final MeteringRectangle[] DEFAULT_REGIONS =
          new MeteringRectangle[]{
                  new MeteringRectangle(0, 0, 0, 0, 0),
          };
}
