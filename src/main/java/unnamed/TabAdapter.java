/*
 * Backs a ViewPager2 with a caller-filled list of fragments: the page count is the list's size,
 * and each position hands back the fragment stored there.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The pages of a pager of screens, one screen a page.
 */
public class TabAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> pages = new ArrayList<>();

    public TabAdapter(Fragment host) {
        super(host);
    }

    @Override
    public Fragment createFragment(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
