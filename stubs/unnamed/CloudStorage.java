/*
 * Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), which no registry
 * serves, with the obfuscated member names the code uses. The bucket is a directory on this machine
 * (root: the system property "storage.root", else app-storage in the temporary directory); each
 * object is the file at its path there.
 */
package unnamed;

import java.io.File;

public final class CloudStorage {
    public static CloudStorage instance;

    public final File root;
    // The app the storage belongs to.
    public final RemoteApp app = RemoteApp.getDefault();

    public CloudStorage(File root) {
        this.root = root;
    }

    public static synchronized CloudStorage c() {
        if (instance == null) {
            instance = new CloudStorage(new File(System.getProperty("storage.root", new File(System.getProperty("java.io.tmpdir"), "app-storage").getPath())));
        }
        return instance;
    }

    /**
     * The bucket's root reference.
     */
    public StorageRef e() {
        return new StorageRef(this, "");
    }
}
