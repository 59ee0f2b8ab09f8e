/*
 * Handles a failed tutorial lookup by building a reference to tutorials/android/16.json from root
 * and attaching a MetadataSuccessHandler of kind 2 to the task that reference gives. Success then
 * syncs that file under the name "16". The stored reference and kind do not change this path, so
 * every failure takes the same fallback.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 4: the language has no tutorial file, so the default language's one (16, which
 * TutorialLoader reads in its place) is fetched.
 */
public final class MetadataFailureHandler implements OnFailureListener {
    public final TutorialLoader loader;
    public final StorageRef root;
    public final Context context;
    public final StorageRef reference;
    public final byte kind;

    public MetadataFailureHandler(TutorialLoader loader, StorageRef root, Context context, StorageRef reference, byte kind) {
        this.loader = loader;
        this.root = root;
        this.context = context;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        StorageRef fallback = root.a("tutorials/android/16.json");
        fallback.k().addOnSuccessListener(new MetadataSuccessHandler(loader, context, fallback, (byte) 2));
    }
}
