/*
 * Fragment whose only state is a StateHolder wrapping a new GameState.
 */
package unnamed;

/**
 * The screen of an offer flow (its state in instance).
 */
public class MapFragment extends BaseFragment {
    public StateHolder instance = new StateHolder(new GameState());
}
