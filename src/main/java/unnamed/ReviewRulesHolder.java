/*
 * Keeps only its item view, with no fields of its own for the rule's child views.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A rule row of the rules review list (its views are looked up at each bind).
 */
public class ReviewRulesHolder extends RecyclerView.ViewHolder {
    public ReviewRulesHolder(View itemView) {
        super(itemView);
    }
}
