/*
 * apply returns a Bundle unchanged and wraps anything else, null included, as its String.valueOf
 * text, so null becomes "null".
 */
package unnamed;

import android.os.Bundle;

/**
 * Kind 2: writes an item into a bundle (a Bundle stays as it is; else its text under "value").
 */
public final class BundleConverter {
    public final byte kind;

    public BundleConverter(byte kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        if (item instanceof Bundle) {
            return item;
        }
        Bundle bundle = new Bundle();
        bundle.putString("value", String.valueOf(item));
        return bundle;
    }
}
