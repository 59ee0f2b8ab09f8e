/*
 * Pairs a window feature id with its menu. open starts false and menu starts null.
 */
package unnamed;

/**
 * A panel of an activity's window (featureId, e.g. the options menu's) and the menu it shows.
 */
public final class PanelState {
    public final int featureId;
    public AppMenu menu;
    public boolean open;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
