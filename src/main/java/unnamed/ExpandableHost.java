/*
 * Collects, once per holder, every view of an expandable search row by id, so binding code reads
 * final fields instead of searching the view tree on each bind. Besides the plain views there are
 * four ExpandableWeightLayout sections, and each is also reachable under a second name. The
 * constructor leaves the sections in the closed arrangement: both collapsed sections expanded, the
 * open part and its details not. These states are set only here, so a holder that the RecyclerView
 * reuses keeps the arrangement it was last left in until other code changes it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.battery.batteryImageView;
import com.norvotix.widgets.expendableLayoutExtends.ExpandableWeightLayout;
import com.norvotix.widgets.linearLayout.imageView.RoundedImageViewAllForSearchV2;

/**
 * A row of the search results that opens in place (ExpandTask): the collapsed line (the text, its
 * translation, the bookmark and the sound) gives way to the open part (picture, texts, sounds) and
 * its details (battery, level, switch, download bar). primaryAnimation and secondaryAnimation are
 * the two collapsed parts, primaryPanel the open part, expandableLayout the details.
 */
public class ExpandableHost extends RecyclerView.ViewHolder {
    public final View container;
    public final View itemRow;
    public final TextView itemText;
    public final TextView translation;
    public final ImageView favouriteIcon;
    public final ImageView soundButton;
    public final View expandedContainer;
    public final RoundedImageViewAllForSearchV2 image;
    public final TextView expandedText;
    public final TextView expandedTranslation;
    public final TextView phonetic;
    public final View favouriteContainer;
    public final ImageView favouriteIconExpanded;
    public final ImageView soundIcon;
    public final ImageView soundIconLast;
    public final batteryImageView battery;
    public final TextView levelDescription;
    public final View reportButton;
    public final SwitchCompat masterSwitch;
    public final View collapseButton;
    public final ProgressBar progressBar;
    public final ImageView retryButton;

    /**
     * These four sections are found by id; the four fields after them name the same objects and
     * hold no further views.
     */
    public final ExpandableWeightLayout collapsedLayout;
    public final ExpandableWeightLayout collapsedSubLayout;
    public final ExpandableWeightLayout expandedLayout;
    public final ExpandableWeightLayout detailsLayout;
    public final ExpandableWeightLayout primaryAnimation;
    public final ExpandableWeightLayout secondaryAnimation;
    public final ExpandableWeightLayout primaryPanel;
    public final ExpandableWeightLayout expandableLayout;

    /**
     * Every lookup searches the passed row view. An id missing from the inflated layout leaves its
     * field null, and the setExpanded calls below would then throw a NullPointerException.
     */
    public ExpandableHost(View view) {
        super(view);
        container = view.findViewById(R.id.search_item_container);
        itemRow = view.findViewById(R.id.search_item_row);
        itemText = view.findViewById(R.id.search_item_text);
        translation = view.findViewById(R.id.search_item_translation);
        favouriteIcon = view.findViewById(R.id.search_item_favourite);
        soundButton = view.findViewById(R.id.search_item_sound);
        expandedContainer = view.findViewById(R.id.search_item_expanded_container);
        image = view.findViewById(R.id.search_item_image);
        expandedText = view.findViewById(R.id.search_item_expanded_text);
        expandedTranslation = view.findViewById(R.id.search_item_expanded_translation);
        phonetic = view.findViewById(R.id.search_item_phonetic);
        favouriteContainer = view.findViewById(R.id.search_item_favourite_container);
        favouriteIconExpanded = view.findViewById(R.id.search_item_favourite_expanded);
        soundIcon = view.findViewById(R.id.search_item_sound_icon);
        soundIconLast = view.findViewById(R.id.search_item_sound_icon_last);
        battery = view.findViewById(R.id.search_item_battery);
        levelDescription = view.findViewById(R.id.search_item_level_description);
        reportButton = view.findViewById(R.id.search_item_report);
        masterSwitch = view.findViewById(R.id.search_item_switch);
        collapseButton = view.findViewById(R.id.search_item_collapse);
        progressBar = view.findViewById(R.id.search_item_progress);
        retryButton = view.findViewById(R.id.search_item_retry);
        collapsedLayout = view.findViewById(R.id.search_item_collapsed);
        collapsedSubLayout = view.findViewById(R.id.search_item_collapsed_sub);
        expandedLayout = view.findViewById(R.id.search_item_expanded);
        detailsLayout = view.findViewById(R.id.search_item_details);
        // Each alias is assigned the very object just found, not a copy, so expanding primaryPanel
        // and expanding expandedLayout are one and the same action on one view.
        primaryAnimation = collapsedLayout;
        secondaryAnimation = collapsedSubLayout;
        primaryPanel = expandedLayout;
        expandableLayout = detailsLayout;
        // This is the start state: a new row shows its collapsed line while the open part and its
        // details stay folded.
        collapsedLayout.setExpanded(true);
        collapsedSubLayout.setExpanded(true);
        expandedLayout.setExpanded(false);
        detailsLayout.setExpanded(false);
    }
}
