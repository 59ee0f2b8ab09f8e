/*
 * A Runnable whose run always logs one fixed line, whatever its kind. A static factory reads the
 * maximum favourite name length from the app's integer resources into an InputLimits.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * Kind 19: told that the shields video of a popup is ready to play. getInputLimits gives the
 * limits of the names the user types (a favourites list).
 */
public final class AppCallbacks implements Runnable {
    public final byte kind;

    public AppCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger3.getInstance().log("PopupDialog", "shields video ready");
    }

    public static InputLimits getInputLimits(Context context) {
        return new InputLimits(context.getResources().getInteger(R.integer.favorite_name_max_length));
    }
}
