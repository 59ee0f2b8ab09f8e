/*
 * A search-result row that adds the description text view to ExpandableHost. The view is looked up
 * once in the constructor, so binding code reads the field instead of searching the view each
 * time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.norvotix.indonesian.R;

/**
 * A phrase of the search results (search_phrases_item_normal_v2); its details say whether the
 * phrase is formal.
 */
public class PhraseViewHolder extends ExpandableHost {
    public final TextView description;

    public PhraseViewHolder(View view) {
        super(view);
        description = view.findViewById(R.id.search_item_description);
    }
}
