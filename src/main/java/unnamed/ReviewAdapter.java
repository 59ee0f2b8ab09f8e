/*
 * Binds one list of review data to RecyclerView cards in one of five modes fixed at construction
 * by the viewType byte: 0 hands-free topics, 1 report detail rows, 2 batteries, 3 level topics,
 * and any other value time items. onCreateViewHolder picks the layout and holder class for the
 * mode. onBindViewHolder casts each item and holder to the matching types, so items must hold
 * objects of the mode's type. Topic modes 0 and 3 build their subtopic rows by hand inside a
 * subtopicsExpandContainer. Taps go to listener objects, most of which receive this adapter and a
 * byte tag, and reviewMode 2 selects the words strings while any other value selects the phrase
 * strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;

public final class ReviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Set to a ContextHelper by the first constructor in mode 1; in mode 0, onBindViewHolder casts
     * it to DelegatingCallback and skips the scroll step when it is null.
     */
    public Object presenter;
    public final int reviewMode;
    // Told when a topic is opened or closed (an ExpandListener; null when no one listens).
    public Object expandListener;
    public final ArrayList items;
    /**
     * Adapter mode chosen at construction, not a RecyclerView view type; every switch below
     * branches on it.
     */
    public final byte viewType;

    /**
     * In mode 1 this constructor uses LayoutInflater.from and also creates the ContextHelper
     * presenter; every other mode fetches the inflater as the layout_inflater system service.
     */
    public ReviewAdapter(byte type, int reviewType, Context context, ArrayList list) {
        this.viewType = type;
        switch (type) {
            case 1:
                this.context = context;
                this.reviewMode = reviewType;
                this.items = list;
                this.inflater = LayoutInflater.from(context);
                this.presenter = new ContextHelper(context);
                return;
            default:
                this.context = context;
                this.reviewMode = reviewType;
                this.items = list;
                this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                return;
        }
    }


    /**
     * In mode 3 this constructor fetches the inflater as a system service, and every other mode
     * uses LayoutInflater.from; presenter stays null here.
     */
    public ReviewAdapter(byte b, int i, Activity2 context, ArrayList list) {
        this.viewType = b;
        switch (b) {
            case 3:
                this.context = context;
                this.reviewMode = i;
                this.items = list;
                this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
                return;
            case 4:
                this.context = context;
                this.reviewMode = i;
                this.items = list;
                this.inflater = LayoutInflater.from(context);
                return;
            default:
                this.context = context;
                this.reviewMode = i;
                this.items = list;
                this.inflater = LayoutInflater.from(context);
                return;
        }
    }

    /**
     * Rebuilds the subtopic rows of the topic at mCurrentPosition inside itemView, then expands
     * them when isPartialUpdate is true or collapses them otherwise. An out-of-range position is
     * logged and ignored. The ExpandableContainer and its inner vertical LinearLayout are created
     * only when missing and are given their ids, so later calls on the same card find and reuse
     * them.
     */
    public void initializeSubtopicItems(int mCurrentPosition, int backgroundColor, View itemView, boolean isPartialUpdate) {
        if (mCurrentPosition < 0 || mCurrentPosition >= this.items.size()) {
            Log.e("initializeSubtopicItems", "Invalid topicPosition: " + mCurrentPosition);
            return;
        }
        LinearLayout subtopicsExpandContainer = (LinearLayout) itemView.findViewById(R.id.subtopicsExpandContainer);
        ExpandableContainer expandableRelative = (ExpandableContainer) subtopicsExpandContainer.findViewById(R.id.expendableRelative);
        LinearLayout containerLayout = (LinearLayout) subtopicsExpandContainer.findViewById(R.id.subitems_container);


        if (expandableRelative == null) {
            expandableRelative = new ExpandableContainer(context);
            expandableRelative.setId(R.id.expendableRelative);
            expandableRelative.setItemHeight(92);
            containerLayout = new LinearLayout(context);
            containerLayout.setOrientation(LinearLayout.VERTICAL);
            containerLayout.setId(R.id.subitems_container);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the rows span the card width and the
            // containers grow with their rows.
            expandableRelative.addView(containerLayout, -1, -2);
            subtopicsExpandContainer.addView(expandableRelative, -1, -2);
        }
        // Old rows are cleared first so repeated binds of a recycled card do not stack duplicate
        // rows.
        containerLayout.removeAllViews();
        for (int subtopicIndex = 0; subtopicIndex < ((ReviewTopic) items.get(mCurrentPosition)).subtopics.size(); subtopicIndex++) {
            ReviewTopic currentSubtopic = (ReviewTopic) ((ReviewTopic) items.get(mCurrentPosition)).subtopics.get(subtopicIndex);
            View subtopicView = inflater.inflate(R.layout.review_level_subtopic_item, containerLayout, false);
            TextViewCustom titleTxt = subtopicView.findViewById(R.id.subtopicTitleTxt);
            TextViewCustom countTxt = subtopicView.findViewById(R.id.subtopicCountTxt);
            CheckBox reviewBox = subtopicView.findViewById(R.id.subtopicCheckBox);
            CardView cardContainer = subtopicView.findViewById(R.id.cardContainer);
            // backgroundColor is a color resource id, resolved here so the rows share the parent
            // card's color.
            cardContainer.setCardBackgroundColor(context.getColor(backgroundColor));

            if (reviewBox != null) {
                reviewBox.setButtonDrawable(context.getDrawable(R.drawable.check_box_review_drawable));
                // For a subtopic, only checkState 1 counts as checked.
                reviewBox.setChecked(currentSubtopic.checkState == 1);
            }

            // Releasing anywhere on the row card reports the topic and subtopic index to
            // SubtopicCheckListener with tag 11.
            new PressFadeTouchListener(cardContainer, true)
                    .setOnReleaseListener(new SubtopicCheckListener(this, reviewBox, mCurrentPosition, subtopicIndex, (byte) 11));

            titleTxt.setText(String.valueOf(currentSubtopic.title));
            // The count passes through AppPrefs.formatCount before it fills the words or phrase
            // string.
            countTxt.setText(context.getResources().getString(
                    reviewMode == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item, AppPrefs.formatCount(currentSubtopic.count, true))
            );

            // Each row is fixed at 92 dp, matching the setItemHeight(92) given to the container.
            containerLayout.addView(subtopicView, -1, AppPrefs.dpToPx(92f));
        }

        if (isPartialUpdate) {
            expandableRelative.expand();
        } else {
            expandableRelative.collapse();
        }

    }

    /**
     * Only mode 1 returns a real row type, the item's kind(). Every other mode returns the list
     * size, which onCreateViewHolder does not read.
     */
    @Override
    public final int getItemViewType(int position) {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return ((ReportDetailItem) this.items.get(position)).kind();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0:
                HandsFreeTopicHolder holder = (HandsFreeTopicHolder) viewHolder;
                // The binding position, not the position argument, indexes items here; -1
                // (RecyclerView.NO_POSITION) means the holder is no longer bound, and the case
                // stops.
                final int adapterPosition = holder.getBindingAdapterPosition();
                final View containerView = holder.rootView;
                CompoundButton checkBox = holder.checkBox;
                final CardView cardContainer = holder.cardContainer;
                if (adapterPosition == -1) break;

                // cardColor keeps the resource id so the subtopic cards built below match the
                // topic card.
                int cardColor = setColorAdapter(adapterPosition, cardContainer);
                holder.titleTxt.setText(String.valueOf(((ReviewTopic) this.items.get(adapterPosition)).title));
                ArrayList mutableList = ((ReviewTopic) this.items.get(adapterPosition)).subtopics;
                // Sums the counts of checked subtopics only. Subtopics of count 10 (checkState 1)
                // and 5 (checkState 0) under a topic of count 15 give 10/15, and with none checked
                // the text gets just 15.
                int checkedCount = 0;
                for (Object subtopicObj : mutableList) {
                    ReviewTopic reviewTopic = (ReviewTopic) subtopicObj;
                    if (reviewTopic.checkState == 1) {
                        checkedCount += reviewTopic.count;
                    }
                }
                int countFormatRes = this.reviewMode == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item;
                holder.countTxt.setText(this.context.getResources().getString(countFormatRes, (checkedCount > 0 ? checkedCount + "/" : "") + ((ReviewTopic) this.items.get(adapterPosition)).count));
                holder.icon.setImageDrawable(this.context.getDrawable(((ReviewTopic) this.items.get(adapterPosition)).iconRes));

                int checkState = ((ReviewTopic) this.items.get(adapterPosition)).checkState;
                // checkState 2 selects the not-all drawable; any non-zero state still draws the
                // box checked.
                checkBox.setButtonDrawable(this.context.getDrawable(checkState == 2 ? R.drawable.check_box_hands_free_not_all_drawable : R.drawable.check_box_hands_free_topic_item));
                checkBox.setChecked(((ReviewTopic) this.items.get(adapterPosition)).checkState != 0);

                holder.infoBtn.setOnClickListener(new HandsFreeClickListener(this, holder, adapterPosition, (byte) 0));

                // Releasing the card hands this position to ItemRefreshListener.
                new PressFadeTouchListener(cardContainer, true).setOnReleaseListener(new ItemRefreshListener(this, adapterPosition));


                LinearLayout subtopicsExpandContainer1 = (LinearLayout) containerView.findViewById(R.id.subtopicsExpandContainer);
                // The container is emptied on every bind, so a recycled card never keeps another
                // topic's rows; only expanded topics rebuild them.
                subtopicsExpandContainer1.removeAllViews();

                if (((ReviewTopic) this.items.get(adapterPosition)).expanded) {
                    final ReviewTopic currentTopic = (ReviewTopic) this.items.get(adapterPosition);
                    LinearLayout expendableRelative = (LinearLayout) containerView.findViewById(R.id.subtopicsExpandContainer);
                    ExpandableContainer expandContainer = (ExpandableContainer) containerView.findViewById(R.id.expendableRelative);
                    LinearLayout containerLayout = (LinearLayout) containerView.findViewById(R.id.subitems_container);

                    // This code only ever adds these views into the container emptied above, so
                    // after its own earlier binds the lookups find nothing and the pair is
                    // recreated with its ids.
                    if (expandContainer == null || containerLayout == null) {
                        expendableRelative.removeAllViews();
                        expandContainer = new ExpandableContainer(this.context);
                        expandContainer.setId(R.id.expendableRelative);
                        expandContainer.setItemHeight(92);
                        containerLayout = new LinearLayout(this.context);
                        containerLayout.setId(R.id.subitems_container);
                        containerLayout.setOrientation(LinearLayout.VERTICAL);
                        expendableRelative.addView(expandContainer, -1, -2);
                        expandContainer.addView(containerLayout, -1, -2);
                    }
                    containerLayout.removeAllViews();
                    for (int i = 0; i < currentTopic.subtopics.size(); i++) {
                        ReviewTopic currentSubtopic = (ReviewTopic) currentTopic.subtopics.get(i);
                        View subtopicView = this.inflater.inflate(R.layout.hands_free_subtopic_layout, containerLayout, false);
                        CardView subCardContainer = subtopicView.findViewById(R.id.cardContainer);
                        subCardContainer.setCardBackgroundColor(context.getColor(cardColor));
                        int itemHeightInPx = AppPrefs.dpToPx(92f);
                        // Rows are added at index i with a fixed 92 dp height before their child
                        // views are filled in.
                        containerLayout.addView(subtopicView, i, new ViewGroup.LayoutParams(-1, itemHeightInPx));

                        TextViewCustom titleTxt = subtopicView.findViewById(R.id.subtopicTitleTxt);
                        TextViewCustom countTxt = subtopicView.findViewById(R.id.subtopicCountTxt);
                        LinearLayout subtopicCheckBoxContainer = subtopicView.findViewById(R.id.subTopicCheckBoxContainer);
                        CheckBox subCheckBox = subtopicView.findViewById(R.id.subTopicCheckBox);

                        if (subCheckBox != null) {
                            subCheckBox.setButtonDrawable(context.getDrawable(R.drawable.check_box_review_drawable));
                            subCheckBox.setChecked(currentSubtopic.checkState == 1);
                        }

                        PressFadeTouchListener checkBoxListener = new PressFadeTouchListener(subtopicCheckBoxContainer, true);
                        // Only the check box area reacts here, reporting the topic and subtopic
                        // index with tag 4, unlike tag 11 for the whole row in
                        // initializeSubtopicItems.
                        checkBoxListener.setOnReleaseListener(new SubtopicCheckListener(this, subCheckBox, adapterPosition, i, (byte) 4));

                        titleTxt.setText(currentSubtopic.title);
                        String resourceString = this.context.getResources().getString(
                                this.reviewMode == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item, String.valueOf(currentSubtopic.count));
                        countTxt.setText(resourceString);
                        // Called once per row, this leaves the rebuilt rows collapsed; with no
                        // subtopics it is never called.
                        expandContainer.collapse();
                    }
                    // Runs only for the last topic, and only when presenter is set;
                    // presenter.target must be another DelegatingCallback whose target is the
                    // ContainerView holding the recycler.
                    if (adapterPosition == this.items.size() - 1) {
                        // Scrolls the list to its last row
                        DelegatingCallback presenter = (DelegatingCallback) this.presenter;
                        if (presenter != null) {
                            ContainerView containerView1 = (ContainerView) ((DelegatingCallback) presenter.target).target;
                            containerView1.recycler.scrollToPosition(containerView1.rows.size() - 1);
                        }
                    }
                }
                break;
            case 1:
                final ReportDetailHolder holder2 = (ReportDetailHolder) viewHolder;
                final int adapterPosition1 = holder2.getBindingAdapterPosition();

                final TextView categoryNameTxt = holder2.categoryNameTxt;
                final TextView categoryTxt = holder2.categoryTxt;
                final TextViewCustom variantTxt = holder2.variantTxt;
                final View variantText = holder2.variantText;
                final TextViewCustom commentTxt = holder2.commentTxt;
                final View commentText = holder2.commentText;

                final ReportDetailItem currentItem = (ReportDetailItem) this.items.get(adapterPosition1);
                String variantName, comment, text, type;
                int id;

                // Assign values from currentItem
                variantName = currentItem.variantName;
                comment = currentItem.comment;
                id = currentItem.id;
                text = currentItem.text;
                type = currentItem.type;

                // findViewById returns null for views the inflated layout lacks, so each pair is
                // touched only when both views exist; a null or empty value hides the label and
                // the text together.
                if (variantTxt != null && variantText != null) {
                    if (variantName != null && !variantName.isEmpty()) {
                        variantTxt.setText(currentItem.variantName);
                        variantTxt.setVisibility(View.VISIBLE);
                        variantText.setVisibility(View.VISIBLE);
                    } else {
                        variantTxt.setVisibility(View.GONE);
                        variantText.setVisibility(View.GONE);
                    }
                }

                if (commentTxt != null && commentText != null) {
                    if (comment != null && !comment.isEmpty()) {
                        commentTxt.setText(comment);
                        commentTxt.setVisibility(View.VISIBLE);
                        commentText.setVisibility(View.VISIBLE);
                    } else {
                        commentTxt.setVisibility(View.GONE);
                        commentText.setVisibility(View.GONE);
                    }
                }

                // kind() also chose the layout in onCreateViewHolder, so the views used in each
                // kind block come from that kind's layout.
                if (currentItem.kind() == 1) {
                    categoryNameTxt.setText(currentItem.name);

                    // Transcription and transliteration types, matched case-insensitively, are
                    // wrapped in slashes: text abc with type Transcription shows /abc/.
                    if (type.equalsIgnoreCase("transcription") || type.equalsIgnoreCase("transliteration")) {
                        categoryTxt.setText("/" + text + "/");
                    } else {
                        categoryTxt.setText(text);
                    }
                }

                if (currentItem.kind() == 2) {
                    ArrayList<int[]> consumerData = new ArrayList<>();
                    int[] innerList = {this.reviewMode, id};
                    consumerData.add(innerList);

                    int mode = this.reviewMode;
                    // The item id is first mapped through AppPrefs.resolveImageId for the current
                    // mode, and the bitmap is then looked up by mode and that resolved id.
                    int idForImage = AppPrefs.resolveImageId(mode, this.context, id);
                    Bitmap image = MediaCache.getImageBitmap(this.context, mode, idForImage);

                    final ImageView img = holder2.illustrationImg;
                    final View infoIcon = holder2.infoIcon;
                    // A found image hides the info icon. A missing one shows the default drawable
                    // and makes the info icon clickable, handing the item to DateClickAction with
                    // tag 13.
                    if (image != null) {
                        img.setImageBitmap(image);
                        infoIcon.setVisibility(View.GONE);
                    } else {
                        img.setImageResource(R.drawable.report_image_default);
                        infoIcon.setVisibility(View.VISIBLE);
                        new PressFadeTouchListener(infoIcon).setOnClickListener(new DateClickAction(this, currentItem, (byte) 13));
                    }
                }

                // Sound rows only wire the audio button, giving ReportAudioListener tag 14, this
                // adapter, the item and false.
                if (currentItem.kind() == 3) {
                    View audioBtn = holder2.audioBtn;
                    if (audioBtn != null) {
                        new PressFadeTouchListener(audioBtn).setOnClickListener(new ReportAudioListener((byte) 14, this, currentItem, false));
                    }
                }

                break;
            case 2:
                BatteryHolder batteryHolder = (BatteryHolder) viewHolder;
                View rootView2 = batteryHolder.itemView;
                // Battery and time modes index items by the position argument rather than the
                // binding position.
                BatteryItem currentItem2 = (BatteryItem) this.items.get(position);
                View cardContainer2 = rootView2.findViewById(R.id.cardContainer);
                TextViewCustom titleTxt2 = rootView2.findViewById(R.id.titleTxt);
                TextViewCustom countTxt2 = rootView2.findViewById(R.id.countTxt);
                CheckBox checkBox2 = rootView2.findViewById(R.id.batteryCheckBox);
                View infoIcon2 = rootView2.findViewById(R.id.infoBtn);
                int reviewMode2 = this.reviewMode;
                int batteryCountRes = reviewMode2 == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item;

                titleTxt2.setText(currentItem2.title);
                // The count shown is the number of topics in the battery, formatted through
                // AppPrefs.formatCount.
                countTxt2.setText(this.context.getResources().getString(batteryCountRes, AppPrefs.formatCount(currentItem2.topics.size(), true)));
                checkBox2.setChecked(currentItem2.checked);

                // Card release goes to WebSocketClient with the check box and holder, tag 26.
                new PressFadeTouchListener(cardContainer2, true).setOnReleaseListener(new WebSocketClient(this, checkBox2, batteryHolder, (byte) 26));

                View battery = rootView2.findViewById(R.id.battery);
                // Kinds 1 to 4 each pick one chart_battery drawable; any other kind leaves the
                // view's background unchanged.
                switch (currentItem2.kind) {
                    case 1:
                        battery.setBackground(this.context.getDrawable(R.drawable.chart_battery_1));
                        break;
                    case 2:
                        battery.setBackground(this.context.getDrawable(R.drawable.chart_battery_2));
                        break;
                    case 3:
                        battery.setBackground(this.context.getDrawable(R.drawable.chart_battery_3));
                        break;
                    case 4:
                        battery.setBackground(this.context.getDrawable(R.drawable.chart_battery_4));
                        break;
                }

                // Releasing the info icon passes the battery item to LoaderCallback with tag 2.
                new PressFadeTouchListener(infoIcon2, true).setOnReleaseListener(new LoaderCallback(this, currentItem2, (byte) 2));

                break;
            case 3:

                LevelTopicHolder holder4 = (LevelTopicHolder) viewHolder;
                final int adapterPosition4 = holder4.getBindingAdapterPosition();
                CardView cardContainer4 = holder4.cardContainer;
                CompoundButton checkBox4 = holder4.checkBox;
                if (adapterPosition4 == -1) break;

                ReviewTopic currentTopic2 = (ReviewTopic) items.get(adapterPosition4);
                // This is the same six-color cycle as setColorAdapter, computed inline because the
                // resource id also goes to initializeSubtopicItems and JsonDecoder; position 8
                // gives 8 % 6 = 2, dash_card_color_3.
                int color = adapterPosition4 % 6;
                int backgroundColor = switch (color) {
                    case 0 -> R.color.dash_card_color_1;
                    case 1 -> R.color.dash_card_color_2;
                    case 2 -> R.color.dash_card_color_3;
                    case 3 -> R.color.dash_card_color_4;
                    case 4 -> R.color.dash_card_color_5;
                    case 5 -> R.color.dash_card_color_6;
                    default -> R.color.dash_card_color_1;
                };

                holder4.titleTxt.setText(String.valueOf(currentTopic2.title));
                ArrayList subtopiclist = ((ReviewTopic) this.items.get(adapterPosition4)).subtopics;
                // As in mode 0, only checked subtopics count, but here both parts pass through
                // AppPrefs.formatCount: 10 checked of 15 becomes the formatted 10, a slash, then
                // the formatted 15.
                int checkedTotal = 0;
                for (Object subtopicObj : subtopiclist) {
                    ReviewTopic reviewTopic = (ReviewTopic) subtopicObj;
                    if (reviewTopic.checkState == 1) {
                        checkedTotal += reviewTopic.count;
                    }
                }


                int mode = this.reviewMode;
                int levelCountRes = mode == 2 ? R.string.review_battery_words_item : R.string.review_battery_phrase_item;
                String checkedPrefix = checkedTotal > 0 ? AppPrefs.formatCount(checkedTotal, true) + "/" : "";
                String resourceString = this.context.getResources().getString(levelCountRes, checkedPrefix + AppPrefs.formatCount(currentTopic2.count, true));
                holder4.countTxt.setText(resourceString);

                holder4.icon.setImageDrawable(this.context.getDrawable(currentTopic2.iconRes));

                // checkState 2 uses the not-all drawable; any non-zero state draws the box
                // checked.
                int statePosition = currentTopic2.checkState;
                checkBox4.setButtonDrawable(context.getDrawable(statePosition == 2 ? R.drawable.check_box_hands_free_not_all_drawable : R.drawable.check_box_hands_free_topic_item));
                checkBox4.setChecked(currentTopic2.checkState != 0);
                cardContainer4.setCardBackgroundColor(context.getColor(backgroundColor));

                boolean isTopicExpanded = ((ReviewTopic) this.items.get(adapterPosition4)).expanded;
                // Logs the position and expanded flag every time a level topic is bound.
                Logger3.getInstance().log("vvrweewr", "adapterNotif: " + adapterPosition4 + " " + ((ReviewTopic) this.items.get(adapterPosition4)).expanded);

                // The info button passes the holder to DialogButtonListener with tag 16.
                holder4.infoBtn.setOnClickListener(new DialogButtonListener(this, holder4, (byte) 16));

                // Collapsed topics build no subtopic rows and drop any left by a recycled card (a tap
                // rebuilds them). Expanded ones are rebuilt in the collapsed state (false).
                if (currentTopic2.expanded) {
                    initializeSubtopicItems(adapterPosition4, backgroundColor, holder4.itemView, false);
                } else {
                    ((LinearLayout) holder4.itemView.findViewById(R.id.subtopicsExpandContainer)).removeAllViews();
                }

                // Card release hands the holder, the color resource and the topic to JsonDecoder.
                new PressFadeTouchListener(cardContainer4, true)
                        .setOnReleaseListener(new JsonDecoder(this, holder4, backgroundColor, currentTopic2));
                break;

            default:

                TimeItemHolder timeItemHolder = (TimeItemHolder) viewHolder;
                View rootView3 = timeItemHolder.itemView;
                TimeItem currentItem3 = (TimeItem) this.items.get(position);
                View imageCalendar = rootView3.findViewById(R.id.imageCalendar);
                TextViewCustom titleTxt3 = rootView3.findViewById(R.id.titleTxt);
                TextViewCustom countTxt3 = rootView3.findViewById(R.id.countTxt);
                View cardContainer3 = rootView3.findViewById(R.id.cardContainer);
                RadioButton radioButton = rootView3.findViewById(R.id.timeRadioButton);
                // reviewMode 2 picks the time words string and other modes the time phrase string;
                // both format the number of topics in the item.
                String resourceString2 = this.reviewMode == 2
                        ? this.context.getResources().getString(R.string.review_time_words_item, AppPrefs.formatCount(currentItem3.topics.size(), true))
                        : this.context.getResources().getString(R.string.review_time_phrase_item, AppPrefs.formatCount(currentItem3.topics.size(), true));

                // The calendar image's background comes from the item's iconRes drawable.
                imageCalendar.setBackground(this.context.getDrawable(((TimeItem) this.items.get(position)).iconRes));
                titleTxt3.setText(currentItem3.title);
                countTxt3.setText(resourceString2);
                // The radio button mirrors the item's checked flag, and card release goes to
                // ClickListenerE with the holder and tag 5.
                radioButton.setChecked(currentItem3.checked);

                new PressFadeTouchListener(cardContainer3, true).setOnReleaseListener(new ClickListenerE(this, timeItemHolder, (byte) 5));
                break;
        }
    }

    // Cycles the card through six colors by position and returns the chosen color resource
    private int setColorAdapter(int adapterPosition, CardView cardContainer) {
        // adapterPosition 7 gives 7 % 6 = 1 and dash_card_color_2; mode 0 filters out -1 before
        // calling, so every call lands on one of the six numbered arms.
        int colorRes = switch (adapterPosition % 6) {
            case 0 -> R.color.dash_card_color_1;
            case 1 -> R.color.dash_card_color_2;
            case 2 -> R.color.dash_card_color_3;
            case 3 -> R.color.dash_card_color_4;
            case 4 -> R.color.dash_card_color_5;
            case 5 -> R.color.dash_card_color_6;
            default -> R.color.dash_card_color_1;
        };
        cardContainer.setCardBackgroundColor(context.getColor(colorRes));
        return colorRes;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (viewType == 0) {
            View inflatedView = inflater.inflate(R.layout.hands_free_topic_item, parent, false);
            return new HandsFreeTopicHolder(inflatedView);
        }

        if (viewType == 1) {

            // Kind 2 inflates the illustration layout, kind 3 the sound layout, and anything else
            // the category layout.
            View inflatedView = inflater.inflate(i == 2 ? R.layout.report_detail_adapter_item_illustration_layout : i == 3 ? R.layout.report_detail_adapter_item_sound_layout : R.layout.report_detail_adapter_item_category_layout, parent, false);
            ReportDetailHolder holder = new ReportDetailHolder(inflatedView);

            // Every field is looked up whatever layout was inflated, and views absent from that
            // layout stay null; this is why onBindViewHolder null-checks the variant, comment and
            // audio views.
            holder.categoryNameTxt = inflatedView.findViewById(R.id.categoryNameTxt);
            holder.categoryTxt = inflatedView.findViewById(R.id.categoryTxt);
            holder.variantText = inflatedView.findViewById(R.id.variantText);
            holder.variantTxt = inflatedView.findViewById(R.id.variantTxt);
            holder.commentText = inflatedView.findViewById(R.id.commentText);
            holder.commentTxt = inflatedView.findViewById(R.id.commentTxt);


            holder.illustrationImg = inflatedView.findViewById(R.id.illustrationImg);
            holder.infoIcon = inflatedView.findViewById(R.id.infoIcon);
            holder.audioBtn = inflatedView.findViewById(R.id.audioBtn);
            return holder;
        }

        if (viewType == 2) {
            View inflatedView = inflater.inflate(R.layout.review_battery_item, parent, false);
            return new BatteryHolder(inflatedView);
        }

        if (viewType == 3) {
            View inflatedView = inflater.inflate(R.layout.review_level_topic_item, parent, false);
            return new LevelTopicHolder(inflatedView);
        }
        View inflatedView = inflater.inflate(R.layout.review_time_item, parent, false);
        return new TimeItemHolder(inflatedView);
    }

    /**
     * Every mode returns the size of the items list; the branches differ only in which mode they
     * test.
     */
    public final int getItemCount() {

        ArrayList<?> arrayList;
        if (viewType == 0) {
            arrayList = this.items;
            return arrayList.size();
        }
        if (viewType == 1) {
            arrayList = this.items;
            return arrayList.size();
        }
        if (viewType == 2) {
            arrayList = this.items;
            return arrayList.size();
        }
        if (viewType == 3) {
            arrayList = this.items;
            return arrayList.size();
        }
        arrayList = this.items;
        return arrayList.size();
    }
}
