/*
 * A fragment that requests one permission with one request code. Both are public fields that can
 * be changed before asking.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * A screen that asks for a permission (notifications by default).
 */
public class PermissionHolder extends BaseFragment {
    public String permission = "android.permission.POST_NOTIFICATIONS";
    public int requestCode = 1;

    public void requestPermission(Activity activity) {
        // With no activity, the request is skipped and no answer will come.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
