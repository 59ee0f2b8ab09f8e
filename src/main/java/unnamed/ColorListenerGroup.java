/*
 * Raw list of the listeners that form one group of a ColorOverlayRegistry.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One group of listeners of a ColorOverlayRegistry.
 */
public final class ColorListenerGroup {
    public final ArrayList listeners = new ArrayList();
}
