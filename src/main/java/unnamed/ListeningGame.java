/*
 * Holds the state of a listening game: isActive gates taps, playCounts counts plays per soundId,
 * and finishedWords collects the words that are done. sendDelayed blocks taps and posts a message
 * to a handler on the main looper. When a SOUND_OVER message arrives, isActive turns true again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A listening game: a word is played, as often as the user asks, and the user picks it among the
 * options. In mode 1 the word has been played enough and the next tap ends it.
 */
public class ListeningGame extends BaseFragment2 {
    // The message that the word's sound is over and the options take taps again.
    public static final int SOUND_OVER = 111;

    public boolean isActive;
    public int mode;
    public LinearLayout optionsLayout;
    public AudioItem currentWord;
    public SoundPlayer player;
    public final ArrayList<AudioItem> finishedWords = new ArrayList<>();
    public final HashMap<Integer, Integer> playCounts = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == SOUND_OVER) {
            isActive = true;
        }
        // The callback returns true for every message, so the Handler's own handleMessage never
        // runs.
        return true;
    });

    /**
     * The play button (the layout's first child) shows stateImage and the options image; all take
     * taps only when enabled.
     */
    public void setButtonImages(int image, int stateImage, LinearLayout layout, boolean enabled) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageResource(i == 0 ? stateImage : image);
            }
            child.setEnabled(enabled);
        }
    }

    public void finishWord(AudioItem word) {
        isActive = false;
        finishedWords.add(word);
    }

    public void markPlayed(AudioItem word, int times) {
        Integer played = playCounts.get(word.soundId);
        // A missing count starts at 0: the first markPlayed(word, 2) stores 2, and later calls add
        // to it.
        playCounts.put(word.soundId, (played != null ? played : 0) + times);
    }

    public void sendDelayed(int what, long delay) {
        isActive = false;
        handler.sendEmptyMessageDelayed(what, delay);
    }
}
