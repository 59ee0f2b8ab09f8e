// Stand-in for the Realtime Database's DatabaseError (obfuscated members): a its code, c its message.
package unnamed;

public class RealtimeDatabaseError {
    public final int a;
    public final String c;

    public RealtimeDatabaseError(int a, String c) {
        this.a = a;
        this.c = c;
    }
}
