/*
 * A fixed record of a registry metric: its slot id, name, label list and span list. The lists are
 * held as passed, not copied, so later changes by the caller show through.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A named metric of a registry; its id is its slot in the registry.
 */
public final class Metric {
    public final int id;
    public final String name;
    public final ArrayList labels;
    public final ArrayList span;

    public Metric(int id, String name, ArrayList labels, ArrayList span) {
        this.id = id;
        this.name = name;
        this.labels = labels;
        this.span = span;
    }
}
