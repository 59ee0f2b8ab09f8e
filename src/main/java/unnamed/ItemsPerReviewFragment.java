/*
 * A small screen that lists the review sizes 10, 20, 30 and 50 for one app and subtopic, with a
 * check mark on the stored choice. Tapping a row writes that count to languages_preferences under
 * a key built from both ids and removes the fragment. The key builder and getCount are static, so
 * the stored choice can be read without creating the screen.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Chooses how many items a review of a subtopic takes (arguments AppID, subtopicID): the choice
 * is kept in the languages preferences as items_per_review_&lt;app&gt;_&lt;subtopic&gt;, and the
 * screen closes.
 */
public class ItemsPerReviewFragment extends ChallengeScreen {
    public static final int[] COUNTS = {10, 20, 30, 50};

    public static String preferenceKey(int appId, int subtopicId) {
        // For example, app 3 and subtopic 12 give the key items_per_review_3_12.
        return "items_per_review_" + appId + "_" + subtopicId;
    }

    public static int getCount(Context context, int appId, int subtopicId) {
        // Returns 10, the first count, when nothing is stored; mode 0 is MODE_PRIVATE.
        return context.getSharedPreferences("languages_preferences", 0).getInt(preferenceKey(appId, subtopicId), COUNTS[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // Missing arguments fall back to id 0 for both the app and the subtopic.
        int appId = getArguments() != null ? getArguments().getInt("AppID") : 0;
        int subtopicId = getArguments() != null ? getArguments().getInt("subtopicID") : 0;
        int chosen = getCount(context, appId, subtopicId);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // Being clickable, the list consumes taps so they do not reach views beneath the fragment;
        // the opaque white background likewise hides them.
        list.setClickable(true);
        list.setBackgroundColor(0xFFFFFFFF);
        for (int count : COUNTS) {
            TextView row = new TextView(context);
            // A stored value that is not one of COUNTS puts a check mark on no row.
            row.setText(count == chosen ? "\u2713 " + count : String.valueOf(count));
            row.setTextSize(18);
            row.setPadding(48, 32, 48, 32);
            row.setOnClickListener(view -> {
                // apply writes to disk in the background, but the new value is already in memory
                // for the next getCount.
                context.getSharedPreferences("languages_preferences", 0).edit().putInt(preferenceKey(appId, subtopicId), count).apply();
                AppUtils.removeFragment(getActivity(), this);
            });
            list.addView(row);
        }
        return list;
    }
}
