/*
 * Builds the You tab: it inflates the layout, sets the title and fills a vertical RecyclerView
 * with a fixed list of cards handed to PerformanceAdapter. The adapter's handler and pending task
 * are shared state that onDestroyView clears, so the countdown runs only while the tab's views
 * exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The You tab of the main screen: the learner's statistics, as the cards of a PerformanceAdapter
 * (progress, daily goal, daily challenge, active words, achievements).
 */
public class YouFragment extends BaseFragment {
    public RecyclerView performanceList;
    public PerformanceAdapter adapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.you_fragment_layout, container, false);
        ((TextView) view.findViewById(R.id.tab_title)).setText(R.string.dash_menu_you_title);
        performanceList = view.findViewById(R.id.performanceList);
        performanceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArrayList<ListItem> cards = new ArrayList<>();
        // Only the first card carries an ItemData; the rest are made from their type number alone,
        // and this list order is the order the adapter receives.
        cards.add(new ListItem(1, new ItemData()));
        cards.add(new ListItem(2));
        cards.add(new ListItem(4));
        cards.add(new ListItem(5));
        cards.add(new ListItem(9));
        adapter = new PerformanceAdapter(getActivity(), cards);
        performanceList.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The daily challenge card's countdown stops with the tab.
        if (adapter != null && adapter.handler != null && adapter.pendingTask != null) {
            adapter.handler.removeCallbacks(adapter.pendingTask);
        }
        super.onDestroyView();
    }
}
