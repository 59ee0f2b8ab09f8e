/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage), which no
 * registry serves, with the obfuscated member names the code uses: an object of the bucket (see CloudStorage).
 * a = child, k = getMetadata, g = getFile.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class StorageRef {
    public final CloudStorage storage;
    public final String path;

    public StorageRef(CloudStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageRef a(String child) {
        return new StorageRef(storage, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Where the object is: its file in the bucket's directory.
     */
    public android.net.Uri location() {
        return android.net.Uri.fromFile(file());
    }

    public File file() {
        return new File(storage.root, path);
    }

    /**
     * The object's metadata; fails when there is no such object.
     */
    public Task<StorageFileMetadata> k() {
        File file = file();
        if (!file.isFile()) {
            // Fails with a FileNotFoundException, where Firebase Storage fails with a
            // StorageException whose code is object-not-found.
            return com.google.android.gms.tasks.Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return com.google.android.gms.tasks.Tasks.forResult(new StorageFileMetadata(file.lastModified()));
    }

    /**
     * Copies the object into destination in the background; the task's listeners are told on
     * the main thread.
     */
    public FileDownloadTask g(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Files.copy(file().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> task.b.deliver(task));
            } catch (Exception e) {
                // The failure passed on is the raw exception, not a StorageException as Firebase
                // Storage gives, and no progress is reported.
                main.post(() -> task.c.deliver(e));
            }
        }).start();
        return task;
    }
}
