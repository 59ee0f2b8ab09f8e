/*
 * Stand-in for Firebase Storage's StorageMetadata (com.google.firebase.storage), which no
 * registry serves, under the obfuscated name the code uses: a() is when the object was last
 * updated, in milliseconds.
 */
package unnamed;

public final class zu6 {
    public final long updatedMillis;

    public zu6(long updatedMillis) {
        this.updatedMillis = updatedMillis;
    }

    public long a() {
        return updatedMillis;
    }
}
