// Stand-in for Firestore's Scheduler (obfuscated members): start begins its periodic work.
package unnamed;

public interface FirestoreScheduler {
    void start();
}
