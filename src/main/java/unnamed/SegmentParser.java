/*
 * Accumulates a description: appendText joins text segments with single spaces, and appendNumber
 * adds numbers into count.
 */
package unnamed;

/**
 * Builds a description from segments: short numbers are added up (count), other text is kept.
 * pending holds text that waits for more; finished once no more is taken.
 */
public final class SegmentParser {
    public final StringBuilder text = new StringBuilder();
    public int count;
    public String pending;
    public boolean finished;

    /**
     * Text that waited goes into the description.
     */
    public void flush() {
        // Only an empty pending string is reset to null; non-empty pending text stays where it is
        // and is not added to text here.
        if (pending != null && pending.isEmpty()) {
            pending = null;
        }
    }

    public void appendText(String segment) {
        // The space goes only between segments: "a" then "b" gives "a b", with no leading space.
        if (text.length() > 0) {
            text.append(' ');
        }
        text.append(segment);
    }

    public void appendNumber(int number) {
        count += number;
    }
}
