/*
 * androidx's NotificationManagerCompat under the obfuscated name the code uses: a is the
 * system's NotificationManager.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class yz4 {
    public final NotificationManager a;

    public yz4(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
