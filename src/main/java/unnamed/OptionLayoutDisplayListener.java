/*
 * Resizes a board of choices after layout, chosen by kind. Kind 4 waits until the first picture
 * has a real size, then makes all four pictures squares of its shorter side and stops listening.
 * Any other kind throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norvotix.widgets.linearLayout.imageView.ImageViewer;

/**
 * Lays out a board of choices once the first choice has its size; kind picks the board. Kind 4:
 * the four pictures of the find-the-picture board (image_0 to image_3 of root) are made squares
 * of the first one's shorter side, so that they fit a wide screen.
 */
public final class OptionLayoutDisplayListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageViewer first;
    public final View root;
    public final byte kind;

    public OptionLayoutDisplayListener(ImageViewer first, View root, byte kind) {
        this.first = first;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 4: {
                int side = Math.min(first.getWidth(), first.getHeight());
                // Before layout a side is 0; returning keeps the listener registered, so the next
                // layout pass tries again.
                if (side <= 0) {
                    return;
                }
                // The listener is removed before resizing, so the layout pass that the new sizes
                // cause does not run this again.
                first.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (int i = 0; i < 4; i++) {
                    // Ids are resolved by name at run time, and a picture that is not found is
                    // skipped. For example, a first picture of 300 by 240 gives side 240, so each
                    // picture found becomes 240 by 240.
                    View image = root.findViewById(root.getResources().getIdentifier(IndexListBuilder.withIndex(i, "image_"), "id", root.getContext().getPackageName()));
                    if (image != null) {
                        ViewGroup.LayoutParams params = image.getLayoutParams();
                        params.width = side;
                        params.height = side;
                        image.setLayoutParams(params);
                    }
                }
                break;
            }
            default:
                throw new IllegalStateException("no layout of kind " + kind);
        }
    }
}
