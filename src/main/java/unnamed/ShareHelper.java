/*
 * Builds a plain-text send intent that carries the link and starts a chooser for it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a link through the apps the user picks.
 */
public class ShareHelper {
    public void share(Context context, String link) {
        // A null context or link makes this do nothing.
        if (context == null || link == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or Android refuses to start it.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
