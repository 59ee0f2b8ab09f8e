/*
 * Stand-in for the obfuscated integer ids (the R.integer of a resource module, q8.h_2) that
 * RoundedImageViewTop reads: its border width (c) and corner radius (b) in the app's resources.
 */
package q8;

import com.norvotix.indonesian.R;

public final class h_2 {
    public static final int b = R.integer.rounded_image_corner_radius;
    public static final int c = R.integer.rounded_image_border_width;
}
