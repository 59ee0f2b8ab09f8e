/*
 * items starts null, and the whole list is written and read as one Serializable object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Keeps a list of sounds in a Bundle.
 */
public final class SoundWordIdList implements Serializable {
    public ArrayList<SoundWordId> items;
}
