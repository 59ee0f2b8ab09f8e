/*
 * Fragment state for editing a course's game settings: its own CourseSettings, the section shown,
 * and a flag set once something changed.
 */
package unnamed;

/**
 * The game settings of the course (settings), in a section of the settings (sectionId);
 * settingsChanged once one of them was changed.
 */
public class GameSettingsFragment extends BaseFragment {
    public final CourseSettings settings = new CourseSettings();
    public boolean settingsChanged;
    public int sectionId;
}
