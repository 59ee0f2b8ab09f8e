/*
 * Abstract RecyclerView adapter that adds two public display flags, expanded and revealed, which
 * both start false until a caller sets them.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose rows show in full once the list is expanded (MultiClickListener kind 0)
 * and whose list has been revealed by the screen's intro (RevealRunnable).
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean expanded;
    public boolean revealed;
}
