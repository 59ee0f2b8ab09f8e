/*
 * Stand-in for androidx core's ContextCompat under the obfuscated name the code uses (u1.a_2):
 * getColor is the library's own.
 */
package u1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
