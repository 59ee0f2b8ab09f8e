/*
 * Stand-in for a Firebase Messaging value class (com.google.firebase.messaging), which no
 * registry serves, with the obfuscated member names the code uses: the Firelog event type of a
 * message (a) and whether Firelog is on (b, 1 on).
 */
package unnamed;

public final class FirelogSettings {
    public final String a;
    public final int b;

    public FirelogSettings(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
