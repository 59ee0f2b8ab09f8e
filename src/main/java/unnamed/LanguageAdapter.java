/*
 * The picked row is kept as a position into the fixed LANGUAGE_IDS array, and the names are worked
 * out once, in the same order. The constructor takes the pick from the saved native language
 * unless told it is unset. Binding checks the radio only at the picked position and sends clicks
 * to select, which saves the choice, rebinds every row and reports. The bound flag makes the
 * report that nothing is picked happen only at the adapter's first bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

/**
 * The onboarding's list of native languages (the app's languages, each named in itself). Picking
 * one saves it as the user's native language and tells the listener (updateSwitchState), which
 * turns the panel's next button on; while no language is saved yet, nothing is picked and the
 * listener is told so at the first bind, so the next button stays off.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Row> {
    public final FragmentActivity activity;
    public final TaggedDispatcher listener;
    public final LayoutInflater inflater;
    public final int[] languages = AppUtils.LANGUAGE_IDS;
    /**
     * Same length and order as languages, so one position indexes both arrays.
     */
    public final String[] names = new String[AppUtils.LANGUAGE_IDS.length];
    // The position of the picked language; -1 for none.
    public int selected = -1;
    public boolean bound;

    public LanguageAdapter(FragmentActivity activity, TaggedDispatcher listener, boolean nativeLanguageUnset) {
        this.activity = activity;
        this.listener = listener;
        this.inflater = LayoutInflater.from(activity);
        for (int i = 0; i < languages.length; i++) {
            // The same id is passed as both the language to name and the language to name it in.
            names[i] = AppUtils.getLanguageDisplayName(activity, languages[i], languages[i]);
        }
        if (!nativeLanguageUnset) {
            int nativeLanguage = AppPreferences.getNativeLanguageCode(activity);
            // There is no break, so if an id appeared twice the later position would win. A saved
            // language that is not in the list leaves selected at -1.
            for (int i = 0; i < languages.length; i++) {
                if (languages[i] == nativeLanguage) {
                    selected = i;
                }
            }
        }
    }

    /**
     * The position of the picked language (-1 for none), which the list scrolls to.
     */
    public int b() {
        return selected;
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(inflater.inflate(R.layout.onboarding_language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Only the very first bind checks this, so the listener hears false at most once. Later
        // binds with nothing picked send no report.
        if (!bound) {
            bound = true;
            if (selected < 0) {
                listener.updateSwitchState(false);
            }
        }
        row.name.setText(names[position]);
        // This checks exactly one row, or none while selected is -1.
        row.check.setChecked(position == selected);
        // The position is read when the row is clicked, not when it is bound, since the row may
        // have moved. getAdapterPosition gives -1 for a row no longer in the list, and select
        // ignores that.
        row.itemView.setOnClickListener(v -> select(row.getAdapterPosition()));
    }

    public void select(int position) {
        if (position < 0) {
            return;
        }
        selected = position;
        AppPreferences.updateNativeLanguage(activity, languages[position]);
        // The whole list is refreshed so that the row checked before gets unchecked too.
        notifyDataSetChanged();
        // Every tap, even on the row already picked, saves again and reports true.
        listener.updateSwitchState(true);
    }

    public static class Row extends RecyclerView.ViewHolder {
        public final TextView name;
        public final RadioButton check;

        public Row(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.onboarding_language_name);
            check = itemView.findViewById(R.id.onboarding_language_check);
        }
    }
}
