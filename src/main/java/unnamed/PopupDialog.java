/*
 * Builds and shows the app's popup dialogs on top of BaseDialog, one layout per show method or,
 * for showChallengeOrGiftDialog and showDialogByType, per value of type. The builders share one
 * pattern: return if the activity is finishing, inflate a layout with initDialog, look up views in
 * dialog, fill texts from resources, and bind buttons through TouchButton to action objects that
 * receive this PopupDialog and a byte code. They then set dismiss or cancel listeners and display
 * through attachDialog, or dialog.show when a force flag is false. context and mediaContainer are
 * shared state: show methods taking a Context overwrite the field, and the shields video reads
 * both.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;
import com.norvotix.widgets.textview.TextViewCustom;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupDialog extends BaseDialog {
    /**
     * Selects the branch: 0 or any other value in showChallengeOrGiftDialog, and 7, 9 to 14 or the
     * referral-count default in showDialogByType. The OnboardingActivity constructor fixes it at
     * 11.
     */
    public final byte type;

    /**
     * Kept as Object and cast per use to Context, Activity, MainActivity or wpActivity, so it must
     * be an instance of whatever the called method expects.
     */
    public Object context;
    /**
     * Set by showBuyShieldsInfo from the layout's mediaView and cast to MediaContainerView by
     * showShieldsVideo.
     */
    public Object mediaContainer;

    public PopupDialog(byte type, Context context, Object mediaContainer) {
        super();
        this.type = type;
        this.context = context;
        this.mediaContainer = mediaContainer;
    }

    public PopupDialog(Context context, byte type) {
        super();
        this.type = type;
        this.context = context;
    }

    /**
     * Leaves context unset; showChallengeOrGiftDialog and showBuyShieldsInfo set it from their
     * argument, while the other show methods read the field as is.
     */
    public PopupDialog(byte type) {
        super();
        this.type = type;
    }

    /**
     * Creates the themed Dialog up front, which branch 11 of showDialogByType needs because it
     * calls dialog.requestWindowFeature before initDialog.
     */
    public PopupDialog(OnboardingActivity context) {
        super();
        this.type = 11;
        this.dialog = new Dialog(context, R.style.AppTheme);
        this.context = context;
    }

    public void dismissGame() {
        // context must be a wpActivity or null; null skips the callback.
        wpActivity ctx = (wpActivity) context;

        if (ctx != null)    ctx.onDialogClosed();
    }

    public void showShieldsVideo() {
        // Needs dialog, context and mediaContainer, so it returns without effect until
        // mediaContainer is set, e.g. by showBuyShieldsInfo.
        if (dialog == null) return;
        if (context == null || mediaContainer == null) return;

        if (AppSettings.isAppAnimationsEnabled((Context) context)) {
            // The file name takes the theme suffix: a dark theme gives bought_shields_dark.mp4,
            // otherwise bought_shields_andr.mp4. With animations off, a still image is shown
            // instead.
            String bgVideo = "bought_shields_" + (AppUtils.isDarkTheme((Context) context) ? "dark" : "andr") + ".mp4";
            ((MediaContainerView) mediaContainer).playVideo(bgVideo, true, new AppCallbacks((byte) 19), null);
        } else {
            ((MediaContainerView) mediaContainer).showImage(2131232161);
        }
    }

    /**
     * Type 0 builds the challenge bonus dialog and any other type the three-day gift dialog; both
     * store the given Context before inflating.
     */
    public void showChallengeOrGiftDialog(Context context) {
        switch (type) {
            case 0: {
                // Only this branch checks instanceof Activity; the default branch casts directly
                // and needs an Activity.
                if (context instanceof Activity) {
                    Activity activity = ((Activity) context);
                    if (!activity.isFinishing()) {
                        this.context = activity;

                        initDialog(R.layout.challenge_bonus_game_dialog_layout, context, 0);

                        if (dialog != null) {
                            try {
                                View playBtn = dialog.findViewById(R.id.playBtn);
                                View skipBtn = dialog.findViewById(R.id.skipBtn);

                                // TouchButton wraps each button view; play and skip use setOnClick
                                // here, whereas most other buttons in this class use setOnPress.
                                TouchButton playHolder = new TouchButton(playBtn, true);
                                playHolder.setOnClick(new PlayClickAction(this, (byte) 18));

                                TouchButton skipHolder = new TouchButton(skipBtn, true);
                                skipHolder.setOnClick(new SkipClickAction(this, (byte) 16));

                                // Dismissing reports code 0 to DialogDismissListener; the gift
                                // branch uses 3, the shields dialog 8 and the download sign-in
                                // dialog 4.
                                dialog.setOnDismissListener(new DialogDismissListener(this, (byte) 0));
                                attachDialog();
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }
                    }
                }
                break;
            }
            default: {

                if (!((Activity) context).isFinishing()) {
                    this.context = context;

                    initDialog(R.layout.dialog_gift_3_days_layout, context, 0);

                    TextViewCustom title = dialog.findViewById(R.id.titleTxt);
                    TextViewCustom description = dialog.findViewById(R.id.descriptionTxt);
                    View okBtn = dialog.findViewById(R.id.claimBtn);

                    // The day count is fixed at 3, and the offer text fills two placeholders of
                    // the description, which is set as HTML.
                    String daysCount = "3";
                    String offerText = AppUtils.getOfferText(context);

                    String titleStr = context.getResources().getString(R.string.da_gi_of_di_ti);
                    String descStr = context.getResources().getString(R.string.da_gi_of_di_de, daysCount, offerText, offerText);

                    title.setText(titleStr);
                    description.setTextHtml(descStr);

                    dialog.setOnDismissListener(new DialogDismissListener(this, (byte) 3));

                    TouchButton okHolder = new TouchButton(okBtn, true);
                    okHolder.setOnPress(new ClaimClickAction(this, (byte) 23));
                    attachDialog();
                }
                break;
            }
        }
    }

    public void showBuyShieldsInfo(Context context, int shieldsCount, boolean fromStore) {
        if (!((Activity) context).isFinishing()) {
            this.context = context;

            // Passes the streak_shield_color_4 color as the third argument, where the other
            // dialogs pass 0.
            initDialog(R.layout.streak_dialog_info_buy_shields_layout, context, context.getColor(R.color.streak_shield_color_4));

            if (dialog == null) return;
            try {

                TextView okBtn = dialog.findViewById(R.id.okBtn);
                TextView messageTxt = dialog.findViewById(R.id.messageTxt);
                TextView shieldsCountTxt = dialog.findViewById(R.id.shieldsCountTxt);
                // mediaContainer is assigned here, before showShieldsVideo, which returns early
                // without it.
                mediaContainer = (MediaContainerView) dialog.findViewById(R.id.mediaView);

                messageTxt.setText(context.getResources().getString(R.string.str_di_buy_inf_desc));

                // Exactly 1 shield selects the count_1 string; any other count, 0 or 5 alike,
                // selects count_2. The count itself is not inserted into the text.
                int dateResource = (shieldsCount == 1 ? R.string.str_di_buy_inf_count_1 : R.string.str_di_buy_inf_count_2);
                shieldsCountTxt.setText(context.getResources().getString(dateResource));

                // fromStore only swaps the OK button label.
                int okBtnDateResource = (fromStore ? R.string.str_di_buy_inf_bu_store_ok : R.string.str_di_buy_inf_bu_ok);
                okBtn.setText(context.getResources().getString(okBtnDateResource));

                showShieldsVideo();

                new TouchButton(okBtn, true).setOnClick(new ShieldsOkClickAction(this, (byte) 19));
                dialog.setOnDismissListener(new DialogDismissListener(this, (byte) 8));
                attachDialog();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * force chooses attachDialog over a plain dialog.show.
     */
    public void showChallengeCompletedDialog(boolean force) {
        Context ctx = (Context) context;

        // A null context returns early; a non-null one must be an Activity.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }

        int dialogResource = R.layout.challenge_dialog_already_completed_layout;
        initDialog(dialogResource, ctx, 0);

        String[] timeArr = DailyChallenge.getTimeUntilNextWord();

        View shareBtn = dialog.findViewById(R.id.shareBtn);
        View laterBtn = dialog.findViewById(R.id.laterBtn);

        TextViewCustom remainingTxt = dialog.findViewById(R.id.remainingTxt);
        // The remaining time comes from the first two elements of
        // DailyChallenge.getTimeUntilNextWord, inserted in order and set as HTML.
        String descriptionText = ctx.getResources().getString(R.string.w_c_d_d_a_m_2, timeArr[0], timeArr[1]);
        remainingTxt.setTextHtml(descriptionText);

        TouchButton shareHolder = new TouchButton(shareBtn, true);
        shareHolder.setOnPress(new ShareClickAction(this, (byte) 22));

        TouchButton laterHolder = new TouchButton(laterBtn, true);
        laterHolder.setOnPress(new ClaimClickAction(this, (byte) 21));

        // A cancel listener is hooked rather than a dismiss listener, so closing through dismiss
        // does not reach DialogCancelListener.
        dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 0));

        if (force) attachDialog();
        else       dialog.show();
    }

    /**
     * A null editText opens the dialog with the layout's own texts; a non-null one prefills the
     * field and switches the title and both button labels to the fa_ed_re strings.
     */
    public void showEditFavoriteDialog(String editText) {
        final Context ctx = (Context) context;
        if (((Activity) ctx).isFinishing()) {
            return;
        }

        int root = R.layout.favorite_dialog_edit_layout;
        initDialog(root, ctx, 0);

        TextViewCustom title = dialog.findViewById(R.id.title_txt);
        EditText editTextItem = dialog.findViewById(R.id.editText);
        LinearLayout leftBtn = dialog.findViewById(R.id.leftBtn);
        TextViewCustom leftTxt = dialog.findViewById(R.id.leftTxt);
        LinearLayout rightBtn = dialog.findViewById(R.id.right_btn);
        TextViewCustom okBtnTxt = dialog.findViewById(R.id.okBtn_txt);

        // The save button starts at 0.7 alpha; EditTextWatcher is given this button along with the
        // field.
        rightBtn.setAlpha(0.7f);

        InputLimits inputLimits = AppCallbacks.getInputLimits(ctx);
        // The field's length is capped at maxLength from AppCallbacks.getInputLimits, and
        // setFilters replaces any filters from the layout.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(inputLimits.maxLength);
        editTextItem.setFilters(new InputFilter[]{lengthFilter});

        if (editText != null) {
            editTextItem.setText(editText);
            title.setText(ctx.getResources().getString(R.string.fa_ed_re_t));
            leftTxt.setText(ctx.getResources().getString(R.string.fa_ed_re_c));
            okBtnTxt.setText(ctx.getResources().getString(R.string.fa_ed_re_r));
        }

        editTextItem.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));
        editTextItem.addTextChangedListener(new EditTextWatcher(editTextItem, rightBtn, (byte) 0));
        // Tapping the field goes to EditTextClickListener, and the keyboard's editor action to
        // EditorActionHandler with code 1.
        editTextItem.setOnClickListener(new EditTextClickListener(this, editTextItem, (byte) 6));

        TouchButton leftBtnHolder = new TouchButton(leftBtn, true);
        leftBtnHolder.setOnPress(new PlayClickAction(this, (byte) 27));

        TouchButton rightBtnHolder = new TouchButton(rightBtn, true);
        // The save action receives the EditText along with the dialog.
        rightBtnHolder.setOnPress(new SaveFavoriteAction(this, editTextItem, (byte) 20));

        attachDialog();
    }

    /**
     * force picks attachDialog over dialog.show for types 7, 12, 13, 14 and the default; types 9,
     * 10 and 11 always use attachDialog.
     */
    public void showDialogByType(boolean force) {
        switch (type) {
            case 7: {
                MainActivity activity = ((MainActivity) context);

                if (!activity.isFinishing()) {
                    // backgroundColorRes is set before inflating with initDialogWithBackground;
                    // this is the only branch that does either.
                    backgroundColorRes = R.color.dialog_background_transparent_75_color;
                    int dialogResource = R.layout.level_warning_dialog;
                    initDialogWithBackground(dialogResource, activity, 0);

                    dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 5));

                    LinearLayout levelUpOkButtonContainer = dialog.findViewById(R.id.level_up_ok_button_container);
                    new TouchButton(levelUpOkButtonContainer, true).setOnPress(new LevelUpOkAction(this, (byte) 24));

                    LinearLayout levelUpChooseLevelButtonContainer = dialog.findViewById(R.id.level_up_choose_level_button_container);
                    new TouchButton(levelUpChooseLevelButtonContainer, true).setOnPress(new ChooseLevelAction(this, (byte) 0));

                    CheckBox langWarnCheckbox = dialog.findViewById(R.id.lang_warn_checkbox);
                    // Toggling the warning checkbox reports to CheckedChangeHandler with code 2.
                    langWarnCheckbox.setOnCheckedChangeListener(new CheckedChangeHandler(this, (byte) 2));

                    LinearLayout langWarnCheckLayout = dialog.findViewById(R.id.lang_warn_check_layout);
                    // The check row is optional in the layout; when present, clicking it goes to a
                    // ToggleClickListener bound to the checkbox.
                    if (langWarnCheckLayout != null) {
                        langWarnCheckLayout.setOnClickListener(new ToggleClickListener(langWarnCheckbox, (byte) 9));
                    }

                    if (force) attachDialog();
                    else       dialog.show();
                }
                break;
            }
            case 9: {
                Context ctx = (Context) context;

                if (!((Activity) ctx).isFinishing()) {
                    int dialogResource = R.layout.dialog_need_sign_in_to_download;
                    initDialog(dialogResource, ctx, 0);

                    // Both buttons share DownloadSignInClickListener, told apart by code 0 for
                    // later and 1 for sign in; cancelling gets SignInCancelListener code 3, while
                    // the share variant uses 4.
                    dialog.setOnDismissListener(new DialogDismissListener(this, (byte) 4));
                    ((LinearLayout) dialog.findViewById(R.id.latterButton)).setOnClickListener(new DownloadSignInClickListener(this, (byte) 0));
                    ((LinearLayout) dialog.findViewById(R.id.signInButton)).setOnClickListener(new DownloadSignInClickListener(this, (byte) 1));
                    dialog.setOnCancelListener(new SignInCancelListener(this, (byte) 3));

                    attachDialog();
                }
                break;
            }
            case 10: {
                Context ctx = (Context) context;

                if (!((Activity) ctx).isFinishing()) {
                    int dialogResource = R.layout.dialog_need_sign_in_to_share;
                    initDialog(dialogResource, ctx, 0);

                    dialog.findViewById(R.id.cancelTxt).setOnClickListener(new ShareSignInClickListener(this, (byte) 0));
                    ((LinearLayout) dialog.findViewById(R.id.signInButton)).setOnClickListener(new ShareSignInClickListener(this, (byte) 1));
                    dialog.setOnCancelListener(new SignInCancelListener(this, (byte) 4));

                    attachDialog();
                }
                break;
            }
            case 11: {
                Context ctx = (Context) context;

                if (!((Activity) ctx).isFinishing()) {
                    // cancelable is cleared, and window feature 1, FEATURE_NO_TITLE, is requested
                    // before initDialog because Android rejects window features after content is
                    // added.
                    cancelable = false;
                    dialog.requestWindowFeature(1);

                    int layout = R.layout.dialog_onboarding_rate_the_app;
                    initDialog(layout, ctx, 0);

                    // Each star's tag holds its position, 1 to 5, and each handler gets the same
                    // list of all five stars, so one StarClickAction class serves every star.
                    final View start1 = dialog.findViewById(R.id.start_1);
                    start1.setTag(1);
                    final View start2 = dialog.findViewById(R.id.start_2);
                    start2.setTag(2);
                    final View start3 = dialog.findViewById(R.id.start_3);
                    start3.setTag(3);
                    final View start4 = dialog.findViewById(R.id.start_4);
                    start4.setTag(4);
                    final View start5 = dialog.findViewById(R.id.start_5);
                    start5.setTag(5);

                    final ArrayList<ImageView> starList = new ArrayList<>();
                    starList.add((ImageView) start1);
                    starList.add((ImageView) start2);
                    starList.add((ImageView) start3);
                    starList.add((ImageView) start4);
                    starList.add((ImageView) start5);

                    for (ImageView v : starList) {
                        TouchButton holder = new TouchButton(v, true);
                        holder.setOnClick(new StarClickAction(this, starList, (byte) 14));
                    }

                    // Cancel goes to RateCancelListener, which, unlike the other listeners, takes
                    // no dialog or code.
                    dialog.setOnCancelListener(new RateCancelListener());

                    View notNowBtn = dialog.findViewById(R.id.not_now_button);

                    TouchButton notNowHolder = new TouchButton(notNowBtn, true);
                    notNowHolder.setOnClick(new NotNowAction(this, (byte) 0));

                    attachDialog();
                }
                break;
            }
            case 12: {
                Context ctx = (Context) context;

                if (!((Activity) ctx).isFinishing()) {
                    int dialogResource = R.layout.placement_ready_dialog;
                    initDialog(dialogResource, ctx, 0);

                    dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 7));

                    LinearLayout placementReadyButton = dialog.findViewById(R.id.placementReadyButton);
                    new TouchButton(placementReadyButton, true).setOnPress(new PlacementReadyAction(this, (byte) 25));

                    // getInstance(ctx) runs before PlacementProgress.level, a static field, is
                    // read into the message.
                    PlacementProgress.getInstance(ctx);
                    int placementLevel = PlacementProgress.level;
                    String placementLevelText = AppUtils.formatNumber(placementLevel, true);

                    TextView placementReadyText = dialog.findViewById(R.id.placementReadyText);
                    placementReadyText.setText(ctx.getString(R.string.pl_f_f_t31, placementLevelText));

                    if (force) attachDialog();
                    else       dialog.show();
                }
                break;
            }
            case 13: {
                MainActivity activity = ((MainActivity) context);

                if (!activity.isFinishing()) {
                    int dialogResource = R.layout.dialog_referred;
                    initDialog(dialogResource, activity, 0);

                    // A numeric reward string is reformatted with formatNumber; anything
                    // Integer.parseInt rejects is shown as given, e.g. 250 is reformatted while
                    // 2.5 stays as is.
                    String rewardText = ReferralHelper.getReferralReward(activity);
                    try {
                        rewardText = AppUtils.formatNumber(Integer.parseInt(rewardText), true);
                    }
                    catch (NumberFormatException ignored) {
                    }

                    ((TextViewCustom) dialog.findViewById(R.id.message_txt)).setText(activity.getResources().getString(R.string.dialog_refer_earn_message, rewardText));

                    LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);

                    // ensureAnalytics precedes the REFEREE event, which is logged with value 1
                    // each time this dialog is built, and the refer user id is set to referred
                    // before the user taps anything.
                    activity.ensureAnalytics();

                    Bundle bundle = new Bundle();
                    bundle.putString("value", "1");
                    activity.analytics.logEvent("REFEREE", bundle);

                    AppSettings.setReferUserId(activity, "referred");

                    TouchButton okBtnHolder = new TouchButton(okBtn, true);
                    okBtnHolder.setOnPress(new ShareClickAction(this, (byte) 27));

                    dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 8));

                    if (force) attachDialog();
                    else       dialog.show();
                }
                break;
            }
            case 14: {
                MainActivity activity = ((MainActivity) context);

                if (!activity.isFinishing()) {
                    int dialogResource = R.layout.dialog_register_layout;
                    initDialog(dialogResource, activity, 0);

                    LinearLayout leftBtn = dialog.findViewById(R.id.left_btn);
                    LinearLayout rightBtn = dialog.findViewById(R.id.right_btn);

                    dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 9));

                    new TouchButton(leftBtn, true).setOnPress(new SkipClickAction(this, (byte) 28));
                    // The left button runs SkipClickAction with code 28 and the right one
                    // PlacementReadyAction with code 26, the same class type 12 uses with code 25.
                    new TouchButton(rightBtn, true).setOnPress(new PlacementReadyAction(this, (byte) 26));

                    if (force) attachDialog();
                    else       dialog.show();
                }
                break;
            }
            // referredUsersCount
            default: {
                MainActivity activity = ((MainActivity) context);

                if (!activity.isFinishing()) {
                    int dialogResource = R.layout.dialog_users_referred_count;
                    initDialog(dialogResource, activity, 0);

                    // The reward per referral starts at 500 and takes referrer-reward from the
                    // AppValues remote config JSON only when that value is positive; a missing key
                    // or bad JSON keeps 500.
                    int bonusCoins = 500;
                    try {
                        NumberFormat format = NumberFormat.getInstance();
                        int valueParam = 500;
                        String remoteConfigJson = AppSettings.getRemoteConfigJson(activity, "AppValues");

                        if (remoteConfigJson != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(remoteConfigJson);
                                int referralValueParam = jsonObject.getInt("referrer-reward");
                                if (referralValueParam > 0) {
                                    valueParam = referralValueParam;
                                }
                            }
                            catch (JSONException ignored) {
                            }
                        }

                        String valueParamString;
                        if (valueParam > 0) {
                            valueParamString = AppUtils.formatNumber(valueParam, true);
                        } else {
                            valueParamString = AppUtils.formatDecimal(500.0, true);
                        }
                        // The chosen value is formatted and then parsed back with the default
                        // locale's NumberFormat; any failure leaves bonusCoins at 500.
                        Number bonusCoinsNumber = format.parse(valueParamString);
                        if (bonusCoinsNumber != null) {
                            bonusCoins = bonusCoinsNumber.intValue();
                        }
                    }
                    catch (Exception ignored) {
                    }

                    SharedPreferences pref = AppSettings.getLanguagesPreferences(activity);
                    String userId = AppSettings.getCurrentUserDb(activity);
                    // The count is stored per user under referred_count followed by the current
                    // user id; a null preferences object or a missing key gives 0.
                    int referredCount = 0;
                    if (pref != null) {
                        referredCount = pref.getInt("referred_count" + userId, referredCount);
                    }

                    // E.g. 500 per referral and 3 referrals give a total of 1500, and both numbers
                    // pass through formatNumber.
                    int totalBonusCoins = bonusCoins * referredCount;
                    ((TextView) dialog.findViewById(R.id.message_txt)).setText(activity.getResources().getString(R.string.dialog_refer_earn_from_friends_message, AppUtils.formatNumber(totalBonusCoins, true), AppUtils.formatNumber(referredCount, true)));

                    LinearLayout okBtn = dialog.findViewById(R.id.ok_btn);

                    new TouchButton(okBtn, true).setOnPress(new ReferralOkAction(this, (byte) 2));

                    dialog.setOnCancelListener(new DialogCancelListener(this, (byte) 10));

                    if (force) attachDialog();
                    else       dialog.show();
                }
                break;
            }
        }
    }
}
