/*
 * Stand-in for where a Realtime Database read takes its data from, which no registry serves:
 * DEFAULT reads what the database holds now.
 */
package unnamed;

public enum Mode {
    DEFAULT
}
