/*
 * Bundles a PlayerCore and its QueueHost so a listener reaches both through one object; both
 * fields are public and can be replaced.
 */
package unnamed;

/**
 * The media player as its listeners reach it: the player and the host of its request queue.
 */
public class StateHolder2 {
    public PlayerCore player;
    public QueueHost host;

    public StateHolder2(PlayerCore player, QueueHost host) {
        this.player = player;
        this.host = host;
    }
}
