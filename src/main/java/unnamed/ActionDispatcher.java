/*
 * Routes many kinds of UI callbacks through one object whose byte `type` picks the behavior and
 * whose `target` is the receiver that the behavior acts on. Each constructor fixes `type` and
 * either builds `target` itself or takes it from the caller. Methods that switch on `type`
 * (clicks, back press, resume) cast `target` to a different class in each branch. Other methods
 * always expect one class, such as `SelectionFragment`, `RecyclerView` or `SettingsFragment`. Some
 * branches create dialog callbacks or delayed actions holding `this` and a code, so later events
 * come back into this dispatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.activities.baseGames.AbstractActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

public class ActionDispatcher implements ViewClickCallback, ItemListener, SelectionModeListener, ScrollListener, TouchListener, ResetListener, DialogActionListener, ResumeListener, BackPressListener, ToggleListener, MatchStateProvider, ClickHandledListener {
  /**
   * Picks the branch that each switch-based callback runs and, with it, the class `target` must
   * have. It is final, so a dispatcher keeps one role for its whole life.
   */
  public final byte type;
  /**
   * Each callback casts this without checking to the class its `type` expects, so a mismatched
   * pair throws ClassCastException at the first callback. It is public and mutable so it can be
   * assigned after construction.
   */
  public Object target;

  /**
   * Sets only `type` and leaves `target` null, so the caller must assign `target` before any
   * callback can run.
   */
  public ActionDispatcher(byte type, boolean flag) {
      this.type = type;
   }

   @Override
   public void onViewClick(View view) {
      switch (this.type) {
         case 1: {
            ChildView child = (ChildView) this.target;
            child.refresh();
            // Only children whose contentType is not 1 and whose context is a ContentActivity go
            // on to open content; all others stop after the refresh.
            if (child.contentType != 1 && child.getContext() instanceof ContentActivity) {
               String[] texts = AppUtils.getContentTexts(child.getContext(), child.contentType, child.itemId, child.parentId, 16);
               String title = texts[0];
               // `texts[0]` serves as both the emptiness check and the first text given to
               // openContent, and `texts[1]` is the second. A null or empty first entry leaves the
               // refresh as the only effect.
               if (title != null && !title.isEmpty()) {
                  ContentActivity activity = (ContentActivity) child.getContext();
                  int contentType = child.contentType;
                  String first = texts[0];
                  String second = texts[1];
                  Context context = child.getContext();
                  activity.openContent(contentType, first, second, AppUtils.getContentExtra(child.contentType, context, child.sourceId));
               }
            }
            return;
         }
         case 2:
            ((PresenterView) this.target).reload();
            return;
         // Every type other than 1 and 2 treats `target` as a ContentFragment and closes it within
         // its own activity.
         default: {
            ContentFragment fragment = (ContentFragment) this.target;
            AppUtils.closeFragment(fragment.getActivity(), fragment);
            return;
         }
      }
   }

   public ActionDispatcher(EditText text) {
      this.type = 0;
      this.target = new ChallengeCallback(text);
   }

   /**
    * Type 19 takes its target from QuirkRegistry for ExtraCroppingQuirk. Any other type gets a
    * fresh ListenerHolder2 built with 3, which is the holder that unregisterFrameListener casts
    * `target` to.
    */
   public ActionDispatcher(byte type) {
      this.type = type;
      switch (type) {
         case 19:
            this.target = QuirkRegistry.getInstance().get(ExtraCroppingQuirk.class);
            return;
         default:
            this.target = new ListenerHolder2((byte) 3);
      }
   }

   /**
    * Runs the two-argument constructor to set `type`, then assigns the supplied receiver. This is
    * how any receiver is paired with any type code.
    */
   public ActionDispatcher(Object target, byte type) {
      this(type, false);
      this.target = target;
   }

   /**
    * Both Context constructors use type 13 with a ContextHelper; this one passes a null name.
    */
   public ActionDispatcher(Context context) {
      this.type = (byte) 13;
      this.target = new ContextHelper(context, (String) null);
   }

   public ActionDispatcher(Context context, String name) {
      this.type = 13;
      this.target = new ContextHelper(context, name);
   }

   private final void noOp() {
   }

   @Override
   public void onToggled(boolean showFrame) {
      // Here `target` is an ActionDispatcher2 whose own `target` is a RuleButtonClickListener. The
      // rule view is always hidden, and the report frame is hidden as well only when showFrame is
      // true.
      RuleButtonClickListener listener = (RuleButtonClickListener)((ActionDispatcher2) this.target).target;
      ((RuleView) listener.view).hide();
      if (showFrame) {
         ReportTypeHelper.hideFrame(((RuleView) listener.view).getContext(), R.id.report_frame_layout);
      }
   }

   @Override
   public boolean scrollByFraction(float velocity) {
      RecyclerView recyclerView = (RecyclerView) this.target;
      int velocityY;
      int velocityX;
      // The vertical axis is checked before the horizontal one, so if both are true only velocityY is set.
      if (recyclerView.getLayoutManager().canScrollVertically()) {
         velocityY = (int) velocity;
         velocityX = 0;
      } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
         velocityX = (int) velocity;
         velocityY = 0;
      } else {
         velocityX = 0;
         velocityY = 0;
      }

      // When neither axis can scroll, it returns false without touching any scroll in progress.
      // Example: velocity 1250.7 on a vertical list becomes fling(0, 1250).
      if (velocityX == 0 && velocityY == 0) {
         return false;
      }

      // The current scroll is stopped before the fling starts, and the method returns fling's own
      // result.
      recyclerView.stopScroll();
      return recyclerView.fling(velocityX, velocityY);
   }

   @Override
   public void updateSelectAllLabel(int count) {
      SelectionFragment fragment = (SelectionFragment) this.target;
      fragment.updateState(0, count);
      if (fragment.model == null) {
         return;
      }
      byte mode = fragment.model.mode;
      // Only modes 3 and 4 relabel the select-all button; other modes stop after updateState.
      if (mode == 4 || mode == 3) {
         TextView selectAllButton = (TextView) fragment.rootView.findViewById(R.id.selectAllBtn);
         Resources resources = fragment.getResources();
         boolean allSelected;
         if (fragment.model == null) {
            allSelected = false;
         } else {
            ArrayList items = fragment.model.items;
            int index = 0;

            // Stops at the first unselected item, and an empty list counts as all selected.
            // Example: [selected, unselected] stops at index 1, so the label is fa_fn_se_al; if
            // every item is selected, it is fa_fn_de_al.
            while (true) {
               if (index >= items.size()) {
                  allSelected = true;
                  break;
               }

               if (!((SelectableItem) items.get(index)).selected) {
                  allSelected = false;
                  break;
               }

               ++index;
            }
         }

         int labelRes;
         if (allSelected) {
            labelRes = R.string.fa_fn_de_al;
         } else {
            labelRes = R.string.fa_fn_se_al;
         }

         selectAllButton.setText(resources.getString(labelRes));
      }
   }

   @Override
   public void onBackPressed() {
      switch (this.type) {
         // Reattaches the presenter's own activity and host view to it.
         case 3: {
            ActivityPresenter presenter = (ActivityPresenter) this.target;
            presenter.attachActivity((HostActivity2) presenter.activity, presenter.hostView);
            return;
         }
         case 28:
            ((ResultController) this.target).finish();
            return;
         // Any other type refreshes only when the fragment's activity is an AbstractActivity. A
         // detached fragment fails the instanceof check and nothing happens.
         default: {
            ProgressFragment fragment = (ProgressFragment) this.target;
            if (fragment.getActivity() instanceof AbstractActivity) {
               ((AbstractActivity) fragment.getActivity()).refreshContent();
            }
         }
      }
   }

   @Override
   public void onItemSelected(SelectableItem item) {
      ((SelectionFragment) this.target).toggleItem(item);
   }

   @Override
   public boolean onClickHandled(View view) {
      // Every branch falls through to return false, so the caller is always told the click was not
      // consumed.
      switch (this.type) {
         case 6: {
            ExitFragment fragment = (ExitFragment) this.target;
            if (fragment.getActivity() != null) {
               AppUtils.closeFragment(fragment.getActivity(), fragment);
            }
            break;
         }
         case 10:
            ((OptionsController) this.target).addOption(new Option());
            break;
         case 11: {
            ScrollController controller = (ScrollController) this.target;
            // The first argument is a fixed 50; the second is an offset that ScrollUtils computes
            // from the controller's own target.
            controller.scrollTo(50, ScrollUtils.getScrollOffset(controller.target));
            break;
         }
         case 15: {
            Context context = ((LockedLevelInfo) this.target).context;
            MobileDataDialog dialog = new MobileDataDialog(context);
            dialog.setup(context.getString(R.string.level_locked_dialog_title), context.getString(R.string.level_locked_dialog_message), context.getString(R.string.level_locked_dialog_button_cancel), context.getString(R.string.level_locked_dialog_button_ok), true);
            // The dialog's answer comes back through a DialogCallback that holds this dispatcher
            // and code 16.
            dialog.setListener(new DialogCallback(this, (byte) 16));
            break;
         }
         case 16: {
            Settings settings = (Settings) this.target;
            if (settings.attached && settings.canUpdate()) {
               settings.prepare();
               settings.messageView.setText(Html.fromHtml(settings.messageHtml, 0));
               int state;
               // A current state of 0 stays 0 and any other value becomes 2; for example, 1
               // becomes 2. The new state is then stored, applied and refreshed.
               if (settings.currentState == 0) {
                  state = 0;
               } else {
                  state = 2;
               }

               settings.currentState = state;
               settings.applyState(state);
               settings.refresh();
            }
            break;
         }
         case 18: {
            CoursesFragment fragment = (CoursesFragment) this.target;
            if (fragment.getActivity() != null) {
               FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragment.getActivity().getSupportFragmentManager());
               transaction.k(AppUtils.getEnterAnimation(fragment.getContext()), AppUtils.getExitAnimation(fragment.getContext()), 0, 0);
               transaction.f(R.id.CoursesContentContainer, new AllCoursesFragment(), "courses_all_list_fragment", 1);
               transaction.e(false);
            }
            break;
         }
         case 21: {
            TrialHolder holder = (TrialHolder) this.target;
            // The clicked view is dimmed to half opacity before the trial starts. The purchase
            // listener, which holds this dispatcher and the view, is registered only after
            // startFreeTrial has been called.
            view.setAlpha(0.5F);
            BillingManager billingManager = BillingManager.getInstance(holder.getContext());
            billingManager.startFreeTrial(holder.getActivity(), holder.trialOffer);
            billingManager.setPurchaseListener(new DateClickAction(this, view, (byte) 7));
            break;
         }
         case 22:
            ((ResultHolder) this.target).refresh();
            break;
         case 23: {
            PermissionHolder holder = (PermissionHolder) this.target;
            holder.requestPermission(holder.getActivity());
            break;
         }
         // Any type without its own case treats `target` as an ActionHolder and runs it.
         default:
            ((ActionHolder) this.target).execute();
      }

      return false;
   }

   @Override
   public void onRelease(View view) {
      // A release is handled exactly like a click, and onClickHandled's false result is dropped.
      onClickHandled(view);
   }

   @Override
   public void onResumed() {
      switch (this.type) {
         case 3:
            break;
         case 20: {
            // Opens the platform's notification settings screen for this app's package, using the
            // Pager that owns the ChallengeHolder.
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            Pager pager = (Pager) ((ChallengeHolder) this.target).owner;
            pager.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", pager.getContext().getPackageName()));
            break;
         }
         default:
            ProgressFragment fragment = (ProgressFragment) this.target;
            // A fragment with no activity skips the whole resume step.
            if (fragment.getActivity() == null) {
               break;
            }

            fragment.startLevelDownloads();
            int downloadMode = fragment.downloadMode;
            // Unless downloadMode is 2 or 4, the progress bar is tagged with the progress key plus
            // "_bar" (key "lvl3" gives "lvl3_bar"), switched to the active style, and the retry
            // view is set to GONE.
            if (downloadMode != 2 && downloadMode != 4) {
               fragment.progressBar.setTag(fragment.progressKey + "_bar");
               fragment.setActiveProgressStyle();
               fragment.retryView.setVisibility(8);
            }
      }

   }

   @Override
   public void onDialogAction(int action) {
      SettingsFragment fragment = (SettingsFragment) this.target;
      // Runs nothing unless the fragment has both a context and an activity. Actions 5, 6, 14, 17
      // and 89 have their own paths, and every other action is posted as an ActionEvent carrying
      // the fragment's sessionId.
      if (fragment.getContext() != null) {
         if (fragment.getActivity() == null) {
            return;
         }

         if (action != 5) {
            if (action != 6) {
               if (action == 14) {
                  MobileDataDialog dialog = new MobileDataDialog(fragment.getContext());
                  dialog.setup(fragment.getResources().getString(R.string.tutorial_reset_title), fragment.getResources().getString(R.string.tutorial_reset_message), fragment.getResources().getString(R.string.button_no), fragment.getResources().getString(R.string.button_yes), true);
                  // The answer to the reset confirmation returns through a DialogCallback holding
                  // this dispatcher and code 7.
                  dialog.setListener(new DialogCallback(this, (byte) 7));
                  return;
               }

               if (action != 17) {
                  if (action != 89) {
                     ScreenEventBus.b().f(new ActionEvent(action, 1, fragment.sessionId));
                     return;
                  }

                  (new PrefsHelper(fragment.getContext())).show(fragment.getContext());
                  return;
               }

               // Checks run in order: with network type 0 only a connection dialog is shown; a
               // user who is not logged in gets a register dialog answered with code 12; only
               // after both checks does the promo dialog open.
               if (AppUtils.getNetworkType(fragment.getContext()) == 0) {
                  (new ConnectionDialog()).show(fragment.getContext(), fragment.getString(R.string.internet_connection_title), fragment.getString(R.string.internet_connection_message));
                  return;
               }

               if (!AppUtils.isLoggedIn(fragment.getContext())) {
                  MobileDataDialog dialog = new MobileDataDialog(fragment.getContext());
                  dialog.setup(fragment.getResources().getString(R.string.dialog_register_to_use_promocde_title), fragment.getResources().getString(R.string.dialog_register_to_use_promocode_message), fragment.getResources().getString(R.string.dialog_register_to_buy_with_flowers_button_ok), fragment.getResources().getString(R.string.dialog_register_to_buy_with_flowers_button_cancel), false);
                  dialog.setListener(new DialogCallback(this, (byte) 12));
                  return;
               }

               // While promoPending is true, later requests do nothing, so only one promo dialog
               // is opened per pending period. The flag is set before the presenter is built.
               if (!fragment.promoPending) {
                  fragment.promoPending = true;
                  PromoCodePresenter presenter = new PromoCodePresenter(fragment.getContext());
                  Context context = presenter.context;
                  // The context is cast to Activity, so the fragment must be hosted by one; no
                  // dialog is built while that activity is finishing.
                  if (!((Activity) context).isFinishing()) {
                     presenter.initDialog(R.layout.dialog_with_input_layout, context, 0);
                     presenter.dismissHandler = new ListenerHolder2((byte) 14);
                     LinearLayout titleContainer = (LinearLayout) presenter.dialog.findViewById(R.id.titleContainer);
                     TextView titleView = (TextViewCustom) presenter.dialog.findViewById(R.id.title_txt);
                     LinearLayout messageContainer = (LinearLayout) presenter.dialog.findViewById(R.id.messageContainer);
                     TextViewCustom messageView = (TextViewCustom) presenter.dialog.findViewById(R.id.message_txt);
                     LinearLayout buttonsContainer = (LinearLayout) presenter.dialog.findViewById(R.id.buttonsContainer);
                     presenter.promoCodeField = (EditText) presenter.dialog.findViewById(R.id.editTextPromoCode);
                     LinearLayout cancelButton = (LinearLayout) presenter.dialog.findViewById(R.id.left_btn);
                     TextView cancelText = (TextViewCustom) presenter.dialog.findViewById(R.id.leftTxt);
                     presenter.submitContainer = (LinearLayout) presenter.dialog.findViewById(R.id.right_btn);
                     TextView okText = (TextViewCustom) presenter.dialog.findViewById(R.id.okBtn_txt);
                     titleView.setText(context.getString(R.string.dialog_promo_code_title));
                     messageView.setTextHtml(context.getString(R.string.dialog_promo_code_body));
                     cancelText.setText(context.getString(R.string.dialog_promo_code_cancel_button));
                     okText.setText(context.getString(R.string.dialog_promo_code_ok_button));
                     // 0 is LinearLayout.HORIZONTAL, which places the cancel and OK buttons side
                     // by side.
                     buttonsContainer.setOrientation(0);
                     presenter.promoCodeField.setOnEditorActionListener(new EditorActionDispatcher(presenter, (byte) 2));
                     presenter.promoCodeField.setOnClickListener(new ClickDispatcher(presenter, (byte) 10));
                     messageView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeDispatcher(presenter, messageView, titleContainer, messageContainer, (byte) 0));
                     // Cancel is bound to a RunnableAction with code 28 and submit to a TaskAction
                     // with code 25, both acting on the presenter.
                     new ClickBinder(cancelButton, true).bind(new RunnableAction(presenter, (byte) 28));
                     new ClickBinder(presenter.submitContainer, true).bind(new TaskAction(presenter, (byte) 25));
                     presenter.show();
                  }

                  (new Handler()).postDelayed(new DelayedAction(this, (byte) 5), 500L);
                  return;
               }
            } else {
               RatingDialog ratingDialog = new RatingDialog();
               TaggedDelegate callback = new TaggedDelegate(fragment, (byte) 11);
               // The dialog's existing delegate is reused if it has one; otherwise a new
               // TaggedDelegate built with 1 is installed. The delegate is then pointed at a
               // callback tagged 11 on the fragment.
               TaggedDelegate delegate = (TaggedDelegate) ratingDialog.delegate;
               if (delegate == null) {
                  delegate = new TaggedDelegate((byte) 1, false);
                  ratingDialog.delegate = delegate;
               }

               delegate.target = callback;
               Context context = fragment.getContext();
               if (!((Activity) context).isFinishing()) {
                  ratingDialog.initDialog(R.layout.dialog_rate_image_one, context, 0);
                  LinearLayout cancelButton = (LinearLayout) ratingDialog.dialog.findViewById(R.id.cancel_btn);
                  LinearLayout okButton = (LinearLayout) ratingDialog.dialog.findViewById(R.id.ok_btn);
                  new ClickBinder(cancelButton, true).bind(new ButtonActionDispatcher(ratingDialog, (byte) 0));
                  new ClickBinder(okButton, true).bind(new ButtonActionDispatcher(ratingDialog, (byte) 1));
                  ratingDialog.show();
                  return;
               }
            }
         } else {
            // Action 5 posts EventMessage(1) and logs a screen_view event whose screen_name is
            // screen_more_support.
            ScreenEventBus.b().f(new EventMessage(1));
            AnalyticsLogger.logEvent("screen_name", "screen_more_support", FirebaseAnalytics.getInstance(fragment.getActivity()), "screen_view");
         }
      }

   }

   @Override
   public void onItemLongPressed(SelectableItem item) {
      ((SelectionFragment) this.target).notifyItem(11, item);
   }

   @Override
   public void onSelectionStarted() {
      SelectionFragment fragment = (SelectionFragment) this.target;
      fragment.setMode(1);
      fragment.clearSelection();
   }

   @Override
   public void onItemUnselected(SelectableItem item) {
      ((SelectionFragment) this.target).deselectItem(item);
   }

   @Override
   public void onSelectionCleared() {
      ((SelectionFragment) this.target).clearSelection();
   }

   // 1: search inactive, 2: next query character matches the result, 3: no match
   @Override
   public int getMatchState(int position) {
      SearchFragment fragment = ((SearchHolder) this.target).searchFragment;
      if (fragment.searchActive) {
         // Results are refreshed before they are read, so `position` is checked against the
         // updated list.
         fragment.updateResults();
         ArrayList results = fragment.results;
         if (results != null && results.size() > position) {
            int length = fragment.query.length();
            int next = fragment.cursor + 1;
            // Compares, ignoring case, the query character just after `cursor` with the first
            // character of the result at `position`. Example: query "cat", cursor 0 and result
            // "Apple" give 'a' against 'a', so the method returns 2.
            if (length > next && position > -1 && Character.toLowerCase(fragment.query.charAt(next)) == Character.toLowerCase(((String) fragment.results.get(position)).charAt(0))) {
               // Every return path first requires fragment.matcher to be non-null and throws
               // NullPointerException if it is null.
               Objects.requireNonNull(fragment.matcher);
               return 2;
            }
         }

         Objects.requireNonNull(fragment.matcher);
         return 3;
      }

      Objects.requireNonNull(fragment.matcher);
      return 1;
   }

   @Override
   public void onItemStateChanged(int position, SelectableItem item) {
      int state;
      // Items of kind 1 report state 6 and every other kind reports 7, together with the position
      // and a trailing 0.
      if (item.kind == 1) {
         state = 6;
      } else {
         state = 7;
      }

      ((SelectionFragment) this.target).notifyItemState(state, item, position, 0);
   }

   @Override
   public float getScrollDistance() {
      RecyclerView recyclerView = (RecyclerView) this.target;
      float factor;
      // Same axis order as scrollByFraction: vertical wins when both are true. The factor is negated on
      // return.
      if (recyclerView.getLayoutManager().canScrollVertically()) {
         factor = android.view.ViewConfiguration.get(recyclerView.getContext()).getScaledVerticalScrollFactor();
      } else {
         if (!recyclerView.getLayoutManager().canScrollHorizontally()) {
            return 0.0F;
         }

         factor = android.view.ViewConfiguration.get(recyclerView.getContext()).getScaledHorizontalScrollFactor();
      }

      // Example: a vertical scroll factor of 64 is returned as -64; a list that scrolls on neither
      // axis returned 0 earlier.
      return -factor;
   }

   @Override
   public void onReset() {
      ((SelectionFragment) this.target).clearSelection();
   }

   @Override
   public void stopScroll() {
      ((RecyclerView) this.target).stopScroll();
   }

   public void unregisterFrameListener(Activity activity) {
      // Expects the ListenerHolder2 that the byte constructor creates for types other than 19.
      ListenerHolder2 holder = (ListenerHolder2) this.target;
      ArrayList references = (ArrayList) holder.references;
      int size = references.size();
      int index = 0;
      // The first weak reference whose referent is this exact activity, compared by identity, is
      // removed. The loop breaks right after the removal, so the size captured before the loop
      // never runs past the shortened list.
      while (index < size) {
         Object item = references.get(index);
         index++;
         Reference reference = (WeakReference) item;
         if (reference.get() == activity) {
            references.remove(reference);
            break;
         }
      }

      // The holder's frame metrics listener is removed from the window whether or not any
      // reference matched.
      activity.getWindow().removeOnFrameMetricsAvailableListener((FrameListener) holder.listener);
   }
}
