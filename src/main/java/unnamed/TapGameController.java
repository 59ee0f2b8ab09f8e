/*
 * Holds a tapping game's mutable state, autoplay flag and sound player as public fields; setState
 * only stores the number it is given.
 */
package unnamed;

/**
 * A game played by tapping: its state (1 the user took over) and the player of its sounds, which
 * plays on its own while autoPlay is on.
 */
public class TapGameController {
    public int state;
    public boolean autoPlay = true;
    public SeekablePlayer player;

    public void setState(int state) {
        this.state = state;
    }
}
