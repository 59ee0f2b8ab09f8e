/*
 * Stand-in for the material library's AppBarLayout offset listener under the obfuscated name the
 * code uses (bk: a(layout, offset)); the library served by the registry names it
 * AppBarLayout.OnOffsetChangedListener, which this extends and forwards to a.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public interface bk extends AppBarLayout.OnOffsetChangedListener {
    void a(AppBarLayout layout, int offset);

    @Override
    default void onOffsetChanged(AppBarLayout layout, int offset) {
        a(layout, offset);
    }
}
