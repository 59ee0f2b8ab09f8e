/*
 * Each page is a list of StoreItem rows built from the products that LocalStore keeps, and after a
 * successful load there are always exactly two pages. load runs in the constructor and again on
 * every PRODUCTS_STORED event. Binding inflates one row per item into the page's list. A buy press
 * records the row's item on the fragment, and TaggedPair then handles the press.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The pages of the store tab (StoreFragment) under its header: 0 premium (the subscriptions and
 * the lifetime products, StoreItem type 4), 1 flowers (the flower packs, type 3), each a product
 * the store offered as LocalStore keeps it (BillingManager's queries). A row's buy button picks
 * its item and starts the purchase (TaggedPair's store click: the billing flow).
 */
public final class StorePagerAdapter extends RecyclerView.Adapter<StorePagerAdapter.PageHolder> {
    // Sent on the event bus (EventMessage id) once the store's answers to the product queries are
    // kept, so that the store tab shows them.
    public static final int PRODUCTS_STORED = 140;

    public final StoreFragment fragment;
    public final ArrayList<ArrayList<StoreItem>> pages = new ArrayList<>();

    public StorePagerAdapter(StoreFragment fragment) {
        this.fragment = fragment;
        load();
    }

    /**
     * Reads the products kept again: those the store offered and that are shown. The discounted
     * lifetime products ("...off") are offers of their own (promo codes, pushes), not store rows.
     */
    public void load() {
        Context context = fragment.getContext();
        // Without an attached fragment the old pages stay as they are, and at construction this
        // leaves zero pages.
        if (context == null) {
            return;
        }
        LocalStore store = LocalStore.getInstance(context);
        int[] packs = SettingsUtils.getFlowerPackAmounts(context);
        ArrayList<StoreItem> premium = new ArrayList<>();
        ArrayList<StoreItem> flowers = new ArrayList<>();
        ArrayList<String> skus = AppUtils.getSubscriptionSkus();
        // Subscription SKUs are iterated first, so on the premium page subscriptions come before
        // in-app products, each in the order of its list.
        skus.addAll(AppUtils.getInAppSkus());
        for (String sku : skus) {
            TrackedItem kept = store.findItem(sku);
            // A SKU gets no row when the store has no kept entry for it or that entry is disabled.
            if (kept == null || !kept.enabled) {
                continue;
            }
            StoreItem item = new StoreItem();
            item.config = (ProductInfo) kept.history;
            if (AppUtils.hasValue(sku)) {
                // "com.fel.flowers.pack1" gives the first amount (as purchaseConsumables counts)
                int pack = sku.charAt(sku.length() - 1) - '1';
                item.type = 3;
                item.quantity = pack >= 0 && pack < packs.length ? packs[pack] : 0;
                flowers.add(item);
            } else if (!sku.endsWith("off")) {
                item.type = 4;
                premium.add(item);
            }
        }
        // Premium is always index 0 and flowers index 1, and the rebuilt pages replace the old
        // ones in place.
        pages.clear();
        pages.add(premium);
        pages.add(flowers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.store_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // Holders are recycled, so the previous page's rows are removed before this page's rows
        // are added.
        holder.list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        for (StoreItem item : pages.get(position)) {
            View row = inflater.inflate(R.layout.store_product_item, holder.list, false);
            ProductInfo product = item.config;
            // a subscription shows its monthly plan, a one-time product its price
            TrialOffer price = product.monthlyOffer != null ? product.monthlyOffer : product.getPricing();
            ((TextView) row.findViewById(R.id.store_product_title)).setText(product.json.optString("title"));
            ((TextView) row.findViewById(R.id.store_product_price)).setText(price != null ? price.getPrice() : "");
            // selectedItem is set before TaggedPair runs so that the press handler finds this
            // row's item; each row's lambda captures its own item.
            new PressFadeTouchListener(row.findViewById(R.id.store_buy_button)).setOnReleaseListener(view -> {
                fragment.selectedItem = item;
                new TaggedPair(row, fragment, (byte) 5).onRelease(view);
            });
            holder.list.addView(row);
        }
    }

    /**
     * A page: the list its rows go in.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final LinearLayout list;

        public PageHolder(View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.store_page_list);
        }
    }
}
