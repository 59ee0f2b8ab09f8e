/*
 * Runs one of several unrelated jobs chosen by kind, with first, second and flag as arguments
 * whose types depend on that kind. Kind 0 fills an offer dialog with prices, a discount and a
 * one-day countdown; kind 1 submits a screen command; kind 2 switches the bottom navigation tab by
 * restyling labels and replacing the fragment in SectionsFrameContainer. Kind 3 subscribes once;
 * kind 4 waits for a swipe drag to end before hiding a view. Any other kind, as set by the
 * ContainerHolder constructor, settles a container load and drains its queued tasks.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.textview.TextViewCustom;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedList;

public final class MenuNavigationTask implements Runnable {
    /**
     * Picks the branch in run: 0 to 4 have their own case, and any other value falls to the
     * container branch.
     */
    public final byte kind;

    public final Object first;
    /**
     * Not final because the subscribe branch sets it to true after its first run. Elsewhere it is
     * an input: reset versus show in kind 0, the submit flag in kind 1, tools animation in kind 2,
     * whether to hide in kind 4, and the load outcome in the container branch.
     */
    public boolean flag;

    public final Object second;

    /**
     * The argument order puts second before first.
     */
    public MenuNavigationTask(byte kind, Object second, Object first, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Subscribe task: flag starts false so the first run subscribes; getClass() throws
     * NullPointerException at once for a null subscriber instead of later in run.
     */
    public MenuNavigationTask(Subscribable self, Subscriber subscriber) {
        this.kind = 3;
        subscriber.getClass();
        this.first = self;
        this.second = subscriber;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch(kind) {
            case 0: {
                ChallengeDialogHandler handler = (ChallengeDialogHandler)((FragmentHolder)second).handler;
                ArrayList<TrackedItem> items = (ArrayList<TrackedItem>) first;
                // An empty item list leaves the dialog untouched.
                if (!items.isEmpty()) {
                    // flag true calls handler.reset() instead of showing the dialog; both paths
                    // then fill the same views.
                    if (this.flag) {
                        handler.reset();
                    } else {
                        handler.dialog.show();
                    }

                    Object[] formatArgs = new Object[1];
                    // Both prices come from the first item only: the offer from getBuffer2 and the
                    // monthly reference from enableFlag.
                    TrialOffer offer = items.get(0).history.getBuffer2();
                    TrialOffer monthlyOffer = items.get(0).history.enableFlag();
                    TextView discountText = (TextViewCustom)handler.dialog.findViewById(R.id.discountTxt);
                    TextView totalPriceText = (TextViewCustom)handler.dialog.findViewById(R.id.totalPriceTxt);
                    TextView monthPriceText = (TextViewCustom)handler.dialog.findViewById(R.id.monthPriceTxt);
                    TextViewCustom descriptionText = (TextViewCustom)handler.dialog.findViewById(R.id.descriptionTxt);
                    TextView monthsTitleText = (TextViewCustom)handler.dialog.findViewById(R.id.monthsTitleTxt);
                    LinearLayout closeButton = (LinearLayout)handler.dialog.findViewById(R.id.close_btn);
                    LinearLayout purchaseButton = (LinearLayout)handler.dialog.findViewById(R.id.purchase_btn);
                    String currency = offer.currency;
                    long priceMicros = offer.priceMicros;
                    int months = offer.getMonths();
                    MainActivity activity = (MainActivity) handler.activity;
                    monthsTitleText.setText("/" + activity.getResources().getString(R.string.month_text_singular));
                    // saving of the offer's monthly price against the monthly plan, rounded to a multiple of 5 percent
                    int discount = 100 - Math.round(priceMicros / 1000000.0F / 12.0F / (monthlyOffer.priceMicros / 1000000.0F) * 100.0F / 5.0F) * 5;
                    formatArgs[0] = discount + "%";
                    discountText.setText(activity.getResources().getString(R.string.store_courses_bestseller_discount, formatArgs));
                    monthPriceText.setText(AppPrefs.formatPrice(months, currency, priceMicros));
                    totalPriceText.setText(offer.priceText);
                    SharedPreferences preferences = AppPreferences.getLanguagesPreferences(activity);
                    long offerStart;
                    // Without a preferences object the start falls back to 0, so the window runs
                    // from 0 to 86400000 ms.
                    if (preferences != null) {
                        offerStart = preferences.getLong("hot_offer", 0L);
                    } else {
                        offerStart = 0L;
                    }

                    // the offer runs for one day from its stored start time
                    long offerEnd = 86400000L + offerStart;

                    // The countdown is stored on handler.session and gets its callback before its
                    // timer, if any, is started.
                    OpenGoalListener countdown = new OpenGoalListener((MainActivity) handler.activity, descriptionText, offerStart, offerEnd);
                    handler.session = countdown;
                    CountdownCallback callback = new CountdownCallback(handler, (byte) 23);
                    countdown.callback = callback;

                    CountDownTimer timer = (OfferCountDownTimer) countdown.timer;

                    if (timer != null) timer.start();

                    // Cancel, close and purchase are wired after the dialog is shown or reset; the
                    // purchase action receives the same offer whose prices were displayed.
                    handler.dialog.setOnCancelListener(new CancelListener2(handler, (byte) 4));

                    new PressFadeTouchListener(closeButton, true).setOnReleaseListener(new ClickListenerHolder(handler, (byte) 25));
                    new PressFadeTouchListener(purchaseButton, true).setOnReleaseListener(new KeyClickAction((byte) 18, handler, offer, false));
                }
                break;
            }
            case 1: {
                // first is the ScreenCommand and second the holder whose presenter receives it
                // together with flag.
                ScreenHolder holder = (ScreenHolder) second;
                holder.presenter.submit((ScreenCommand)first, flag);
                break;
            }

            case 2: {
                MenuItem item = (MenuItem) first;
                MainActivity activity = (MainActivity) second;

                // Every menu entry's large label is restyled: the tapped item bold in
                // text_color_1, the others plain in dash_bottom_menu_uns. Entries without a view
                // or label are skipped.
                Menu menu = activity.bottomNav.getMenu();
                if (menu.size() > 0) {
                    for (int index = 0; index<menu.size(); index++) {

                        View itemView = activity.bottomNav.findViewById(menu.getItem(index).getItemId());

                        if (itemView!= null)
                        {
                            TextView label = (TextView) itemView.findViewById(R.id.navigation_bar_item_large_label_view);

                            if (label != null)
                                if (item.getItemId() == menu.getItem(index).getItemId()) {
                                    label.setTextColor(activity.getColor(R.color.text_color_1));
                                    label.setTypeface(Typeface.DEFAULT_BOLD);

                                } else {
                                    label.setTextColor(activity.getColor(R.color.dash_bottom_menu_uns));
                                    label.setTypeface(Typeface.DEFAULT);
                                }
                        }
                    }
                }

                // -1 is the action passed to the new fragment when the item's intent carries no
                // "action" extra.
                int action = -1;
                if (item.getItemId() != R.id.dash_menu_learn){
                    AppPreferences.incrementTutorialCount(2, activity, -1);
                }

                // Each tab acts only when it differs from currentTab or forceReselect is set; the
                // learn tab hands the work to the activity's own methods.
                if (item.getItemId() == R.id.dash_menu_learn) {
                    if (activity.currentTab != item.getItemId() || activity.forceReselect) {
                        activity.prepareSwitch();

                        activity.onLearnSelected();
                    }
                } else {
                    BackStackHolder fragmentManager;
                    if (item.getItemId() == R.id.dash_menu_you) {
                        if (activity.currentTab != item.getItemId() || activity.forceReselect) {
                            activity.prepareSwitch();

                            // The extra is read and then removed, so a later selection of the same
                            // item does not replay the action.
                            if (item.getIntent() != null && item.getIntent().getExtras() != null)
                                action = item.getIntent().getExtras().getInt("action", -1);

                            if (item.getIntent() != null)
                                item.getIntent().removeExtra("action");
                            // Any exception inside is swallowed; if it comes before currentTab is
                            // set the tab stays unchanged, and the bottom navigation is still made
                            // clickable at the end.
                            try {

                                // With forceReselect on the tab already shown, prepareSwitch has
                                // run but this check skips the replacement and finishSwitch.
                                if (activity.currentTab != item.getItemId()) {
                                    fragmentManager = new BackStackHolder(activity.getSupportFragmentManager());

                                    // Tab fragments are tagged "dash_bottom_fragment_" plus the
                                    // menu item id, so the learn fragment is found by that scheme.
                                    // When it is added and a current fragment exists, it goes
                                    // through its own transaction before detachCurrent.
                                    Fragment learnFragment = fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);

                                    if (activity.currentFragment != null && fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn) != null && learnFragment != null && learnFragment.isAdded()) {
                                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                                        transaction.h(learnFragment);
                                        transaction.e(true);
                                    }

                                    activity.detachCurrent();

                                    // The new tab fragment receives the action extra, or -1,
                                    // through its arguments.
                                    Fragment fragment = new YouFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("action", action);
                                    fragment.setArguments(args);

                                    FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                                    transaction.f(R.id.SectionsFrameContainer, fragment, "dash_bottom_fragment_" + item.getItemId(), 1);

                                    transaction.e(true);
                                    // currentTab changes only after the commit call and before
                                    // finishSwitch.
                                    activity.currentTab = item.getItemId();
                                    activity.finishSwitch();
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (item.getItemId() == R.id.dash_menu_tools) {
                        if (activity.currentTab != item.getItemId() || activity.forceReselect) {
                            activity.prepareSwitch();

                            if (item.getIntent() != null && item.getIntent().getExtras() != null) {
                                action = item.getIntent().getExtras().getInt("action", -1);
                            }

                            if (item.getIntent() != null) {
                                item.getIntent().removeExtra("action");
                            }

                            if (item.getIntent() != null) {
                                // The tools tab also clears "animateOpen"; whether the switch
                                // animates comes from flag instead.
                                item.getIntent().removeExtra("animateOpen");
                            }

                            boolean animated = flag;

                            try {

                                if (activity.currentTab != item.getItemId()) {
                                    fragmentManager = new BackStackHolder(activity.getSupportFragmentManager());

                                    Fragment learnFragment = fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);

                                    if (activity.currentFragment != null && fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn) != null && learnFragment != null && learnFragment.isAdded()) {
                                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                                        transaction.h(learnFragment);
                                        transaction.e(true);
                                    }

                                    activity.detachCurrent();

                                    Fragment fragment = new ToolsFragment();
                                    Bundle args = new Bundle();
                                    args.putInt("action", action);
                                    fragment.setArguments(args);

                                    FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);

                                    // Custom enter and exit animations are given only when flag is
                                    // set.
                                    if (animated) {
                                        transaction.k(AppPrefs.getEnterAnim(activity), AppPrefs.getExitAnim(activity), 0, 0);
                                    }

                                    transaction.f(R.id.SectionsFrameContainer, fragment, "dash_bottom_fragment_" + item.getItemId(), 1);

                                    transaction.e(true);
                                    activity.currentTab = item.getItemId();
                                    activity.finishSwitch();
                                    // The tools hint is posted to the decor view rather than run
                                    // here, so it runs after this task has returned. It is skipped
                                    // once the first-run key is marked shown.
                                    if (!DbManager.getInstance(activity).hasShown(AppPrefs.getFirstRunKey(activity))) {
                                        activity.getWindow().getDecorView().post(new ToolsHintRunnable((MainActivity) activity, (byte)19));
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else if (item.getItemId() == R.id.dash_menu_store) {
                        if (activity.currentTab != item.getItemId() || activity.forceReselect) {
                            activity.prepareSwitch();

                            if (item.getIntent() != null && item.getIntent().getExtras() != null) {
                                action = item.getIntent().getExtras().getInt("action", -1);
                            }

                            if (item.getIntent() != null) {
                                item.getIntent().removeExtra("action");
                            }

                            try {

                                // While a "courses_main_fragment" exists, the store tab replaces
                                // nothing.
                                Fragment coursesFragment = activity.getSupportFragmentManager().findFragmentByTag("courses_main_fragment");

                                if (coursesFragment == null) {
                                    if (activity.currentTab != item.getItemId()) {
                                        fragmentManager = new BackStackHolder(activity.getSupportFragmentManager());

                                        Fragment learnFragment = fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);

                                        if (activity.currentFragment != null && fragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn) != null && learnFragment != null && learnFragment.isAdded()) {
                                            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                                            transaction.h(learnFragment);
                                            transaction.e(true);
                                        }

                                        activity.detachCurrent();

                                        Fragment fragment = new StoreFragment();
                                        Bundle args = new Bundle();
                                        args.putInt("action", action);
                                        fragment.setArguments(args);

                                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                                        transaction.f(R.id.SectionsFrameContainer, fragment, "dash_bottom_fragment_" + item.getItemId(), 1);

                                        transaction.e(true);
                                        activity.currentTab = item.getItemId();
                                        activity.finishSwitch();

                                        // After switching, the store item is also marked selected
                                        // in the bottom navigation when it and the package manager
                                        // are available.
                                        if (activity.bottomNav != null && activity.getPackageManager() != null)
                                            activity.bottomNav.setSelectedItemId(R.id.dash_menu_store);
                                    }
                                }
                            } catch (Exception e) {
                            }

                        }
                    } else if (item.getItemId() == R.id.dash_menu_more) {
                        // && binds tighter than ||, so this reads currentTab != id ||
                        // (forceReselect && bottomNav != null). Unlike the other tabs, no
                        // prepareSwitch is called here.
                        if (activity.currentTab != item.getItemId() || activity.forceReselect && activity.bottomNav != null) {
                            try {

                                Fragment coursesFragment = activity.getSupportFragmentManager().findFragmentByTag("courses_main_fragment");

                                if (coursesFragment == null) {

                                    if (activity.currentTab != item.getItemId() || activity.forceReselect) {
                                        // Opening the more tab first resets its saved scroll
                                        // position to 0.
                                        AppPreferences.setMoreMenuScrollY(activity, 0);
                                        BackStackHolder moreFragmentManager = new BackStackHolder(activity.getSupportFragmentManager());

                                        Fragment learnFragment = moreFragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);

                                        if (activity.currentFragment != null && moreFragmentManager.findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn) != null && learnFragment != null && learnFragment.isAdded()) {
                                            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(moreFragmentManager);
                                            transaction.h(learnFragment);
                                            transaction.e(true);
                                        }

                                        activity.detachCurrent();

                                        Fragment fragment = new MoreFragment();
                                        Bundle args = new Bundle();
                                        // The more fragment gets session, MenuID 0 and openFrom 1
                                        // instead of an action extra, and is added through j
                                        // rather than f.
                                        args.putLong("session", AppPrefs.getCurrentSession());
                                        args.putInt("MenuID", 0);
                                        args.putInt("openFrom", 1);
                                        fragment.setArguments(args);

                                        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(moreFragmentManager);
                                        transaction.j(R.id.SectionsFrameContainer, fragment, "dash_bottom_fragment_" + item.getItemId());

                                        transaction.e(true);
                                        activity.currentTab = item.getItemId();
                                        activity.finishSwitch();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        // Logged on every selection of the more item, whether or not the tab
                        // changed.
                        Logger3.get().log("dededew", "R.id.dash_menu_more");
                    }

                }

                // Runs for every item, whether or not a tab switch happened.
                if (activity.bottomNav != null) activity.bottomNav.setClickable(true);

                break;
            }
            case 3: {
                // Once subscribed, flag stays true, so a repeated run does nothing.
                if (!flag) {
                    Subscribable self = (Subscribable) first;
                    Subscriber subscriber = (Subscriber) second;
                    self.subscribe(subscriber);
                    this.flag = true;
                }
                break;
            }
            case 4: {
                View view = (View) first;
                SwipeDismissBehavior<?> behavior = (SwipeDismissBehavior<?>) second;

                // While behavior.a reports a drag, the task reposts itself for the next animation
                // frame and so polls until the drag ends. Only then, and only with flag set, does
                // behavior.b.hideView run.
                if (behavior.a != null && behavior.a.isDragging()) {
                    view.postOnAnimation(this);
                } else if (flag) {
                    if (behavior.b != null) {
                        behavior.b.hideView(view);
                    }
                }
                break;
            }

            default: {
                ContainerHolder holder = (ContainerHolder) second;
                ContainerLoader loader = holder.loader;
                byte state = loader.state;
                LinkedList pendingTasks = loader.pendingTasks;
                // Only state 2 takes the result; any other state just reports 5 and leaves the
                // queue alone.
                if (state == 2) {
                    // Success moves to state 3 and reports 2. Failure moves to state 4 and logs
                    // the id appended directly, e.g. "Error loading container:abc" for id abc.
                    if (flag) {
                        loader.state = 3;
                        LoadStatus.report(2);
                    } else {
                        loader.state = 4;
                        ContainerLog.error("Error loading container:".concat(String.valueOf((String) first)));
                    }
                    // run the tasks queued while the container was loading
                    while (!pendingTasks.isEmpty()) {
                        // LinkedList.remove takes from the head, so the tasks go to
                        // loader.executor in the order they were queued.
                        loader.executor.execute((Runnable) pendingTasks.remove());
                    }
                } else {
                    LoadStatus.report(5);
                }
                break;
            }

        }

    }

    /**
     * Container constructor: kind 5 reaches the default branch, first carries the container id and
     * flag the load outcome.
     */
    public MenuNavigationTask(ContainerHolder second, boolean flag, String containerId) {
        this.kind = 5;
        this.flag = flag;
        this.first = containerId;
        this.second = second;
    }

}
