/*
 * Static pass-throughs to Android platform APIs for credentials, activity options and audio
 * tracks. Each forwards its arguments unchanged to a single framework call and adds no checks of
 * its own, and noOp has an empty body.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.credentials.ClearCredentialStateRequest;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class AndroidApiHelper {
    public static ClearCredentialStateRequest createClearCredentialStateRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }

    public static void noOp() {
    }

    public static void setPendingIntentBackgroundActivityStartMode(ActivityOptions activityOptions, int mode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(mode);
    }

    public static void setContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }
}
