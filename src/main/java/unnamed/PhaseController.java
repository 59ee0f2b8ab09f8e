/*
 * phase starts at 0; setPhase only stores the new value, with no checks.
 */
package unnamed;

/**
 * A screen that goes through phases; setPhase moves it to one.
 */
public class PhaseController extends BaseFragment {
    public int phase;

    public void setPhase(int phase) {
        this.phase = phase;
    }
}
