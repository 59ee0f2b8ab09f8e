/*
 * Turns a tutorial file's metadata into a sync call. The kind picks the local file name, and
 * TutorialLoader.syncTutorialFile receives the context, the reference, the metadata and that name,
 * comparing against the device's copy to decide whether to fetch.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The metadata of a tutorial file came: the file is fetched when the device's copy is older
 * (TutorialLoader.syncTutorialFile). Kind 0: the language's file (saved under the language's
 * id), 1: the videos file ("tutorials"), 2: the default language's file ("16").
 */
public final class MetadataSuccessHandler implements OnSuccessListener<StorageFileMetadata> {
    public final TutorialLoader loader;
    public final Context context;
    public final StorageRef reference;
    public final byte kind;

    public MetadataSuccessHandler(TutorialLoader loader, Context context, StorageRef reference, byte kind) {
        this.loader = loader;
        this.context = context;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public void onSuccess(StorageFileMetadata metadata) {
        String fileName;
        // Kind 0 names the file after the current language id read from AppPreferences, so id 5
        // gives "5". Kind 1 gives "tutorials". Kind 2 and any other kind fall through to "16", the
        // default language's file.
        switch (kind) {
            case 0:
                fileName = String.valueOf(AppPreferences.getLanguageId(context));
                break;
            case 1:
                fileName = "tutorials";
                break;
            default:
                fileName = "16";
                break;
        }
        loader.syncTutorialFile(context, reference, metadata, fileName);
    }
}
