/*
 * ReportItem passes kind 1 to its superclass but computes kind() from type on every call, so
 * setting type later changes the kind.
 */
package unnamed;

/**
 * One point of a report of a content mistake, as a line of the report's details (ReviewAdapter,
 * mode 1): its kind comes from the kind of content (type) it is about, a picture or a sound has
 * a line of its own, any other kind is a category line. languageId is the report's language.
 */
public final class ReportItem extends ReportDetailItem {
    public int languageId;

    public ReportItem() {
        super(1, 0, null, null, null);
    }

    @Override
    public int kind() {
        // Matched ignoring case, so "Sound" also gives 3; a null type gives 1, since
        // equalsIgnoreCase(null) is false.
        if ("illustration".equalsIgnoreCase(type)) {
            return 2;
        }
        if ("sound".equalsIgnoreCase(type)) {
            return 3;
        }
        return 1;
    }
}
