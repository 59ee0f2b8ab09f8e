/*
 * Carries one pager event. type and wordId are fixed at construction; the other fields are filled
 * afterwards by the sender, as the type needs them. The fields a type does not use keep their
 * defaults: false, 0 and 0f.
 */
package unnamed;

/**
 * An event of the vocabulary pager (VocabularyFragmentBase.onMessageEvent): 1 the word options
 * paused (value), 2 the word played again (value: looping), 3 the hint shown (value), 5 the
 * options of page position shown again (flag: animated), 7 the word wordId hidden, 8 the hidden
 * words shown again, 10 a page's word laid out at y with the height of the page's top part, 13 the
 * current pass of a loop made the last, 14 the pager closed.
 */
public final class PlaybackEvent {
    public final int type;
    public final int wordId;
    public boolean value;
    public boolean flag;
    public int position;
    public float y;
    public int height;

    public PlaybackEvent(int type, int wordId) {
        this.type = type;
        this.wordId = wordId;
    }
}
