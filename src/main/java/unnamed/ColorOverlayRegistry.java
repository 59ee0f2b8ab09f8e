/*
 * Holds the listener groups in a raw list, plus the last background colour as a packed int (0
 * until set).
 */
package unnamed;

import java.util.ArrayList;

/**
 * The groups of listeners told when the background colour behind them changes, with the last
 * colour seen (BackgroundColorView).
 */
public final class ColorOverlayRegistry {
    public final ArrayList groups = new ArrayList();
    public int lastColor;
}
