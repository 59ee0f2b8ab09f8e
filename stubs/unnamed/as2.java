/*
 * Stand-in for Firebase Storage (com.google.firebase.storage.FirebaseStorage), which no registry
 * serves, under the obfuscated name the code uses. The bucket is a directory on this machine
 * (root: the system property "storage.root", else app-storage in the temporary directory); each
 * object is the file at its path there.
 */
package unnamed;

import java.io.File;

public final class as2 {
    public static as2 instance;

    public final File root;
    // The app the storage belongs to.
    public final RemoteApp app = RemoteApp.getDefault();

    public as2(File root) {
        this.root = root;
    }

    public static synchronized as2 c() {
        if (instance == null) {
            instance = new as2(new File(System.getProperty("storage.root", new File(System.getProperty("java.io.tmpdir"), "app-storage").getPath())));
        }
        return instance;
    }

    /**
     * The bucket's root reference.
     */
    public cv6 e() {
        return new cv6(this, "");
    }
}
