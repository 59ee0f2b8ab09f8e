package unnamed;

import java.util.ArrayList;

/**
 * Items that are written into bundles.
 */
public final class BundleList extends ArrayList {
}
