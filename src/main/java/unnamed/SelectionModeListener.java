/*
 * A selection list fires these three callbacks: when the selected count changes, when selecting
 * begins and when it ends.
 */
package unnamed;

/**
 * Told how a selection list's selection goes: its count, its start and its end.
 */
public interface SelectionModeListener {
    void updateSelectAllLabel(int count);

    void onSelectionStarted();

    void onSelectionCleared();
}
