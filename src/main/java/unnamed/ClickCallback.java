/*
 * Click callback that reports whether it consumed the click.
 */
package unnamed;

import android.view.View;

/**
 * A click on a view; true when it was taken care of.
 */
public interface ClickCallback {
    boolean onClick(View view);
}
