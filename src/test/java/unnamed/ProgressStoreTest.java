/*
 * Each test gives a ProgressStore a list of pair keys, each a word and its translation joined by
 * an underscore, and calls consumePair. Its third argument decides whether a matched key is
 * removed from the list. findById is checked on a plain list of entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The matching game's answer check: a top word and a bottom translation are a pair when the store
 * holds their key.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressStoreTest {

    /**
     * Copies the keys into an ArrayList because a matched pair is removed from it, and the
     * fixed-size list from Arrays.asList would throw UnsupportedOperationException on removal.
     */
    private ProgressStore storeWith(String... keys) {
        ProgressStore store = new ProgressStore(RuntimeEnvironment.getApplication());
        store.pairKeys = new ArrayList<>(Arrays.asList(keys));
        return store;
    }

    @Test
    public void aPairMatchesIgnoringCaseAndIsUsedUp() {
        ProgressStore store = storeWith("anjing_dog", "kucing_cat", "rumah_house");
        // Kucing and CAT match the key kucing_cat regardless of case.
        assertTrue(store.consumePair("Kucing", "CAT", true));
        assertEquals(Arrays.asList("anjing_dog", "rumah_house"), store.pairKeys);
        // the same pair is no longer on the board
        assertFalse(store.consumePair("kucing", "cat", true));
    }

    @Test
    public void aWrongPairIsRejectedAndKeepsTheKeys() {
        ProgressStore store = storeWith("anjing_dog", "kucing_cat");
        // anjing and cat each belong to a different key, so no single key holds them together.
        assertFalse(store.consumePair("anjing", "cat", true));
        assertEquals(2, store.pairKeys.size());
    }

    @Test
    public void withoutFeedbackTheKeyStays() {
        ProgressStore store = storeWith("anjing_dog", "kucing_cat");
        assertTrue(store.consumePair("anjing", "dog", false));
        assertEquals(2, store.pairKeys.size());
    }

    @Test
    public void theLastPairIsTakenAsItIsAndNoListMatchesNothing() {
        // With a single key left, even the pair rumah and cat, which no key holds, is accepted.
        assertTrue(storeWith("anjing_dog").consumePair("rumah", "cat", true));
        // A store whose pairKeys were never set.
        ProgressStore empty = new ProgressStore(RuntimeEnvironment.getApplication());
        assertFalse(empty.consumePair("anjing", "dog", true));
    }

    @Test
    public void findByIdGivesTheWordOrNull() {
        ArrayList<WordEntry> words = new ArrayList<>();
        WordEntry cat = new WordEntry(7, "kucing", "cat");
        words.add(new WordEntry(3, "anjing", "dog"));
        words.add(cat);
        assertSame(cat, ProgressStore.findById(7, words));
        assertNull(ProgressStore.findById(9, words));
    }
}
