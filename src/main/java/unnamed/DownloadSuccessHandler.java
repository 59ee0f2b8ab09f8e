/*
 * onSuccess first stores updatedTime under the file's key in the video_tutorial_settings
 * preferences. Then, for any file but the tutorials list, it hands the waiting screen its view.
 * kind is stored but not read.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 1: a tutorial file came; its time is kept ("videoTutorialJsonTime_<file>") and a
 * tutorials screen waiting for it (the loader's PendingTutorialView) shows it.
 */
public final class DownloadSuccessHandler implements OnSuccessListener {
    public final TutorialLoader loader;
    public final Context context;
    public final String fileName;
    public final long updatedTime;
    public final byte kind;

    public DownloadSuccessHandler(TutorialLoader loader, Context context, String fileName, long updatedTime, byte kind) {
        this.loader = loader;
        this.context = context;
        this.fileName = fileName;
        this.updatedTime = updatedTime;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        SharedPreferences preferences = context.getSharedPreferences("video_tutorial_settings", 0);
        preferences.edit().putLong("videoTutorialJsonTime_" + fileName, updatedTime).apply();
        // The tutorials list itself, in any letter case, shows nothing, and neither does a loader
        // whose target is not a CallbackHolder.
        if (fileName.equalsIgnoreCase("tutorials") || !(loader.target instanceof CallbackHolder)) {
            return;
        }
        PendingTutorialView pending = (PendingTutorialView) ((CallbackHolder) loader.target).payload;
        if (pending != null) {
            TutorialsFragment fragment = (TutorialsFragment) pending.fragment;
            // A fragment that is no longer attached has a null context, so it is skipped and
            // nothing is shown in it.
            if (fragment.getContext() != null) {
                fragment.showContent((View) pending.view);
            }
        }
    }
}
