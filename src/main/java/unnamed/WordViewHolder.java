/*
 * Adds a grammar text view, looked up once when the holder is built, to the expandable row holder;
 * panel stays null until a caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * A word of the search results (search_words_item_normal_v2); its details give the word's part
 * of speech, gender and number.
 */
public class WordViewHolder extends ExpandableHost {
    public final TextView grammarInfo;

    public WordViewHolder(View view) {
        super(view);
        grammarInfo = view.findViewById(R.id.search_item_grammar);
    }

    // The panel of words the row is in.
    public WordsPanel panel;
}
