/*
 * Reaches CardView internals through reflection. It reads two fields as Rects, and it calls the
 * FrameLayout version of setPadding on the card, bypassing the card's own override.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;

/**
 * A card view's own padding parts, which androidx keeps package-private: its shadow bounds
 * (mShadowBounds), its content padding (mContentPadding), and the frame's setPadding that the
 * card's own setPadding ignores.
 */
public final class CardPadding {
    private CardPadding() {
    }

    /**
     * Returns the Rect object the card holds, not a copy, so changing it changes the card's state;
     * contentPadding behaves the same way.
     */
    public static Rect shadowBounds(CardView cardView) {
        return field(cardView, "mShadowBounds");
    }

    public static Rect contentPadding(CardView cardView) {
        return field(cardView, "mContentPadding");
    }

    /**
     * Sets the padding of the frame under the card (FrameLayout.setPadding on it).
     */
    public static void setFramePadding(CardView cardView, int left, int top, int right, int bottom) {
        try {
            // privateLookupIn gives the lookup CardView's access, so findSpecial can bind
            // FrameLayout.setPadding with CardView as the caller, like a super call. A plain call
            // would dispatch to CardView's own setPadding.
            MethodHandle setPadding = MethodHandles.privateLookupIn(CardView.class, MethodHandles.lookup())
                    .findSpecial(FrameLayout.class, "setPadding",
                            MethodType.methodType(void.class, int.class, int.class, int.class, int.class), CardView.class);
            setPadding.invoke(cardView, left, top, right, bottom);
        } catch (Throwable e) {
            throw new IllegalStateException("CardView padding", e);
        }
    }

    private static Rect field(CardView cardView, String name) {
        try {
            Field field = CardView.class.getDeclaredField(name);
            // setAccessible allows the private field to be read. A field missing from CardView
            // surfaces as an IllegalStateException naming that field.
            field.setAccessible(true);
            return (Rect) field.get(cardView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CardView " + name, e);
        }
    }
}
