/*
 * An immutable row of the statistics list: the word's id and app, its text and translation, and
 * count, the right-answer total that StatsLoader reads for it.
 */
package unnamed;

/**
 * A word or phrase of the active words card: its text, its translation and how often it was
 * answered right.
 */
public class StatsItem {
    public final int id;
    public final int app;
    public final String text;
    public final String translation;
    public final int count;

    public StatsItem(int id, int app, String text, String translation, int count) {
        this.id = id;
        this.app = app;
        this.text = text;
        this.translation = translation;
        this.count = count;
    }
}
