/*
 * Immutable value pairing a text string with a timestamp and a style flag.
 */
package unnamed;

public final class TimedText {
    public final long timestamp;
    public final String text;
    public final boolean style;

    public TimedText(long timestamp, String text, boolean style) {
        this.text = text;
        this.style = style;
        this.timestamp = timestamp;
    }
}
