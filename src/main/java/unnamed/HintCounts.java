/*
 * Reads the first entry of the easy and smart hint pack arrays and returns them as {easy, smart}.
 * An empty array yields 0 for its slot.
 */
package unnamed;

import android.content.Context;

import com.norvotix.indonesian.R;

/**
 * The easy and smart hints the hints dialog offers: those of the first hints pack.
 */
public final class HintCounts {

    public static int[] load(Context context) {
        int[] easy = context.getResources().getIntArray(R.array.hint_packs_easy);
        int[] smart = context.getResources().getIntArray(R.array.hint_packs_smart);
        return new int[]{easy.length > 0 ? easy[0] : 0, smart.length > 0 ? smart[0] : 0};
    }
}
