/*
 * Animates one entry, chosen by index, of a MorphingShapeDrawable's corner radii; changing it also
 * updates the bound MaterialButton's O0 from the radii and redraws both.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.button.MaterialButton;

public final class IconSizeProperty extends AnimatableFloatProperty {

    public final int index;

    public IconSizeProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(MorphingShapeDrawable drawable) {
        // Reads 0 while the drawable has no radii array.
        return drawable.cornerRadii == null ? 0f : drawable.cornerRadii[index];
    }

    @Override
    public final void setValue(MorphingShapeDrawable drawable, float value) {
        float[] iconCornerRadii = drawable.cornerRadii;
        // Nothing happens without an array or when the value is unchanged.
        if (iconCornerRadii != null && iconCornerRadii[index] != value) {
            iconCornerRadii[index] = value;
            ButtonBinding binding = drawable.buttonBinding;
            if (binding != null) {
                ShapeHelper shapeHelper = drawable.shapeHelper;
                float left;
                if (iconCornerRadii != null) {
                    // Half of entries 3 and 2 minus entries 1 and 0; e.g. radii {10,10,50,50} give
                    // (50+50-10-10)/2 = 40.
                    left = ((iconCornerRadii[3] + iconCornerRadii[2]) - iconCornerRadii[1] - iconCornerRadii[0]) / 2.0f;
                } else {
                    RectF bounds2 = drawable.getBoundsRect();
                    ShapeModel shapeModel = drawable.getShapeModel();
                    shapeHelper.getClass();
                    float bottomRight = shapeModel.bottomRight.getSize(bounds2);
                    left = (drawable.getShapeModel().bottomLeft.getSize(bounds2) + bottomRight - drawable.getShapeModel().topRight.getSize(bounds2) - drawable.getShapeModel().topLeft.getSize(bounds2)) / 2.0f;
                }
                MaterialButton button = (MaterialButton) binding.button;
                int[] states = MaterialButton.U0;
                // 11% of left, truncated: 40 gives 4; the button is relaid out and invalidated
                // only when this changes.
                int size = (int) (left * 0.11f);
                if (button.O0 != size) {
                    button.O0 = size;
                    button.t();
                    button.invalidate();
                }
            }
            drawable.invalidateSelf();
        }
    }
}
