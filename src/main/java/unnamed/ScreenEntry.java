package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A screen of a pager: its page and title.
 */
public final class ScreenEntry {
    public final Fragment fragment;
    public final String title;

    public ScreenEntry(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }
}
