/*
 * Serves many different RecyclerView lists from one adapter. The mode byte fixed at construction
 * picks, in every overridden method, which item class the list holds, which layout and holder
 * class are created, and which listeners are wired on bind. For modes 0 and 4 to 8,
 * getItemViewType returns 1 for a selected or checked item and 0 otherwise. onCreateViewHolder
 * inflates the matching selected or plain layout for that number, and onBindViewHolder casts the
 * holder back, so all three methods must agree for every mode. refreshSelection serves the
 * checkable list: it rebinds rows and updates the host fragment's prompt.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public final class MixedItemAdapter extends RecyclerView.Adapter {
    // Selects which list variant this adapter serves.
    public final byte viewType;
    /**
     * The backing list is shared with the caller. Its element class depends on the mode, and every
     * method casts elements to that class, so a list of the wrong class fails only when a row is
     * typed or bound.
     */
    public List obtainType;
    /**
     * Used only by onCreateViewHolder, which inflates each row into the parent without attaching
     * it, because RecyclerView attaches rows itself.
     */
    public LayoutInflater inflater;
    /**
     * No constructor sets this; refreshSelection reads it as a FragmentHolder and skips the
     * fragment update while it is null.
     */
    public Object host;

    /**
     * Mode 10 falls to the default branch everywhere and binds ReviewRulesHolder rows. The list
     * and inflater stay null here and must be set before RecyclerView calls getItemCount, whose
     * default branch calls size() on the list.
     */
    public MixedItemAdapter() {
        this.viewType = (byte) 10;
    }

    public MixedItemAdapter(Context context, ArrayList arrayList, byte type) {
        this.viewType = type;
        // Both branches do the same work, so any mode can be built from a plain Context.
        switch (type) {
            case 0x3: {
                this.obtainType = arrayList;
                this.inflater = LayoutInflater.from(context);
                return;
            }
            default: {
                this.obtainType = arrayList;
                this.inflater = LayoutInflater.from(context);
                return;
            }
        }
    }

    /**
     * Takes an Activity2, which LayoutInflater.from accepts as a Context; every branch below is
     * identical, so the mode only matters in the overridden methods.
     */
    public MixedItemAdapter(Activity2 studyGoalContainer, ArrayList obtainType, byte type) {
        this.viewType = type;
        switch (type) {
            case 0x4: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            case 0x5: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            case 0x6: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            case 0x7: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            case 0x8: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            case 0x9: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
            default: {
                this.obtainType = obtainType;
                this.inflater = LayoutInflater.from(studyGoalContainer);
                return;
            }
        }
    }

    public MixedItemAdapter(LayoutInflater inflater, ArrayList obtainType) {
        // Fixed to mode 1, the game list with checkboxes, and uses an inflater the caller already
        // has.
        this.viewType = (byte) 1;
        this.obtainType = obtainType;
        this.inflater = inflater;
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the list size; only mode 4 also accepts a null list and returns 0.
        switch (viewType) {
            case 0: {
                return (obtainType).size();
            }
            case 1: {
                return obtainType.size();
            }
            case 2: {
                return (obtainType).size();
            }
            case 3: {
                return (obtainType).size();
            }
            case 4: {
                return (obtainType == null) ? 0 : obtainType.size();
            }
            case 5: {
                return (obtainType).size();
            }
            case 6: {
                return (obtainType).size();
            }
            case 7: {
                return (obtainType).size();
            }
            case 8: {
                return (obtainType).size();
            }
            case 9: {
                return (obtainType).size();
            }
            default: {
                return (obtainType).size();
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Modes 1, 2 and the default return the position, which gives each row its own type and so
        // its own pool of recycled holders; onCreateViewHolder ignores the value in those modes.
        // Mode 3 returns a constant 1 and mode 9 the list size, the same for every row, so those
        // rows share one pool.
        switch (viewType) {
            case 0: {
                // A selected ImageItem maps to 1, which onCreateViewHolder turns into the selected
                // layout.
                return (((ImageItem) ((ArrayList) (obtainType)).get(position))).selected ? 0x1 : 0x0;
            }
            case 1: {
                return position;
            }
            case 2: {
                return position;
            }
            case 3: {
                return 0x1;
            }
            case 4: {
                return (((TextPairItem) obtainType.get(position))).selected ? 0x1 : 0x0;
            }
            case 5: {
                return (((TripleTextItem) ((ArrayList) (obtainType)).get(position))).selected ? 0x1 : 0x0;
            }
            case 6: {
                return (((CheckableItem) ((ArrayList) (obtainType)).get(position))).checked ? 0x1 : 0x0;
            }
            case 7: {
                return (((ImageItem) ((ArrayList) (obtainType)).get(position))).selected ? 0x1 : 0x0;
            }
            case 8: {
                return (((TextPairItem) ((ArrayList) (obtainType)).get(position))).selected ? 0x1 : 0x0;
            }
            case 9: {
                return ((ArrayList) (obtainType)).size();
            }
            default: {
                return position;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                // Modes 0 and 4 to 8 read the item by the position argument and call
                // getItemViewType again to learn which holder class they were given.
                final ImageItem imageItem = ((ArrayList<ImageItem>) obtainType).get(position);
                int viewHolderType = getItemViewType(position);
                // Only unselected rows get a click listener here, so a selected row gets none from
                // this method. Modes 4, 7 and 8 follow the same pattern, while modes 5 and 6 wire
                // both kinds of row.
                if (viewHolderType == 0) {
                    ImageTextPlainHolder imageTextPlainHolder = (ImageTextPlainHolder) holder;
                    imageTextPlainHolder.label.setText(imageItem.title);
                    // Setting the typeface to NORMAL on every bind clears any style a reused
                    // holder kept from an earlier row.
                    imageTextPlainHolder.label.setTypeface(null, Typeface.NORMAL);
                    imageTextPlainHolder.icon.setImageResource(imageItem.imageResId);
                    imageTextPlainHolder.itemView.setOnClickListener(new ItemClickListener(imageTextPlainHolder, position, imageItem, (byte) 0));
                } else if (viewHolderType == 0x1) {
                    ImageTextHolder imageTextHolder = (ImageTextHolder) holder;
                    imageTextHolder.label.setText(imageItem.title);
                    imageTextHolder.label.setTypeface(null, Typeface.NORMAL);
                    imageTextHolder.icon.setImageResource(imageItem.imageResId);
                }
                return;
            }
            case 1: {
                GameViewHolder viewHolder = (GameViewHolder) holder;
                ArrayList<GameItem> gameList = (ArrayList<GameItem>) obtainType;
                // Modes 1, 2, 3, 9 and the default look up the item by the holder's binding
                // position rather than by the position argument.
                int position2 = viewHolder.getBindingAdapterPosition();
                GameItem game = gameList.get(position2);
                CompoundButton checkBox = viewHolder.checkBox;
                MixedItemAdapter adapter = this;
                final String title = game.title;
                // Mode 1 null-checks each child view, so a row missing one of them still binds the
                // rest.
                if (viewHolder.gameImage != null) {
                    viewHolder.gameImage.setImageResource(game.imageResId);
                }
                if (viewHolder.title != null) {
                    viewHolder.title.setText(title);
                }
                if (checkBox != null) {
                    // The old listener is removed before setChecked because setChecked fires the
                    // change listener. Without this, it would report this row's state to the
                    // listener left over from the holder's previous item; the new listener is
                    // attached only after the state is set, so binding itself never reports a
                    // change.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(game.checked);
                    checkBox.setOnCheckedChangeListener(new GameCheckedChangeListener(adapter, viewHolder, game, (byte) 0));
                    new PressFadeTouchListener(viewHolder.itemView, true).setOnReleaseListener(new EventDispatcher(viewHolder, (byte) 16));
                }
                return;
            }
            case 2: {
                GameCheckHolder viewHolder = (GameCheckHolder) holder;
                ArrayList<GameItem> gameList = (ArrayList<GameItem>) obtainType;
                int position2 = viewHolder.getBindingAdapterPosition();
                GameItem game = gameList.get(position2);
                CompoundButton checkBox = viewHolder.checkBox;
                MixedItemAdapter adapter = this;

                if (viewHolder.gameImage != null) {
                    viewHolder.gameImage.setImageResource(game.imageResId);
                }
                if (viewHolder.title != null) {
                    viewHolder.title.setText(game.title);
                }
                if (checkBox != null) {
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(game.checked);
                    checkBox.setOnCheckedChangeListener(new GameCheckedChangeListener(adapter, viewHolder, game, (byte) 1));
                    new PressFadeTouchListener(viewHolder.itemView, true).setOnReleaseListener(new ChallengeHolder(viewHolder, (byte) 2));
                }
                return;
            }
            case 3: {
                GoalViewHolder viewHolder = (GoalViewHolder) holder;
                GoalItem item = (GoalItem) ((ArrayList) obtainType).get(viewHolder.getBindingAdapterPosition());
                ImageView finalIcon = viewHolder.icon;
                TextView finalSubtitle = viewHolder.subtitle;
                int finalIconRes = item.imageResId;
                String finalSubtitleText = item.subtitle;
                MixedItemAdapter adapter = MixedItemAdapter.this;

                // Mode 3 has only one layout, so selection shows through opacity instead: selected
                // goals are fully opaque, others 60%, and the checkbox mirrors the same flag.
                finalIcon.setImageResource(finalIconRes);
                finalIcon.setAlpha(item.selected ? 1.0f : 0.6f);
                viewHolder.title.setText(item.title);
                viewHolder.checkBox.setChecked(item.selected);
                new PressFadeTouchListener(viewHolder.itemView, true).setOnReleaseListener(new ToggleAction(adapter, item, viewHolder, (byte) 7));
                finalSubtitle.setText(finalSubtitleText);
                return;
            }
            case 4: {
                final TextPairItem textPairItem = (TextPairItem) obtainType.get(position);
                int viewHolderType = getItemViewType(position);
                if (viewHolderType == 0) {
                    TextPairHolder textPairHolder = (TextPairHolder) holder;
                    textPairHolder.first.setText(textPairItem.firstText);
                    textPairHolder.second.setText(textPairItem.secondText);
                    textPairHolder.itemView.setOnClickListener(new ItemClickListener(textPairHolder, position, textPairItem, (byte) 1));
                } else if (viewHolderType == 0x1) {
                    TextPairSelectedHolder textPairSelectedHolder = (TextPairSelectedHolder) holder;
                    textPairSelectedHolder.first.setText(textPairItem.firstText);
                    textPairSelectedHolder.second.setText(textPairItem.secondText);
                }
                return;
            }
            case 5: {
                final TripleTextItem tripleTextItem = ((ArrayList<TripleTextItem>) (obtainType)).get(position);
                int viewHolderType = getItemViewType(position);
                if (viewHolderType == 0) {
                    TripleTextHolder tripleTextHolder = (TripleTextHolder) holder;
                    tripleTextHolder.first.setText(tripleTextItem.firstText);
                    tripleTextHolder.second.setText(tripleTextItem.secondText);
                    tripleTextHolder.third.setText(tripleTextItem.thirdText);
                    tripleTextHolder.itemView.setOnClickListener(new ItemClickListener(tripleTextHolder, position, tripleTextItem, (byte) 3));
                } else if (viewHolderType == 0x1) {
                    TripleTextSelectedHolder selectedHolder = (TripleTextSelectedHolder) holder;
                    selectedHolder.first.setText(tripleTextItem.firstText);
                    selectedHolder.second.setText(tripleTextItem.secondText);
                    selectedHolder.third.setText(tripleTextItem.thirdText);
                    // Mode 5 keeps selected rows clickable through a separate listener class,
                    // unlike modes 0, 4, 7 and 8.
                    selectedHolder.itemView.setOnClickListener(new TripleTextClickListener(selectedHolder, tripleTextItem, (byte) 4));
                }
                return;
            }
            case 6: {
                final CheckableItem checkboxItem = (CheckableItem) ((ArrayList) (obtainType)).get(position);
                int viewHolderType = getItemViewType(position);
                if (viewHolderType == 0) {
                    CheckboxHolder checkboxHolder = (CheckboxHolder) holder;
                    checkboxHolder.title.setText(checkboxItem.title);
                    checkboxHolder.icon.setImageResource(checkboxItem.imageResId);
                    // Mode 6 wires both kinds of row with the same listener class, told apart by
                    // the byte 1 or 2.
                    checkboxHolder.row.setOnClickListener(new CheckboxClickListener(checkboxHolder, position, (byte) 1));
                } else if (viewHolderType == 0x1) {
                    CheckboxSelectedHolder checkboxSelectedHolder = (CheckboxSelectedHolder) holder;
                    checkboxSelectedHolder.title.setText(checkboxItem.title);
                    checkboxSelectedHolder.icon.setImageResource(checkboxItem.imageResId);
                    checkboxSelectedHolder.row.setOnClickListener(new CheckboxClickListener(checkboxSelectedHolder, position, (byte) 2));
                }
                return;
            }
            case 7: {
                final ImageItem imageItem = ((ArrayList<ImageItem>) (obtainType)).get(position);
                int viewHolderType = getItemViewType(position);
                if (viewHolderType == 0) {
                    ImageTextHolderB imageTextHolderB = (ImageTextHolderB) holder;
                    imageTextHolderB.label.setText(imageItem.title);
                    imageTextHolderB.icon.setImageResource(imageItem.imageResId);
                    imageTextHolderB.itemView.setOnClickListener(new ItemClickListener(imageTextHolderB, position, imageItem, (byte) 4));
                } else if (viewHolderType == 0x1) {
                    ImageTextSelectedHolder imageTextSelectedHolder = (ImageTextSelectedHolder) holder;
                    imageTextSelectedHolder.label.setText(imageItem.title);
                    imageTextSelectedHolder.icon.setImageResource(imageItem.imageResId);
                }
                return;
            }
            case 8: {
                final TextPairItem textPairItem = (TextPairItem) ((ArrayList) (obtainType)).get(position);
                int viewHolderType = getItemViewType(position);
                if (viewHolderType == 0) {
                    VideoTextHolder videoTextHolder = (VideoTextHolder) holder;
                    videoTextHolder.first.setText(textPairItem.firstText);
                    videoTextHolder.second.setText(textPairItem.secondText);
                    videoTextHolder.itemView.setOnClickListener(new ItemClickListener(videoTextHolder, position, textPairItem, (byte) 5));
                } else if (viewHolderType == 0x1) {
                    VideoTextSelectedHolder videoTextSelectedHolder = (VideoTextSelectedHolder) holder;
                    videoTextSelectedHolder.first.setText(textPairItem.firstText);
                    videoTextSelectedHolder.second.setText(textPairItem.secondText);
                }
                return;
            }
            case 9: {
                AlphabetReviewHolder alphabetReviewHolder = (AlphabetReviewHolder) holder;
                AlphabetReviewItem alphabetReviewItem = ((ArrayList<AlphabetReviewItem>) obtainType).get(alphabetReviewHolder.getBindingAdapterPosition());
                alphabetReviewHolder.title.setText(alphabetReviewItem.first + alphabetReviewItem.second);
                alphabetReviewHolder.checkBox.setChecked(alphabetReviewItem.checked);
                new PressFadeTouchListener(alphabetReviewHolder.itemView, true).setOnReleaseListener(new TaggedPair((byte) 4, this, alphabetReviewHolder, false));
                return;
            }
            default: {
                ReviewRulesHolder reviewRulesHolder = (ReviewRulesHolder) holder;
                // The default holder is built from the view alone, so its child views are found by
                // id on every bind.
                final View itemView = reviewRulesHolder.itemView;
                final int ith = reviewRulesHolder.getBindingAdapterPosition();
                ReviewRuleItem ruleItem = (ReviewRuleItem) (obtainType).get(ith);
                View rulesContainer = itemView.findViewById(R.id.rulesContainer);
                TextView titleTxt = (TextViewCustom) itemView.findViewById(R.id.titleTxt);
                TextView countTxt = (TextViewCustom) itemView.findViewById(R.id.countTxt);
                // Each lookup is cast directly, so the row layout must contain these ids with
                // these widget classes or binding throws.
                CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.rulesCheckBox);

                checkBox.setChecked(ruleItem.checked);
                titleTxt.setText(ruleItem.title);
                countTxt.setText(ruleItem.count);
                new PressFadeTouchListener(rulesContainer, true).setOnReleaseListener(new ToggleAction(this, checkBox, reviewRulesHolder, (byte) 25));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The switch reads the adapter's mode field. The viewType parameter, which has the same
        // name, is the row type returned by getItemViewType.
        switch (this.viewType) {
            case 0: {
                // Type 1 is a selected row. Its views are assigned here, while the plain holder is
                // given the adapter in its constructor.
                if (viewType == 0x1) {
                    View itemView = inflater.inflate(R.layout.type_3_onboarding_list_item_selected, parent, false);
                    ImageTextHolder imageTextHolder = new ImageTextHolder(itemView);
                    imageTextHolder.label = itemView.findViewById(R.id.text);
                    imageTextHolder.icon = itemView.findViewById(R.id.image);
                    return imageTextHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_item, parent, false);
                ImageTextPlainHolder imageTextPlainHolder = new ImageTextPlainHolder(this, itemView);
                return imageTextPlainHolder;
            }
            case 1: {
                // Modes 1 and 2 inflate the same layout and assign the same views; they differ
                // only in holder class and in the listeners bound later.
                View itemView = inflater.inflate(R.layout.favorite_choose_adapter_item_game, parent, false);
                GameViewHolder gameViewHolder = new GameViewHolder(itemView);
                gameViewHolder.gameImage = itemView.findViewById(R.id.gameImg);
                gameViewHolder.title = itemView.findViewById(R.id.titleTxt);
                gameViewHolder.checkBox = (CheckBox) itemView.findViewById(R.id.stateImg);
                return gameViewHolder;
            }
            case 2: {
                View itemView = inflater.inflate(R.layout.favorite_choose_adapter_item_game, parent, false);
                GameCheckHolder gameCheckHolder = new GameCheckHolder(itemView);
                gameCheckHolder.gameImage = itemView.findViewById(R.id.gameImg);
                gameCheckHolder.title = itemView.findViewById(R.id.titleTxt);
                gameCheckHolder.checkBox = (CheckBox) itemView.findViewById(R.id.stateImg);
                return gameCheckHolder;
            }
            case 3: {
                View itemView = inflater.inflate(R.layout.menu_item_pick_goal, parent, false);
                GoalViewHolder goalViewHolder = new GoalViewHolder(itemView);
                // Nothing is assigned to this holder here, yet binding uses its icon, subtitle,
                // title and checkBox, so those must be set by its constructor.
                return goalViewHolder;
            }
            case 4: {
                if (viewType == 0x1) {
                    View itemView = inflater.inflate(R.layout.type_3_onboarding_list_item_selected2, parent, false);
                    TextPairSelectedHolder textPairSelectedHolder = new TextPairSelectedHolder(itemView);
                    textPairSelectedHolder.first = itemView.findViewById(R.id.textStart);
                    textPairSelectedHolder.second = itemView.findViewById(R.id.textEnd);
                    return textPairSelectedHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_item2, parent, false);
                TextPairHolder textPairHolder = new TextPairHolder(this, itemView);
                return textPairHolder;
            }
            case 5: {
                if (viewType == 0x1) {
                    View itemView = inflater.inflate(R.layout.type_3_onboarding_list_item_selected3, parent, false);
                    TripleTextSelectedHolder tripleTextSelectedHolder = new TripleTextSelectedHolder(this, itemView);
                    return tripleTextSelectedHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_item3, parent, false);
                TripleTextHolder tripleTextHolder = new TripleTextHolder(this, itemView);
                return tripleTextHolder;
            }
            case 6: {
                if (viewType == 0x1) {
                    View itemView = inflater.inflate(R.layout.type_3_onboarding_list_item_checkbox_selected, parent, false);
                    CheckboxSelectedHolder checkboxSelectedHolder = new CheckboxSelectedHolder(this, itemView);
                    return checkboxSelectedHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_checkbox_item, parent, false);
                CheckboxHolder checkboxHolder = new CheckboxHolder(this, itemView);
                return checkboxHolder;
            }
            case 7: {
                if (viewType == 0x1) {
                    // Mode 7 reuses mode 0's two layouts but with its own holder classes.
                    View itemView = inflater.inflate(R.layout.type_3_onboarding_list_item_selected, parent, false);
                    ImageTextSelectedHolder imageTextSelectedHolder = new ImageTextSelectedHolder(itemView);
                    imageTextSelectedHolder.label = itemView.findViewById(R.id.text);
                    imageTextSelectedHolder.icon = itemView.findViewById(R.id.image);
                    return imageTextSelectedHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_item, parent, false);
                ImageTextHolderB imageTextHolderB = new ImageTextHolderB(this, itemView);
                return imageTextHolderB;
            }
            case 8: {
                if (viewType == 0x1) {
                    // Mode 8's selected row has its own layout, while its plain row reuses mode
                    // 4's plain layout.
                    View itemView = inflater.inflate(R.layout.video_ad_list_item_selected_2, parent, false);
                    VideoTextSelectedHolder videoTextSelectedHolder = new VideoTextSelectedHolder(itemView);
                    videoTextSelectedHolder.first = itemView.findViewById(R.id.textStart);
                    videoTextSelectedHolder.second = itemView.findViewById(R.id.textEnd);
                    return videoTextSelectedHolder;
                }
                View itemView = inflater.inflate(R.layout.type3_onboarding_list_item2, parent, false);
                VideoTextHolder videoTextHolder = new VideoTextHolder(this, itemView);
                return videoTextHolder;
            }
            case 9: {
                // Mode 9 always builds this holder, which matches getItemViewType giving every row
                // the same value.
                View itemView = inflater.inflate(R.layout.alphabet_abc_review_item, parent, false);
                AlphabetReviewHolder alphabetReviewHolder = new AlphabetReviewHolder(itemView);
                alphabetReviewHolder.title = itemView.findViewById(R.id.titleTxt);
                alphabetReviewHolder.checkBox = itemView.findViewById(R.id.checkBox);
                return alphabetReviewHolder;
            }
            default: {
                View itemView = inflater.inflate(R.layout.review_rules_item_layout, parent, false);
                return new ReviewRulesHolder(itemView);
            }
        }
    }

    /**
     * Items must be CheckableItem and the host, when set, a FragmentHolder of the reasons step.
     * Otherwise the casts below throw.
     */
    public void refreshSelection() {
        // Rebinding every row first makes getItemViewType recompute each row's type from its
        // checked flag, so toggled rows switch between the plain and selected layouts.
        notifyDataSetChanged();
        FragmentHolder callback = (FragmentHolder) host;
        // With no host, only the rebind happens.
        if (callback != null) {
            ArrayList list = (ArrayList) obtainType;
            ArrayList<Integer> selected = new ArrayList<>();
            // Collects the indices, not the items, of checked rows, because the single-selection
            // text below is chosen by index.
            for (int i = 0; i < list.size(); i++) {
                if (((CheckableItem) list.get(i)).checked) {
                    selected.add(i);
                }
            }
            OnboardingWhyLearnFragment fragment = (OnboardingWhyLearnFragment) callback.fragment;
            if (fragment.overlay != null) {
                // readyToProceed and the button's enabled state are both true exactly when at
                // least one row is checked; both stay unchanged while the overlay is null.
                boolean hasSelection = fragment.readyToProceed = !selected.isEmpty();
                fragment.overlay.setButtonEnabled(hasSelection);
            }
            // The text step needs both an attached activity, for getString, and the overlay.
            if (fragment.getActivity() != null && fragment.overlay != null) {
                String text;
                // With no rows checked, the prompt is the formatted n_on_s21; two or more give
                // n_on_s35; exactly one picks one of six strings by row index. For example, with
                // only row 3 checked, selected is [3] and n_on_s32 is picked, while a single row
                // at index 6 or beyond yields null.
                if (selected.isEmpty()) {
                    text = AppPrefs.formatText(fragment.getActivity(), fragment.getActivity().getString(R.string.n_on_s21));
                } else if (selected.size() > 1) {
                    text = fragment.getActivity().getString(R.string.n_on_s35);
                } else {
                    // A single selection picks the text matching its row.
                    switch (selected.get(0)) {
                        case 0:
                            text = fragment.getActivity().getString(R.string.n_on_s29);
                            break;
                        case 1:
                            text = fragment.getActivity().getString(R.string.n_on_s30);
                            break;
                        case 2:
                            text = fragment.getActivity().getString(R.string.n_on_s31);
                            break;
                        case 3:
                            text = fragment.getActivity().getString(R.string.n_on_s32);
                            break;
                        case 4:
                            text = fragment.getActivity().getString(R.string.n_on_s33);
                            break;
                        case 5:
                            text = fragment.getActivity().getString(R.string.n_on_s34);
                            break;
                        default:
                            text = null;
                            break;
                    }
                }
                // The panel's text is replaced, and the next button shown and unlocked, only when a
                // text was chosen.
                if (text != null) {
                    // An empty selection also reaches this branch, since n_on_s21 is non-null, so
                    // the next control is shown and unlocked while the button stays disabled from
                    // the step above; the hint is the fragment's longest text.
                    fragment.overlay.setTitleAndHint(text, fragment.getLongestText());
                    fragment.overlay.setNextVisibility(1);
                    ((OnboardingFragment) fragment.overlay.target).inputState.locked = false;
                }
            }
        }
    }
}
