/*
 * Word helpers for the phrase games, bound to the course language read at construction. Separators
 * come from the preferences and drive filterWords, which drops blank or punctuation-only parts.
 * collectWords and containsWord compare words after trimming, the latter ignoring case.
 * getRandomPhrases draws distractor text from the phrases database. splitWord cuts a formatted
 * word into up to four pieces at distinct random positions.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;

/**
 * What the phrases games (find the mistake, make and translate the phrase) share: the words of
 * the phrase of the course language, split at the language's separators, and the words of other
 * phrases to offer as wrong choices.
 */
public class PhrasesGameLogic {
    public final Context context;
    // the course language
    public final int languageId;
    // the phrase's words, once split
    public String[] splitWords;

    public PhrasesGameLogic(Context context) {
        this.context = context;
        // Read once, so a language change later does not affect an existing instance.
        this.languageId = AppPrefs.getLanguageId(context);
    }

    /**
     * The language's separators: its word separators and its own punctuation.
     */
    public ArrayList<String> getSeparators() {
        // Word separators come first, followed by the extra ones. Duplicates across the two lists
        // are kept.
        ArrayList<String> separators = new ArrayList<>(AppPrefs.getWordSeparators(context, languageId));
        separators.addAll(AppPrefs.getExtraSeparators(context, languageId));
        return separators;
    }

    /**
     * The parts that are words: those empty once trimmed or a separator on their own are dropped.
     */
    public String[] filterWords(String[] words, ArrayList<String> separators) {
        ArrayList<String> filtered = new ArrayList<>();
        for (String word : words) {
            String part = word.trim();
            // The trimmed text is tested, but the untrimmed word is kept. For example, " ." with
            // "." as a separator is dropped, while " dog" stays as " dog".
            if (!part.isEmpty() && !separators.contains(part)) {
                filtered.add(word);
            }
        }
        return filtered.toArray(new String[filtered.size()]);
    }

    /**
     * The words as a list, trimmed; blank ones left out.
     */
    public ArrayList<String> collectWords(String[] words) {
        ArrayList<String> list = new ArrayList<>();
        // A null array yields an empty list; null and whitespace-only entries are skipped.
        if (words != null) {
            for (String word : words) {
                if (word != null && !word.trim().isEmpty()) {
                    list.add(word.trim());
                }
            }
        }
        return list;
    }

    /**
     * Five random phrases of the course language in one text, separated by spaces; "" while its
     * phrases database is not there.
     */
    public String getRandomPhrases() {
        String table = "Phrases_" + languageId;
        PhrasesDatabase db = PhrasesDatabase.getInstance(context);
        // Called before the query, which reads from table as a schema prefix. The table name is
        // built from the language id, so each course reads its own phrases.
        db.ensureTable(context, table);
        StringBuilder text = new StringBuilder();
        Cursor cursor = db.rawQuery("Select LanguageTranslation from " + table
                + ".PhraseTranslations where length(LanguageTranslation) > 0 order by random() limit ?", new String[]{"5"});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // A space goes only between entries, so the text never starts or ends with one.
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(cursor.getString(0));
            }
            cursor.close();
        }
        return text.toString();
    }

    /**
     * Whether list holds word, trimmed and in any letter case.
     */
    public boolean containsWord(String word, ArrayList<String> list) {
        // word is trimmed without a null check, so a null word throws; null entries in list are
        // skipped.
        String text = word.trim();
        for (String item : list) {
            if (item != null && item.trim().equalsIgnoreCase(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A word cut at up to three random places, e.g. "abcdef" at 2, 4 and 5 gives "ab", "cd", "e"
     * and "f".
     */
    public ArrayList<String> splitWord(String word) {
        String text = AppPrefs.formatWord(languageId, context, word);
        ArrayList<String> parts = new ArrayList<>();
        HashSet<Integer> cuts = new HashSet<>();
        // The number of cuts is capped by the length. For example, "ab" gets two distinct cuts,
        // which must be {0, 1}. An empty text gets none and returns an empty list.
        while (cuts.size() < Math.min(3, text.length())) {
            // Cuts are drawn until enough distinct ones exist, because the HashSet drops repeats.
            // A cut at 0 is allowed.
            cuts.add(new Random().nextInt(text.length()));
        }
        ArrayList<Integer> positions = new ArrayList<>(cuts);
        Collections.sort(positions);
        // Adding 0 and the length as bounds makes every character fall into exactly one piece.
        positions.add(0, 0);
        positions.add(text.length());
        for (int i = 0; i < positions.size() - 1; i++) {
            // Equal neighbours occur when 0 was drawn as a cut. Skipping them avoids empty pieces.
            // For example, "abc" gives cuts {0, 1, 2}, positions [0, 0, 1, 2, 3], and pieces "a",
            // "b", "c".
            if (!positions.get(i).equals(positions.get(i + 1))) {
                parts.add(text.substring(positions.get(i), positions.get(i + 1)));
            }
        }
        return parts;
    }
}
