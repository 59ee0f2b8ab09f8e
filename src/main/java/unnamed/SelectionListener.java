package unnamed;

/**
 * Receives the new value and whether the settings were changed.
 */
public interface SelectionListener {
    void onSelectionChanged(int value, boolean changedSettings);

    /**
     * The selection was closed; a listener that leaves with it (TutorialLoader's goal picker)
     * answers this, the others ignore it.
     */
    default void onClose() {
    }
}
