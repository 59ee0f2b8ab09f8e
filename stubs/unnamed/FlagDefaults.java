/*
 * Stand-in for the flag defaults of Google Analytics' measurement library
 * (play-services-measurement), which no registry serves: every flag made so far.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagDefaults {
    public static final List values = new CopyOnWriteArrayList();
}
