/*
 * Keeps a state object and a selected position; selectPosition also writes the position to the
 * state's step when the state is a GameState, so the two stay equal.
 */
package unnamed;

/**
 * Holds a flow's state and the position it shows.
 */
public class StateHolder {
    public Object state;
    public int position;

    public StateHolder(Object state) {
        this.state = state;
    }

    public void selectPosition(int position) {
        this.position = position;
        if (state instanceof GameState) {
            ((GameState) state).step = position;
        }
    }
}
