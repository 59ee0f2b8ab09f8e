package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTabClickListenerTest {

    /** The three tab titles of a pager header, each with its click listener as PurchaseTabHelper sets them. */
    @Test
    public void eachTabShowsItsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new Pages());
        activity.setContentView(pager);

        TabSelectionState state = new TabSelectionState();
        TextView tabOne = new TextView(activity);
        TextView tabTwo = new TextView(activity);
        TextView tabThree = new TextView(activity);
        state.bindTabs(new View(activity), pager, tabOne, tabTwo, tabThree);
        tabOne.setOnClickListener(new PageTabClickListener(state, (byte) 0));
        tabTwo.setOnClickListener(new PageTabClickListener(state, (byte) 1));
        tabThree.setOnClickListener(new PageTabClickListener(state, (byte) 2));

        tabThree.performClick();
        assertEquals(2, pager.getCurrentItem());
        tabTwo.performClick();
        assertEquals(1, pager.getCurrentItem());
        tabTwo.performClick();
        assertEquals(1, pager.getCurrentItem());
        tabOne.performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    private static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }
}
