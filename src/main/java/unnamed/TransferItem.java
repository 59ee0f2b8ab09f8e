/*
 * One row's data for the transfer screen. Type, id, flag and count are fixed by the constructor
 * that made the row, while status, the texts and checked may change as the transfer runs.
 */
package unnamed;

/**
 * A row of the transfer screen: a course of the earlier app (type 1, with its flag) or its flowers
 * (type 2, with their count). status: 0 waiting, 1 moving, 2 left out, 3 moved; checked while the
 * user picked it.
 */
public final class TransferItem {
    public final byte type;
    public final int id;
    public final int flagId;
    public final int count;
    public int status;
    public String name;
    public String description;
    public boolean checked;

    // The flowers; checked from the start while they are to be moved (inMainSection).
    public TransferItem(int status, int count, String name, String description, boolean inMainSection) {
        // id and flagId are 0 here; the adapter picks the flowers icon by type and never looks at
        // flagId for this row.
        this.type = 2;
        this.id = 0;
        this.flagId = 0;
        this.status = status;
        this.count = count;
        this.name = name;
        this.description = description;
        this.checked = inMainSection;
    }

    // A course.
    public TransferItem(int courseId, int flagId, int status, String name, String description, boolean checked) {
        this.type = 1;
        this.id = courseId;
        this.flagId = flagId;
        // A course has no count, so count is 0.
        this.count = 0;
        this.status = status;
        this.name = name;
        this.description = description;
        this.checked = checked;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
