/*
 * Keeps one lazily made progress object for the whole process. The item list and the review
 * counters are static, so every caller shares them. get and getInstance ignore the context and
 * return the same object, and getWordIds and getPhraseIds both read each item's wordId in list
 * order.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The progress of the onboarding test: its items in the order asked (lastIndex 1 marks one that
 * is answered) and how many steps are completed beyond them.
 */
public final class GameProgress {
    public static GameProgress instance;
    public static ArrayList<Item> items;
    public int completed;
    // The review's level, score and hints used, and its progress (0 to 1), cleared when a new
    // review starts (OnboardingDispatcher.openReviewActivity).
    public static int level;
    public static int score;
    public static int hints;
    public float value;

    /**
     * Synchronized so that two threads can't each create an instance.
     */
    public static synchronized GameProgress get(Context context) {
        if (instance == null) {
            instance = new GameProgress();
        }
        return instance;
    }

    /** The same as get, under the name the words games call. */
    public static GameProgress getInstance(Context context) {
        return get(context);
    }

    /**
     * The words of the items, in the order asked (the words the gold review's games draw from).
     */
    public ArrayList<Integer> getWordIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        // With no items set, the result is an empty list rather than null.
        if (items != null) {
            for (Item item : items) {
                ids.add(item.wordId);
            }
        }
        return ids;
    }

    /**
     * The items' phrases, in the order asked (the gold review's phrases games), of the progress
     * that getInstance made.
     */
    public static ArrayList<Integer> getPhraseIds() {
        // Reads through the instance field, so get or getInstance must have run first.
        return instance.getWordIds();
    }

    public static final class Item {
        public int lastIndex;
        public int wordId;
    }
}
