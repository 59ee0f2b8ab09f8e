/*
 * Stand-in for a Firebase Messaging value class (com.google.firebase.messaging), which no
 * registry serves, under the obfuscated name the code uses: the Firelog event type of a
 * message (a) and whether Firelog is on (b, 1 on).
 */
package unnamed;

public final class jpa {
    public final String a;
    public final int b;

    public jpa(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
