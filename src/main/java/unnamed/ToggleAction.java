/*
 * onRelease flips the tapped row's choice. Kind 7 flips the GoalItem and redraws its row; any
 * other kind toggles the CheckBox and copies its state into the row's ReviewRuleItem.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a row that is in or out of a choice: kind 7 a goal (GoalItem) of the goal list, kind
 * 25 a rule of the rules review list (its check box and ReviewRuleItem).
 */
public class ToggleAction implements TouchListener {
    public final MixedItemAdapter adapter;
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final byte kind;

    public ToggleAction(MixedItemAdapter adapter, Object target, RecyclerView.ViewHolder holder, byte kind) {
        this.adapter = adapter;
        this.target = target;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onRelease(View view) {
        // The position is read when the tap ends, from the holder's current place in the adapter.
        int position = holder.getAdapterPosition();
        switch (kind) {
            case 7:
                GoalItem goal = (GoalItem) target;
                goal.selected = !goal.selected;
                adapter.notifyItemChanged(position);
                return;
            default:
                CheckBox checkBox = (CheckBox) target;
                checkBox.toggle();
                ((ReviewRuleItem) adapter.obtainType.get(position)).checked = checkBox.isChecked();
                return;
        }
    }
}
