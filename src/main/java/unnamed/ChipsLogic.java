/*
 * Builds the shuffled letter chips for one word. It mixes the word's own letters with decoys drawn
 * from the alphabet of the current language, using one Random for both shuffles.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * The chips of the chips game: the letters of a word, with wrong letters of the course's alphabet
 * among them.
 */
public class ChipsLogic {
    public final Context context;

    public ChipsLogic(Context context) {
        this.context = context;
    }

    /**
     * The word's letters (spaces left out) and level more letters of the alphabet that the word
     * does not have, shuffled.
     */
    public ArrayList<String> getChips(WordRecord record, int level) {
        ArrayList<String> chips = new ArrayList<>();
        // Repeated letters stay separate chips: "book" gives b, o, o, k.
        String word = record.text.toLowerCase();
        for (int i = 0; i < word.length(); i++) {
            if (!Character.isWhitespace(word.charAt(i))) {
                chips.add(String.valueOf(word.charAt(i)));
            }
        }
        ArrayList<String> others = new ArrayList<>();
        String alphabet = AppUtils.getAlphabet(context, AppUtils.getLanguageId(context));
        for (int i = 0; i < alphabet.length(); i++) {
            String letter = String.valueOf(alphabet.charAt(i));
            // A letter already among the word's chips is never offered as a decoy.
            if (!chips.contains(letter)) {
                others.add(letter);
            }
        }
        Random random = new Random();
        Collections.shuffle(others, random);
        // Takes at most level decoys. If the alphabet leaves fewer, all of them join; level 0 adds
        // none.
        chips.addAll(others.subList(0, Math.min(level, others.size())));
        Collections.shuffle(chips, random);
        return chips;
    }
}
