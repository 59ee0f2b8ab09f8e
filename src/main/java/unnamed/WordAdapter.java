package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

/**
 * A game's word tiles. A tap on an active tile goes to clickListener with the tile's position.
 */
public final class WordAdapter extends RecyclerView.Adapter<WordAdapter.TileHolder> {
    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final TextViewCustom text;

        public TileHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.word_txt);
        }
    }

    public final Activity2 activity;
    public final ArrayList<GameWord> words;
    public final byte kind;
    public ChildClickListener clickListener;

    public WordAdapter(Activity2 activity, ArrayList<GameWord> words, byte kind) {
        this.activity = activity;
        this.words = words;
        this.kind = kind;
    }

    @Override
    public final TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(activity).inflate(R.layout.rules_word_tile, parent, false));
    }

    @Override
    public final void onBindViewHolder(TileHolder holder, int position) {
        GameWord word = words.get(position);
        holder.text.setText(word.text);
        // A found word stays in its place, dimmed and no longer clickable.
        holder.itemView.setAlpha(word.active ? 1.0f : 0.5f);
        holder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onWordTileClick(view, adapterPosition);
            }
        });
        holder.itemView.setClickable(word.active);
    }

    @Override
    public final int getItemCount() {
        return words.size();
    }
}
