/*
 * Builds each cell in code as a centred TextView on the card background, then binds it from a
 * GameCell: hidden for status 0, faded for status 2, otherwise fully shown. A tap sends the cell's
 * id and status to listener, so the listener can tell a locked game apart.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The cells of the choose-game list (GameCell): a square of the cell's size in the card colour,
 * with the game's title and progress; a locked game (status 2) shows faded, an empty cell
 * (status 0) not at all. A tap on a game goes to listener (TaggedPayload kind 12).
 */
public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.CellHolder> {
    public final int backgroundColor;
    public final Context context;
    public final ArrayList items;
    public TaggedPayload listener;

    public GamesAdapter(int backgroundColor, Context context, ArrayList items) {
        this.backgroundColor = backgroundColor;
        this.context = context;
        this.items = items;
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public CellHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // backgroundColor is a colour resource id, resolved for each new cell.
        text.setBackgroundColor(context.getColor(backgroundColor));
        return new CellHolder(text);
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        GameCell cell = (GameCell) items.get(position);
        holder.text.setLayoutParams(new RecyclerView.LayoutParams(cell.gameType, cell.level));
        if (cell.status == 0) {
            // INVISIBLE keeps the cell's space in the grid. Removing the click listener stops a
            // recycled holder from firing an old cell's tap.
            holder.text.setVisibility(View.INVISIBLE);
            holder.text.setOnClickListener(null);
            return;
        }
        holder.text.setVisibility(View.VISIBLE);
        // The title and the percent go on two lines, for example "Words" above "40%".
        holder.text.setText(cell.title + "\n" + cell.percent + "%");
        // Alpha is set on every bind, so a recycled faded cell is reset when it shows an unlocked
        // game.
        holder.text.setAlpha(cell.status == 2 ? 0.5f : 1f);
        holder.text.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still gets taps; with
            // none set, taps do nothing.
            if (listener != null) {
                listener.onGameChosen(new GameChoice(cell.id, cell.status));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
