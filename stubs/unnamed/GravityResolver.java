/*
 * Stand-in for ChipsLayoutManager's item gravity resolver (com.beloo.widget:ChipsLayoutManager,
 * not served by any registry), under the name the app's code uses: gives each item's gravity in
 * its row. The byte picks the app's resolver.
 */
package unnamed;

import android.view.Gravity;

public final class GravityResolver {
    public final byte kind;

    public GravityResolver(byte kind) {
        this.kind = kind;
    }

    public final int getItemGravity(int position) {
        switch (kind) {
            // The rules listen-and-find chips: every chip centred in its row.
            case 18:
                return Gravity.CENTER;
            default:
                return Gravity.TOP;
        }
    }
}
