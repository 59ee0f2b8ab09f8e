/*
 * iconFor maps type 5 to the premium tile icon and every other type to the plain item icon.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * A screen of achievement tiles; iconFor gives the icon its dialogs show for a tile type.
 */
public class TileView extends BaseFragment {
    public static int iconFor(int type) {
        return type == 5 ? R.drawable.tile_premium_icon : R.drawable.tile_item_icon;
    }
}
