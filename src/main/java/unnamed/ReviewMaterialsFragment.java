/*
 * Keeps the material rows and the index of the checked one; subclasses react to a new pick in
 * onSelectionChanged.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The screen where the review's material is picked (BatteryItem rows, one checked); its screens
 * say what a new pick changes.
 */
public abstract class ReviewMaterialsFragment extends BaseFragment {
    public final ArrayList items = new ArrayList();
    public int selectedIndex;

    public abstract void onSelectionChanged();
}
