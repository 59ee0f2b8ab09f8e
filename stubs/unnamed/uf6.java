// Stand-in for Firestore's Scheduler (obfuscated name): start begins its periodic work.
package unnamed;

public interface uf6 {
    void start();
}
