/*
 * One class serves two roles chosen by kind, though both methods are always callable.
 * onApplyWindowInsets ignores kind and target, pads the view by the system window insets, and
 * returns them unchanged so they pass on. onResult acts only for kind 11, forwarding the result to
 * target as a LevelCallback, and ignores every other kind.
 */
package unnamed;

/**
 * Kind 11: tells a LevelCallback whether the files of a download are unpacked. Kind 25: the
 * window insets of the tutorial overlay's holder (it keeps clear of the system bars).
 */
public final class DatabaseUnzipCallback implements ResultCallback, androidx.core.view.OnApplyWindowInsetsListener {
    public final Object target;
    public final byte kind;

    public DatabaseUnzipCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        // This replaces any padding the view had before with the four inset values.
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        return insets;
    }

    @Override
    public final void onResult(Boolean result) {
        switch (kind) {
            case 11:
                ((LevelCallback) target).onLevelUnzipped(result);
                return;
        }
    }
}
