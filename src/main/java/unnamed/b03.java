package unnamed;

import androidx.fragment.app.FragmentManager;

/**
 * A FragmentManager handle, under the name some callers use.
 */
public class b03 extends BackStackHolder {

    public b03(FragmentManager manager) {
        super(manager);
    }
}
