/*
 * Carries a word as display strings: the five constructor fields are final, while the phrase-game
 * fields stay mutable and hold 0 or null until a caller assigns them.
 */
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
    // the phrase games' record: its id and picture, 0 formal / else informal, the phrase in the
    // user's language, and its words split by spaces (blank or "NULL" when not stored)
    public int id;
    public int imageId;
    public int formality;
    public String originalText;
    public String splitText;

    /**
     * WordRepository.getWord builds a record with null prefix, suffix, transliteration and meaning
     * for a word the content lacks, so readers of those fields must allow null.
     */
    public WordRecord(String prefix, String text, String suffix, String transliteration, String meaning) {
        this.prefix = prefix;
        this.text = text;
        this.suffix = suffix;
        this.transliteration = transliteration;
        this.meaning = meaning;
    }
}
