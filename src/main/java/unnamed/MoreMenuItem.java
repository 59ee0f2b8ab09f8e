/*
 * Row data that never changes except for selected. The four-argument constructor makes a row of
 * the given type with no description, and the five-argument constructor always makes a SWITCH row.
 */
package unnamed;

/**
 * A row of a More menu list: an option that opens (type 1), or a switch that is on or off
 * (SWITCH), with its icon, title and description.
 */
public final class MoreMenuItem {
    /**
     * Type code that makes the adapter show the switch and flip selected on a tap.
     */
    public static final int SWITCH = 2;

    public final int id;
    public final int type;
    public final int icon;
    public final String title;
    public final String description;
    public boolean selected;

    public MoreMenuItem(int id, int type, int icon, String title) {
        this.id = id;
        this.type = type;
        this.icon = icon;
        this.title = title;
        this.description = null;
    }

    public MoreMenuItem(int id, int icon, String title, String description, boolean selected) {
        this.id = id;
        this.type = SWITCH;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.selected = selected;
    }
}
