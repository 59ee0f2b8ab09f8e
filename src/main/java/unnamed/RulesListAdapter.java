/*
 * Binds a list of rule objects to a single row layout. Each holder looks up its text view once,
 * and binding only sets that view's text. The list is kept by reference, so whoever changes it
 * must call the adapter's notify methods afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * A list of rule words. Kind 3 is one of the exceptions game's two columns: the words filed
 * under the rule or as exceptions, newest first.
 */
public final class RulesListAdapter extends RecyclerView.Adapter<RulesListAdapter.RuleHolder> {
    public static final class RuleHolder extends RecyclerView.ViewHolder {
        public final TextViewCustom text;

        public RuleHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.rule_item_txt);
        }
    }

    public final Context context;
    public final ArrayList items;
    public final byte kind;

    public RulesListAdapter(Context context, ArrayList items, byte kind) {
        this.context = context;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final RuleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, and the parent only
        // supplies its layout params.
        return new RuleHolder(LayoutInflater.from(context).inflate(R.layout.rules_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RuleHolder holder, int position) {
        Object item = items.get(position);
        // Anything that is not a RuleItem is cast to AlphabetRuleItem, so the list may hold only
        // these two types or binding throws.
        holder.text.setText(item instanceof RuleItem ? ((RuleItem) item).text : ((AlphabetRuleItem) item).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
