/*
 * Stand-in for the obfuscated colour ids (the R.color of a resource module, q8.d_2) that
 * RoundedImageViewTop reads: each points at a colour of the app's resources.
 */
package q8;

import com.norvotix.indonesian.R;

public final class d_2 {
    public static final int G0 = R.color.rounded_image_stroke;
    public static final int F0 = R.color.rounded_image_background;
    public static final int K0 = R.color.rounded_image_fill_4;
    public static final int h = R.color.rounded_image_overlay_3;
    public static final int L0 = R.color.rounded_image_overlay_4;
    public static final int J = R.color.rounded_image_stroke_1;
    public static final int h0 = R.color.rounded_image_stroke_2;
    public static final int i = R.color.rounded_image_stroke_3;
    public static final int M0 = R.color.rounded_image_stroke_4;
}
