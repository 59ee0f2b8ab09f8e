/*
 * Handles a NavigationHost click by kind: 0 calls onBack, 1 smooth-scrolls the pager to page 0,
 * and any other kind scrolls it to page 1.
 */
package unnamed;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final NavigationHost owner;
    public final byte kind;
    public NavigationClickListener(NavigationHost owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
    @Override
    public void onClick(View v) {
        NavigationHost owner = this.owner;
        switch (this.kind) {
            case 0:
                owner.onBack();
                break;
            case 1:
                owner.pager.setCurrentItem(0, true);
                break;
            default:
                owner.pager.setCurrentItem(1, true);
                break;
        }
    }
}
