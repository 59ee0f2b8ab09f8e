package unnamed;

/**
 * A word (or phrase) as a notification or a card writes it: the article before it (prefix), the
 * word, what follows it (suffix), its Latin letters, and its meaning in the user's language.
 */
public final class WordRecord {
    public final String prefix;
    public final String text;
    public final String suffix;
    public final String transliteration;
    public final String meaning;

    public WordRecord(String prefix, String text, String suffix, String transliteration, String meaning) {
        this.prefix = prefix;
        this.text = text;
        this.suffix = suffix;
        this.transliteration = transliteration;
        this.meaning = meaning;
    }
}
