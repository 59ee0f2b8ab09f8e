/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * the store's source of random values.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomSource {
    public static final SecureRandom RANDOM = new SecureRandom();

    private RandomSource() {
    }
}
