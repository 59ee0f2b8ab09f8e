/*
 * Runs the tabbed main screen. Every bottom-bar selection, including the ones this class makes
 * with setSelectedItemId, goes through a MenuNavigationTask, and the tab code here swaps fragments
 * tagged "dash_bottom_fragment_" plus the menu item id inside SectionsFrameContainer. currentTab
 * and currentFragment are the shared state: detachCurrent drops the old screen, the new one is
 * committed, and finishSwitch must run last because it reads the new screen back by tag. A premium
 * or course change rebuilds the current tab by setting forceReselect and selecting currentTab
 * again. While started, the activity takes challenge, sign-in and premium events from the
 * EventBus, and at creation it checks for a store update.
 */
package com.norvotix.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.norvotix.indonesian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppActivity;
import unnamed.AppUtils;
import unnamed.BillingManager;
import unnamed.ChallengeCallbacks;
import unnamed.CloudSyncManager;
import unnamed.DashboardFragment;
import unnamed.EventMessage;
import unnamed.InstallStateListener;
import unnamed.MenuNavigationTask;
import unnamed.PremiumEvent;
import unnamed.Settings2;
import unnamed.SoundState;
import unnamed.TaggedRunnable;
import unnamed.FragmentTransactionWrapper;

/**
 * The main screen: the tabs in SectionsFrameContainer, chosen with the bottom navigation.
 */
public class MainActivity extends AppActivity {

    // The request code of the screens started from the main screen for a result.
    public static final int REQUEST_CODE = 1;

    /**
     * The bar whose selections drive the tab switches; the methods that touch it check for null
     * because they may run before onCreate has set it.
     */
    public BottomNavigationView bottomNav;

    // The item id of the tab shown in SectionsFrameContainer (0 before the first switch).
    public int currentTab;

    // Set to rebuild a tab even when it is the current one.
    public boolean forceReselect;

