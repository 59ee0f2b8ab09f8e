/*
 * Stand-in for Firebase Storage's StorageMetadata (com.google.firebase.storage), which no
 * registry serves, with the obfuscated member names the code uses: a() is when the object was last
 * updated, in milliseconds.
 */
package unnamed;

public final class StorageFileMetadata {
    public final long updatedMillis;

    public StorageFileMetadata(long updatedMillis) {
        this.updatedMillis = updatedMillis;
    }

    public long a() {
        return updatedMillis;
    }
}
