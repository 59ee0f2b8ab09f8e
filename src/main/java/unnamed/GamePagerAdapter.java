/*
 * Backs a RecyclerView pager with one page per rule item. Each page is inflated from the exception
 * page layout, and its word view gets the text of the item at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * The exceptions game's pages: one word per page.
 */
public final class GamePagerAdapter extends RecyclerView.Adapter<GamePagerAdapter.PageHolder> {
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextViewCustom text;

        public PageHolder(View itemView) {
            super(itemView);
            // The word view is looked up once per holder, so binding only has to set text.
            text = itemView.findViewById(R.id.page_word_txt);
        }
    }

    public final Activity2 activity;
    public final ArrayList<AlphabetRuleItem> items;

    public GamePagerAdapter(Activity2 activity, ArrayList<AlphabetRuleItem> items) {
        this.activity = activity;
        // The list is kept as it was passed in, not copied, so a change to it shows only after the
        // adapter is notified.
        this.items = items;
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the page to parent itself.
        return new PageHolder(LayoutInflater.from(activity).inflate(R.layout.rules_exception_page, parent, false));
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        holder.text.setText(items.get(position).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
