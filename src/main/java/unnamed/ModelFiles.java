/*
 * Builds the three file names of a language pair's translation model; for the pair "ab" they are
 * nmt_rapid_vocab_ab.txt, dict.ab.bin and ab.mdl.
 */
package unnamed;

import java.util.Arrays;

/**
 * The files of a translation model of a language pair.
 */
public final class ModelFiles {
    private ModelFiles() {
    }

    public static NameList namesFor(String languagePair) {
        return new NameList(Arrays.asList("nmt_rapid_vocab_" + languagePair + ".txt", "dict." + languagePair + ".bin", languagePair + ".mdl"));
    }
}
