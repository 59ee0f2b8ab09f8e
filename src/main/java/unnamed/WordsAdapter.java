/*
 * Shows each SpokenWord of the list as a row of its text and a right or wrong mark, reusing
 * recycled row views; every element must be a SpokenWord because getView casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * The list of recognised answers under a rule page, newest first, each marked right or wrong.
 */
public final class WordsAdapter extends BaseAdapter {
    public final Activity2 activity;
    /**
     * The caller's own list is kept rather than a copy, and its current size is the row count.
     */
    public final ArrayList words;

    public WordsAdapter(Activity2 activity, ArrayList words) {
        this.activity = activity;
        this.words = words;
    }

    @Override
    public final int getCount() {
        return words.size();
    }

    @Override
    public final Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A row is inflated only when no recycled view is given. Both text and mark are set
            // below on every call, so nothing from an earlier row carries over.
            view = LayoutInflater.from(activity).inflate(R.layout.rules_speech_word_item, parent, false);
        }
        SpokenWord word = (SpokenWord) words.get(position);
        TextViewCustom text = view.findViewById(R.id.speech_word_txt);
        ImageView mark = view.findViewById(R.id.speech_word_mark);
        text.setText(word.word);
        // Only matched 1 shows the right mark; any other value, including 0, shows the wrong one.
        mark.setImageResource(word.matched == 1 ? R.drawable.rules_speech_right : R.drawable.rules_speech_wrong);
        return view;
    }
}
