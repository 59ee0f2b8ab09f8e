/*
 * A serializable value whose fields are mostly fixed in the constructor. position, ruleHtml and
 * pronunciation stay mutable so the host can fill them in later. ruleHtml starts as an empty
 * string and pronunciation starts null. For Java serialization to succeed, the AudioInfo,
 * MediaSource and PronunciationHint objects it holds must be serializable themselves, or writing
 * it throws NotSerializableException.
 */
package unnamed;

import java.io.Serializable;

/**
 * One example word of a rule, as the rules session shows it on a page: the word and its example
 * text, translation and transcription, the rule's sound, and the rule's own texts, which the host
 * adds by ruleMediaId. position is the page index, set by the host.
 */
public final class LearningDetail implements Serializable {
    public final int subtopicId;
    public final int ruleMediaId;
    public final int id;
    public final String exampleText;
    public final String targetWord;
    public final String translation;
    public final String phonetic;
    public final String phoneme;
    public final AudioInfo ruleInfo;
    /** Folder of the rule's sounds. */
    public final String soundPath;
    /** The rule's own sound. */
    public final MediaSource soundSource;
    public final int category;
    /**
     * Holds the int default 0 until the host assigns the page.
     */
    public int position;
    public String ruleHtml = "";
    public PronunciationHint pronunciation;

    public LearningDetail(int subtopicId, int ruleMediaId, int id, String exampleText, String targetWord, String translation,
                          String phonetic, String phoneme, AudioInfo ruleInfo, String soundPath, MediaSource soundSource, int category) {
        this.subtopicId = subtopicId;
        this.ruleMediaId = ruleMediaId;
        this.id = id;
        this.exampleText = exampleText;
        this.targetWord = targetWord;
        this.translation = translation;
        this.phonetic = phonetic;
        this.phoneme = phoneme;
        this.ruleInfo = ruleInfo;
        this.soundPath = soundPath;
        this.soundSource = soundSource;
        this.category = category;
    }
}
