/*
 * Stand-in for the Realtime Database's DataSnapshot with the obfuscated member names the code uses: h is child, u is
 * getValue. RemoteSnapshot is one.
 */
package unnamed;

public interface DatabaseSnapshot {
    DatabaseSnapshot h(String path);

    Object u();
}
