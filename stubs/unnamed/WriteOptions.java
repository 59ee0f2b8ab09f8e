/*
 * Stand-in for Firestore's SetOptions under the name the sync code gives it: MERGE keeps the
 * fields that a write leaves out.
 */
package unnamed;

public final class WriteOptions {
    public static final SetMode MERGE = SetMode.MERGE;
}
