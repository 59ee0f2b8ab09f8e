/*
 * Shows each item of a list as a square text chip with a grey background. A tap goes to
 * itemListener, unless clickable is false at the moment of the tap. letterCase is read when a chip
 * is bound, so a change shows after notify.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The chips of the chips game (ChipsFragment): one letter a chip, chipHeight px high, in upper
 * case (letterCase 1) or lower case; a tap on a chip goes to itemListener while the chips are
 * clickable.
 */
public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ChipHolder> {
    public final Activity2 activity;
    public final ArrayList items;
    // where the game puts the chips' letters once tapped
    public final RelativeLayout container;
    public final int chipHeight;
    // the chips' top padding; -1 the chip's own
    public final int paddingTop;
    public int letterCase;
    public boolean clickable = true;
    public ItemClickListener itemListener;
    // the drag of a chip (DelegatingCallback kind 16)
    public DelegatingCallback dragListener;

    public ChipsAdapter(Activity2 activity, ArrayList items, RelativeLayout container, int chipHeight, int paddingTop) {
        this.activity = activity;
        this.items = items;
        this.container = container;
        this.chipHeight = chipHeight;
        this.paddingTop = paddingTop;
    }

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ChipHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(activity);
        // Both width and height are chipHeight, so every chip is square.
        chip.setLayoutParams(new RecyclerView.LayoutParams(chipHeight, chipHeight));
        chip.setGravity(Gravity.CENTER);
        chip.setTextColor(Color.BLACK);
        chip.setBackgroundColor(0xFFE0E0E0);
        if (paddingTop >= 0) {
            chip.setPadding(chip.getPaddingLeft(), paddingTop, chip.getPaddingRight(), chip.getPaddingBottom());
        }
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        // Any item type works, because each item is turned into text with String.valueOf.
        String letter = String.valueOf(items.get(position));
        // Locale.ROOT keeps the case change the same on every device locale. Any letterCase other
        // than 1 gives lower case.
        holder.text.setText(letterCase == 1 ? letter.toUpperCase(Locale.ROOT) : letter.toLowerCase(Locale.ROOT));
        // A new listener replaces the old one on each bind, so a reused chip never reports its
        // previous item.
        holder.text.setOnClickListener(view -> {
            // Both checks run at tap time, so clearing clickable stops taps on chips already
            // drawn.
            if (clickable && itemListener != null) {
                itemListener.onClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
