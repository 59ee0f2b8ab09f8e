/*
 * Fetches WordItem rows through the queries inherited from WordRepository and turns them into
 * WrongWord values for a game's wrong choices. Both loaders end in toWrongWords, which keeps only
 * each word's id, mediaId and transliteration.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Loads the wrong choices of a game: other words of the content (see WordRepository).
 */
public final class WrongWordsLoader extends WordRepository {
    public WrongWordsLoader(Context context, int app, int nativeLanguage, int courseLanguage) {
        super(context, app, nativeLanguage, courseLanguage);
    }

    /**
     * count words to set beside word wordId, the nearest to it first (WordRepository.getWords).
     */
    public ArrayList<WrongWord> loadWrongWords(int levelId, int topicId, int subtopicId, int mode, String levelIds, int wordId, int wordTopicId, int wordSubtopicId, int count) {
        return toWrongWords(getWords(levelId, topicId, subtopicId, mode, levelIds, wordId, wordTopicId, wordSubtopicId, count));
    }

    /**
     * The words of these ids as wrong choices.
     */
    public ArrayList<WrongWord> loadWords(ArrayList ids) {
        return toWrongWords(getWordsByIds(ids));
    }

    /**
     * Casts every element to WordItem, so an element of any other type throws ClassCastException;
     * order is kept, and an empty input gives an empty list.
     */
    public static ArrayList<WrongWord> toWrongWords(ArrayList words) {
        ArrayList<WrongWord> wrongWords = new ArrayList<>();
        for (Object item : words) {
            WordItem word = (WordItem) item;
            wrongWords.add(new WrongWord(word.id, word.mediaId, word.transliteration));
        }
        return wrongWords;
    }
}
