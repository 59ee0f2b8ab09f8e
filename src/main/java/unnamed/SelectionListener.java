package unnamed;

/**
 * Receives the new value and whether the settings were changed.
 */
public interface SelectionListener {
    void onSelectionChanged(int value, boolean changedSettings);
}