    // The tab screen shown in SectionsFrameContainer. The Learn screen stays added when another tab
    // shows (it is hidden); the other tabs' screens are removed.
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sound setting as the user stored it, which the More tab's Sound row shows
        SoundState.state = AppUtils.isSoundOn(this) ? 1 : 0;
        setContentView(R.layout.activity_main);
        bottomNav = findViewById(R.id.bottomNav);
        // The setSelectedItemId calls made elsewhere in this class come back through this same
        // listener, so programmatic switches take the same path as taps.
        bottomNav.setOnNavigationItemSelectedListener(item -> {
            new MenuNavigationTask((byte) 2, this, item, false).run();
            return true;
        });
        // Only on a fresh start; after recreation the saved state brings the fragments and the
        // selection back.
        if (savedInstanceState == null) {
            bottomNav.setSelectedItemId(R.id.dash_menu_learn);
        }
        updateManager = new Settings2();
        updateManager.registerListener(new InstallStateListener(this));
        // an update that the store has is downloaded in the background; the listener then prompts
        if (updateManager.isUpdateAvailable()) {
            updateManager.startFlexibleUpdate();
        }
    }

    // The in-app update service, and whether a downloaded update waits to be installed.
    public Settings2 updateManager;
    public boolean updateReady;

    /**
     * A downloaded update is ready: the prompt's Restart installs it.
     */
    public void showUpdateReadyPrompt() {
        // An indefinite Snackbar stays on screen until its Restart action is used or it is
        // dismissed.
        Snackbar.make(findViewById(R.id.SectionsFrameContainer), R.string.update_ready_message, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.update_ready_restart, view -> updateManager.completeUpdate())
                .show();
    }

    /**
     * The premium state may have changed (a promo code, a purchase): the current tab is built
     * again, so that it shows what the account now has.
     */
    public void updatePremiumState() {
        // A currentTab of 0 means no tab has been switched to yet, so there is nothing to rebuild;
        // finishSwitch clears forceReselect once the rebuild is done.
        if (bottomNav != null && currentTab != 0) {
            forceReselect = true;
            bottomNav.setSelectedItemId(currentTab);
        }
    }

    /**
     * Before the course changes (the courses list): the tab screen shown now goes, the Learn
     * screen is only hidden, so that no screen of the old course stays in view.
     */
    public void prepareCourseChange() {
        detachCurrent();
    }

    /**
     * The course changed: the Learn screen, built for the old course, goes, and the current tab
     * is built again.
     */
    public void onCourseChanged() {
        // Looked up with the same tag that onLearnSelected gives the dashboard, so once it is
        // gone, the next Learn selection finds nothing and builds a new DashboardFragment.
        Fragment learn = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        if (learn != null) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
            transaction.i(learn);
            transaction.e(true);
            // currentFragment must not keep pointing at the departed Learn screen, or
            // detachCurrent would later act on it.
            if (currentFragment == learn) {
                currentFragment = null;
            }
        }
        // Reselecting currentTab rebuilds whichever tab is shown, now for the new course.
        updatePremiumState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws on a second registration of the same subscriber, hence the guard; onStop
        // undoes it, so events are handled only while the screen is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted rather than run at once, so it runs on the main thread after onResume has
        // returned.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new TaggedRunnable(this, (byte) 18));
    }

    /**
     * Event 34 (the dashboard's daily challenge button): the challenge starts. Event 18 (the user
     * asked to sign in): the sign-in opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if (message.id == 34) {
            openDailyChallenge();
        } else if (message.id == 18) {
            signIn();
        }
    }

    /**
     * The sign-in; once the user is signed in, their data syncs (startUpload).
     */
    public void signIn() {
        // The upload starts only when the sign-in call returns a non-null result.
        if (FirebaseAuth.getInstance().signIn() != null) {
            new CloudSyncManager().startUpload(this, false, 2);
        }
    }

    /**
     * Premium was granted (a lifetime promo code): the account's one-time purchases are read
     * again, which turns premium on when the store has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumEvent event) {
        BillingManager.getInstance(this).restorePurchases(0);
    }

    /**
     * Adds the daily challenge's start (a screen without a view), unless it runs already.
     */
    public void openDailyChallenge() {
        // The tag check stops a second challenge from being added while one exists, and
        // isStateSaved keeps the transaction from being made after the state is saved.
        if (getSupportFragmentManager().findFragmentByTag(ChallengeCallbacks.TAG) == null && !getSupportFragmentManager().isStateSaved()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
            transaction.f(0, new ChallengeCallbacks(), ChallengeCallbacks.TAG, 1);
            transaction.e(true);
        }
    }

    /**
     * The Learn tab: its screen (the dashboard) is added the first time, else shown again.
     */
    public void onLearnSelected() {
        // The tag is built from the menu id, the same scheme finishSwitch uses with currentTab, so
        // its lookup finds this screen.
        String tag = "dash_bottom_fragment_" + R.id.dash_menu_learn;
        Fragment learn = getSupportFragmentManager().findFragmentByTag(tag);
        // The previous tab's screen goes first, so it does not stay in the container under the
        // dashboard.
        detachCurrent();
        FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
        // The first visit adds a new DashboardFragment; later visits find the one that
        // detachCurrent hid and show it again, keeping its state.
        if (learn == null) {
            transaction.f(R.id.SectionsFrameContainer, new DashboardFragment(), tag, 1);
        } else {
            transaction.transaction.show(learn);
        }
        transaction.e(true);
        currentTab = R.id.dash_menu_learn;
        // currentTab must be set before finishSwitch, which looks the screen up by it.
        finishSwitch();
    }

    /**
     * Before a tab switch: the bar takes no taps until the switch is done (the switch makes it
     * clickable again).
     */
    public void prepareSwitch() {
        if (bottomNav != null) {
            bottomNav.setClickable(false);
        }
    }

    /**
     * Removes the current tab's screen, unless it is the Learn screen, which is only hidden.
     */
    public void detachCurrent() {
        Fragment learn = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + R.id.dash_menu_learn);
        // isAdded skips a screen that is already gone; currentFragment is cleared in every case,
        // so it never names a detached screen.
        if (currentFragment != null && currentFragment != learn && currentFragment.isAdded()) {
            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(getSupportFragmentManager());
            transaction.i(currentFragment);
            transaction.e(true);
        }
        currentFragment = null;
    }

    /**
     * After the new tab's screen is committed: it becomes the current one, and a forced reselect
     * is done.
     */
    public void finishSwitch() {
        // Runs the pending commits now, so the lookup below sees the screen just added; without it
        // the tag could still resolve to null.
        getSupportFragmentManager().executePendingTransactions();
        currentFragment = getSupportFragmentManager().findFragmentByTag("dash_bottom_fragment_" + currentTab);
        forceReselect = false;
    }

    /**
     * Animates the view's height from one value to another (ms 300).
     */
    public static void animateHeight(android.view.View view, int from, int to) {
        // For example, animateHeight(v, 0, 200) steps the layout height through the integers from
        // 0 to 200 over 300 ms, setting it and requesting a layout on each frame.
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.setDuration(300L);
        animator.start();
    }

    /**
     * Records whether the user's referral was applied.
     */
    public void setReferralApplied(boolean applied) {
        // Mode 0 is the private mode; apply writes to disk in the background, so a read right
        // after still sees the new value in memory.
        getSharedPreferences("languages_preferences", 0).edit().putBoolean("pref_referral_applied", applied).apply();
    }

    /**
     * A setting closes the settings: the screens over the main tabs go (animated or not).
     */
    public void onSettingsAction(boolean animate) {
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        // findFragmentById returns the screen added last to popup_menu_container, so each call
        // removes one screen.
        androidx.fragment.app.Fragment shown = manager.findFragmentById(com.norvotix.indonesian.R.id.popup_menu_container);
        if (shown != null) {
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            if (animate) {
                // An enter animation of 0 means none; only the exit animation plays on the removed
                // screen.
                transaction.setCustomAnimations(0, unnamed.AppUtils.getExitAnimation(this));
            }
            // commitAllowingStateLoss does not throw after the state is saved, but the removal can
            // then be lost if the activity is restored.
            transaction.remove(shown).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the action bar (visible) or hides it.
     */
    public void updateToolbar(boolean visible) {
        // getSupportActionBar is null when the theme gives the activity no action bar.
        if (getSupportActionBar() != null) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }
}
