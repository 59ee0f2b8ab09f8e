/*
 * Stand-in for the Realtime Database's DataSnapshot under its obfuscated name: h is child, u is
 * getValue. RemoteSnapshot is one.
 */
package unnamed;

public interface qh5 {
    qh5 h(String path);

    Object u();
}
