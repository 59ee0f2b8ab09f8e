/*
 * Holds one value whose kind is set by type: 0 an AnimatedImageDrawable, 1 a byte array, 2 any
 * object, any other code a Bitmap; each method switches on type and casts value to match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

/**
 * Resource wrapping an animated drawable, a byte array, a bitmap or any other object.
 */
public final class DrawableResource implements ResourceHandle {
  public final Object value;
  public final byte type;

  /**
   * For an animated drawable the estimate is width × height × bytes per pixel × 2, e.g. 100×50 at
   * 4 bytes gives 40000; byte arrays report their length, other objects 1.
   */
  @Override
    public final int getSize() {
    int area;
      switch (this.type) {
          case 0:
              AnimatedImageDrawable drw = (AnimatedImageDrawable)this.value;
              area = drw.getIntrinsicWidth() * drw.getIntrinsicHeight();
              return BitmapSizeUtil.bytesPerPixel(Bitmap.Config.ARGB_8888) * area * 2;

          case 1:
              return ((byte[])this.value).length;

          case 2:
              return 1;

          default:
              return BitmapSizeUtil.byteSize((Bitmap)this.value);
      }
  }

  /**
   * Type 0 reports Drawable, not the concrete class; type 2 reports the runtime class of value.
   */
  @Override
  public final Class getResourceClass() {
      switch (this.type) {
          case 0:
              return Drawable.class;
          case 1:
              return byte[].class;

          case 2:
              return this.value.getClass();

          default:
              return Bitmap.class;
      }
  }

  @Override
  public final Object get() {
      switch (this.type) {
          case 0:
              AnimatedImageDrawable drawable = (AnimatedImageDrawable)this.value;
              return drawable;
          case 1:
              byte[] bytes = (byte[])this.value;
              return bytes;

          case 2:
              return this.value;

          default:
              Bitmap bitmap = (Bitmap)this.value;
              return bitmap;
      }
  }

  /**
   * Only the animated drawable is released, by stopping it and clearing its callbacks; other kinds
   * do nothing.
   */
  @Override
  public final void recycle() {
      switch (this.type) {
          case 0:
              AnimatedImageDrawable drawable = (AnimatedImageDrawable)this.value;
              drawable.stop();
              drawable.clearAnimationCallbacks();
              return;
      }
  }

  private final void clearCache() {
  }
  private final void clearState() {
  }
  private final void clearListeners() {
  }

    /**
     * The type code is not checked here, so an unknown code makes value be treated as a Bitmap.
     */
    public DrawableResource(Object obj, byte type) {
        this.type = type;
        this.value = obj;
    }

    public DrawableResource(Object obj) {
        this.type = 2;
        Guards.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }

    public DrawableResource(byte[] bArr) {
        this.type = 1;
        Guards.checkNotNull(bArr, "Argument must not be null");
        this.value = bArr;
    }
}
