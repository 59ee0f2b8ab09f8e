/*
 * Builds the store tab, where a two-tab header drives a ViewPager2 whose StorePagerAdapter shows
 * the products already kept. It then asks billing for products and purchases. When the answers are
 * stored, the PRODUCTS_STORED event makes the adapter reload. refresh rebuilds the whole view,
 * which creates a new adapter and sends the queries again.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.norvotix.indonesian.R;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The Store tab of the main screen.
 */
public class StoreFragment extends BaseFragment {
    // The item whose buy button was pressed last (TaggedPair's store click).
    public StoreItem selectedItem;
    // The store's accent colour ("#RRGGBB"), for the names its messages mark.
    public String accentColor = "#1E88E5";

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_screen, container, false);
        TabSelectionState tabs = new TabSelectionState();
        new PurchaseTabHelper(requireContext(), view, tabs, 1, 0, 2, getString(R.string.store_tab_premium), getString(R.string.store_tab_flowers), null);
        ViewPager2 pager = view.findViewById(R.id.store_pager);
        // The helper and the page-change callback share tabs, which receives the pager here so
        // both can reach it.
        tabs.pager = pager;
        // The adapter loads the kept products in its constructor, so the pages have content before
        // the queries answer.
        adapter = new StorePagerAdapter(this);
        pager.setAdapter(adapter);
        pager.registerOnPageChangeCallback(new TabLayoutPageChangeListener(tabs, pager));
        // the store's products and the user's purchases are asked for
        BillingManager billing = BillingManager.getInstance(requireActivity());
        billing.queryInAppWhenReady(AppUtils.getInAppSkus());
        billing.restorePurchases(0);
        billing.querySubsWhenReady(0, AppUtils.getSubscriptionSkus());
        return view;
    }

    /**
     * Builds the store's view again (after a change of the user's plan), while the tab is shown.
     */
    public void refresh(android.content.Context context) {
        // The rebuild is skipped when the fragment isn't added or its state is saved; otherwise
        // detaching and attaching makes onCreateView run again.
        if (isAdded() && !isStateSaved()) {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }

    // The store's pages (premium, flowers).
    public StorePagerAdapter adapter;

    /**
     * The store's answers to the product queries are kept: the pages show them (the app's bus,
     * which BaseFragment registers on while the tab is started).
     */
    @AppBusSubscriber(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // adapter is null until the view is first built, so events that arrive earlier are
        // ignored.
        if (message.id == StorePagerAdapter.PRODUCTS_STORED && adapter != null) {
            adapter.load();
        }
    }
}
