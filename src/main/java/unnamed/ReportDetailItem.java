/*
 * Plain holder for one detail row. kind() returns the kind fixed at construction, and subclasses
 * such as ReportItem override it to derive the kind from type instead.
 */
package unnamed;

/**
 * A line of a report on a content mistake: kind() 1 a category (its name and text), 2 the
 * picture, 3 the sound; the variant and comment the user wrote, and the item id.
 */
public class ReportDetailItem {
    public final int itemKind;
    public int id;
    public String name;
    public String text;
    /** What the text is, e.g. "transcription" or "transliteration" (shown between slashes). */
    public String type;
    public String variantName;
    public String comment;

    public ReportDetailItem(int itemKind, int id, String name, String text, String type) {
        this.itemKind = itemKind;
        this.id = id;
        this.name = name;
        this.text = text;
        this.type = type;
    }

    /**
     * Callers should read kind() rather than itemKind, since an override may ignore itemKind.
     */
    public int kind() {
        return itemKind;
    }
}
