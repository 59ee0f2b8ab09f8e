/*
 * A raw, mutable list that callers fill; only the list reference is fixed.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Items shown together.
 */
public class ItemGroup {
    public final ArrayList items = new ArrayList();
}
