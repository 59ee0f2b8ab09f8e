/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage), which no
 * registry serves, under the obfuscated name the code uses: an object of the bucket (see as2).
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

public final class cv6 {
    public final as2 storage;
    public final String path;

    public cv6(as2 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public cv6 a(String child) {
        return new cv6(storage, path.isEmpty() ? child : path + "/" + child);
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
    public Task<zu6> k() {
        File file = file();
        if (!file.isFile()) {
            return com.google.android.gms.tasks.Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return com.google.android.gms.tasks.Tasks.forResult(new zu6(file.lastModified()));
    }

    /**
     * Copies the object into destination in the background; the task's listeners are told on
     * the main thread.
     */
    public iv6 g(File destination) {
        iv6 task = new iv6();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                Files.copy(file().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
                main.post(() -> task.b.deliver(task));
            } catch (Exception e) {
                main.post(() -> task.c.deliver(e));
            }
        }).start();
        return task;
    }
}
