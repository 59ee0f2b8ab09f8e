/*
 * An immutable record of one choice; its category, state and section are fixed at construction.
 */
package unnamed;

/**
 * A setting was chosen (category) in a section of the settings; state 1 chosen.
 */
public final class SettingSelectedEvent {
    public final int category;
    public final int state;
    public final int sectionId;

    public SettingSelectedEvent(int category, int state, int sectionId) {
        this.category = category;
        this.state = state;
        this.sectionId = sectionId;
    }
}
