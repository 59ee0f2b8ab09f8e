/*
 * Builds a tutorial overlay over an activity's content, shows it and later removes it. The
 * constructor uses the mode, two force flags and preference checks to decide whether anything is
 * shown; in mode 4 it also gathers an ordered list of step numbers from what the media resolver
 * offers. When the overlay is shown, the constructor reuses or adds tagged views in the content
 * root, inflates a dialog only where its tagged button is missing, and schedules the step dispatch
 * after the given delay. dismiss undoes this by cancelling any pending hide and removing the added
 * views.
 */
package unnamed;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * Keeps references to the views it adds, so dismiss can remove those same views.
 */
public final class TutorialOverlay {
    public TutorialOverlay self;
    /**
     * 1500 by default, raised to 4500 when showAll is set.
     */
    public short animationDelay;
    public final MediaResolver mediaResolver;
    public final Activity activity;
    public int pointerOffset;
    public final int id;
    public final int mode;
    /**
     * The constructor's long delay narrowed to a short, so values outside the short range wrap.
     */
    public final short delay;
    public final boolean showAll;
    public final int variant;
    /**
     * True only once the constructor decides to show the overlay; dismiss sets it back to false.
     */
    public boolean overlayShown;
    public ViewGroup decorView;
    public ViewGroup decorContent;
    public RelativeLayout overlayLayout;
    public ImageView highlightView;
    public OverlayView overlayView;
    public Lock overlayHolder;
    public int currentStep;
    public int stepCount;
    public int screenWidth;
    public int screenHeight;
    public final int[] hintBounds;
    public ActionDispatcher actionDispatcher;
    public int lastX;
    public int lastY;
    public int offsetX;
    public int offsetY;
    public ChallengeHolder challengeHolder;
    /**
     * dismiss cancels hideRunnable on this handler only when both are set.
     */
    public Handler hideHandler;
    public Runnable hideRunnable;

    /**
     * z appears as an override in every step test, and the show test accepts it alone. With
     * showAll, i3 picks the steps: 1 adds 5 and 6, 2 adds 7, 3 adds 8, 4 adds 9, 5 adds 10 and 6
     * adds 11.
     */
    public TutorialOverlay(Activity activity, MediaResolver resolver, int i, int i2, boolean z, boolean z2, long j, int i3, int i4) {
        this.overlayShown = false;
        this.animationDelay = 1500;
        this.screenWidth = 0;
        this.screenHeight = 0;
        this.hintBounds = new int[7];
        this.lastX = -1;
        this.lastY = -1;
        this.offsetX = -1;
        this.offsetY = -1;
        this.mediaResolver = resolver;
        this.mode = i;
        this.id = i2;
        this.showAll = z2;
        this.delay = (short) j;
        this.variant = i4;
        // The scene 2 check gates both the mode 4 step list and the mode 3 tutorial.
        boolean isTutorialScene = AppPreferences.isTutorialScene(activity, 2);
        Integer num = 10003;
        Integer num2 = 10005;
        Integer num3 = 10001;
        Integer num4 = 10002;
        this.activity = activity;
        // Each early return leaves overlayShown false and attaches nothing.
        if (activity == null) {
            return;
        }
        this.self = this;
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        this.decorView = (ViewGroup) window.getDecorView();
        ViewGroup viewGroup = (ViewGroup) this.decorView.findViewById(android.R.id.content);
        this.decorContent = viewGroup;
        if (viewGroup == null) {
            return;
        }
        if (z2) {
            this.animationDelay = (short) 4500;
        }
        // The layout listener is added before any decision, so it is registered even when no
        // overlay ends up shown.
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener2(this, (byte) 7));
        ArrayList arrayList = new ArrayList();
        if (i == 4) {
            // Steps are only gathered when scene 2 passes or a force flag is set, and when a
            // resolver exists.
            if ((isTutorialScene || z || z2) && resolver != null) {
                ArrayList items = (ArrayList) resolver.items;
                int[] y = resolver.getVisibleRange();
                int[] iArr2 = (int[]) resolver.range;
                AppPreferences.isTutorialScene(this.activity, 9);
                // A step joins when showAll is off and its own preference check is false, when z
                // is set, or when showAll is on and i3 selects it.
                if ((!z2 && !AppPreferences.isTutorialScene(this.activity, 5)) || z || (z2 && i3 == 1)) {
                    arrayList.add(5);
                    int i5 = y[0];
                    int i6 = y[1];
                }
                // Step 6 also needs more content than is visible; for example, range 0..20 with
                // visible 0..8 gives 20 - 8 = 12 > 0.
                if (iArr2[1] - iArr2[0] - (y[1] - y[0]) > 0 && ((!z2 && !AppPreferences.isTutorialScene(this.activity, 6)) || z || (z2 && i3 == 1))) {
                    arrayList.add(6);
                }
                if (resolver.hasAlternatives() && ((!z2 && !AppPreferences.isTutorialScene(this.activity, 7)) || z || (z2 && i3 == 2))) {
                    arrayList.add(7);
                    resolver.hasAlternatives();
                }
                if (resolver.hasNotes() && ((!z2 && !AppPreferences.isTutorialScene(this.activity, 8)) || z || (z2 && i3 == 3))) {
                    arrayList.add(8);
                    resolver.hasNotes();
                }
                // Because of the operator grouping, the view tagged id + 600 is only required on
                // the first branch, so z, or showAll with i3 4, adds step 9 without it.
                if ((this.decorContent.findViewWithTag(Integer.valueOf(i2 + 600)) != null && !z2 && !AppPreferences.isTutorialScene(this.activity, 9)) || z || (z2 && i3 == 4)) {
                    arrayList.add(9);
                }
                // Only the first item of kind 11 decides whether step 10 is shown
                for (int k = 0; k < items.size(); k++) {
                    if (((MediaItem) items.get(k)).codes[1] == 11) {
                        if ((!z2 && !AppPreferences.isTutorialScene(this.activity, 10)) || z || (z2 && i3 == 5)) {
                            arrayList.add(10);
                        }
                        break;
                    }
                }
                // The first item with code 12 decides step 11, in the same way.
                for (int k = 0; k < items.size(); k++) {
                    if (((MediaItem) items.get(k)).codes[1] == 12) {
                        if ((!z2 && !AppPreferences.isTutorialScene(this.activity, 11)) || z || (z2 && i3 == 6)) {
                            arrayList.add(11);
                        }
                        break;
                    }
                }
                // Step 13 closes the list only when another step was added, as in [5, 6, 13].
                if (arrayList.size() > 0) {
                    arrayList.add(13);
                }
            }
            // An empty list becomes null, which the show test below treats as nothing to show in
            // mode 4.
            if (arrayList.isEmpty()) {
                arrayList = null;
            }
        } else {
            arrayList = null;
        }
        // Mode 3 shows only without showAll, with scene 2 passing and the scene 3 check false.
        boolean z4 = i == 3 && !z2 && !AppPreferences.isTutorialScene(activity, 3) && isTutorialScene;
        // The overlay is shown when z or showAll is set, for mode 3 as above, or for mode 4 with
        // at least one step.
        if (z || z4 || (i == 4 && arrayList != null) || z2) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            this.overlayShown = true;
            this.screenWidth = displayMetrics.widthPixels;
            this.screenHeight = displayMetrics.heightPixels;
            // pointerOffset stays 0 if the drawable cannot be loaded.
            Drawable drawable = activity.getDrawable(2131232289);
            if (drawable != null) {
                this.pointerOffset = drawable.getIntrinsicWidth();
            }
            // Views are found by tag first, so a second overlay on the same activity reuses the
            // holder and overlay view instead of stacking new ones.
            this.overlayHolder = (Lock) this.decorContent.findViewWithTag(num3);
            if (this.overlayHolder == null) {
                this.overlayHolder = new Lock(activity);
                this.overlayHolder.setTag(num3);
                this.decorContent.addView(this.overlayHolder, -1, -1);
            }
            // The tap listener is set again on every construction, so a reused holder reports taps
            // to the newest overlay.
            this.overlayHolder.setOnClickListener(new TutorialTapListener(this));
            OverlayView overlayView = (OverlayView) this.overlayHolder.findViewWithTag(num4);
            this.overlayView = overlayView;
            if (overlayView == null) {
                OverlayView newOverlay = new OverlayView(activity);
                newOverlay.overlayColor = Color.parseColor("#E6004AA9");
                newOverlay.holes = new ArrayList<>();
                newOverlay.setDrawingCacheEnabled(true);
                // Layer type 1 is a software layer.
                newOverlay.setLayerType(1, null);
                this.overlayView = newOverlay;
                newOverlay.setTag(num4);
                this.overlayHolder.addView(this.overlayView, -1, -1);
            }
            this.overlayView.setBackgroundOverlayColor(activity.getColor(R.color.transparent));
            LinearLayout linearLayout = (LinearLayout) this.decorContent.findViewWithTag(num);
            LinearLayout linearLayout2 = (LinearLayout) this.decorContent.findViewWithTag(num2);
            LayoutInflater layoutInflater = null;
            // A container is added only when the tagged button this case needs is not already in
            // the content root.
            if ((z2 && linearLayout == null) || (!z2 && linearLayout2 == null)) {
                this.overlayLayout = new RelativeLayout(activity);
                this.decorContent.addView(this.overlayLayout, -1, -1);
                layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            }
            if (layoutInflater != null) {
                if (z2 && linearLayout == null) {
                    RelativeLayout inflate = (RelativeLayout) layoutInflater.inflate(R.layout.alphabet_dialog_tutorial, this.overlayLayout, true);
                    inflate.invalidate();
                    LinearLayout y2 = (LinearLayout) inflate.findViewById(R.id.topicContainer);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) y2.getLayoutParams();
                    // Rule 10 is ALIGN_PARENT_TOP, which pins the dialog to the top of the
                    // container.
                    layoutParams.addRule(10);
                    y2.setLayoutParams(layoutParams);
                    LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(R.id.dialog_button);
                    // Tagging the button lets the lookup above find it next time, so this dialog
                    // is not inflated twice.
                    linearLayout3.setTag(num);
                    ((TextView) inflate.findViewById(R.id.titleDialog)).setText(activity.getResources().getString(R.string.tutorial_message));
                    new PressFadeTouchListener(linearLayout3, true).setOnReleaseListener(new ActivityAction(activity, (byte) 9));
                }
                // The second dialog needs scene 2 to pass, with neither z nor showAll set.
                if (!z && isTutorialScene && !z2 && linearLayout2 == null) {
                    RelativeLayout inflate2 = (RelativeLayout) layoutInflater.inflate(R.layout.alphabet_dialog_tutorial, this.overlayLayout, true);
                    inflate2.invalidate();
                    LinearLayout y3 = (LinearLayout) inflate2.findViewById(R.id.topicContainer);
                    if (y3 != null) {
                        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) y3.getLayoutParams();
                        layoutParams2.addRule(10);
                        y3.setLayoutParams(layoutParams2);
                        TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(R.style.AppTheme, new int[]{android.R.attr.actionBarSize});
                        float dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, 0);
                        obtainStyledAttributes.recycle();
                        // The container starts one action-bar height above its place, and the
                        // delayed action runs 500 ms later.
                        y3.setY(-dimensionPixelSize);
                        new Handler().postDelayed(new DelayedAction(y3, (byte) 12), 500L);
                    }
                    LinearLayout linearLayout4 = (LinearLayout) inflate2.findViewById(R.id.dialog_button);
                    linearLayout4.setTag(num2);
                    ((TextView) inflate2.findViewById(R.id.titleDialog)).setText(activity.getResources().getString(R.string.tutorial_don_t_show_again));
                    new PressFadeTouchListener(linearLayout4, true).setOnReleaseListener(new PreviousClickListener(this, activity, (byte) 29));
                }
            }
            Lock frameLayout = this.overlayHolder;
            // Posted to the holder, so it runs after the constructor has finished.
            frameLayout.post(new TaggedRunnable(this, (byte) 4));
            // The step list, null outside mode 4 and possibly null otherwise, reaches the
            // dispatcher after delay milliseconds.
            new Handler().postDelayed(new DispatchRunnable2(this, activity, arrayList, (byte) 11), this.delay);
        }
    }

    /**
     * Top of the window's visible frame, never negative: a frame starting at y = 63 returns 63,
     * and one at 0 returns 0.
     */
    public static int getStatusBarHeight(ViewGroup viewGroup) {
        Rect rect = new Rect();
        viewGroup.getWindowVisibleDisplayFrame(rect);
        int i = rect.top;
        if (i > 0) {
            return i;
        }
        return 0;
    }

    /**
     * Applies the same rule to the left edge of the activity's decor view, and needs a non-null
     * activity.
     */
    public final int getLeftInset() {
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int i = rect.left;
        if (i > 0) {
            return i;
        }
        return 0;
    }

    /**
     * Without the content root found by the constructor, only the flag and the pending hide are
     * handled.
     */
    public final void dismiss() {
        this.overlayShown = false;
        Handler handler = this.hideHandler;
        if (handler != null) {
            Runnable runnable = this.hideRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
                this.hideHandler = null;
                this.hideRunnable = null;
            }
        }
        ViewGroup viewGroup = this.decorContent;
        if (viewGroup == null) {
            return;
        }
        // If a top dialog is present, it slides up by one action-bar height over 500 ms and a
        // delayed action runs as the slide ends; otherwise the container is removed at once.
        RelativeLayout relativeLayout = this.overlayLayout;
        if (relativeLayout != null) {
            View topicContainer = relativeLayout.findViewById(R.id.topicContainer);
            if (topicContainer != null) {
                int[] iArr = {android.R.attr.actionBarSize};
                TypedArray obtainStyledAttributes = this.activity.obtainStyledAttributes(R.style.AppTheme, iArr);
                float dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(0, 0);
                obtainStyledAttributes.recycle();
                topicContainer.animate().translationY(-dimensionPixelSize).setDuration(500L).start();
                new Handler().postDelayed(new DelayedAction(this, (byte) 11), 500L);
            } else {
                viewGroup.removeView(relativeLayout);
            }
        }
        // Removing the holder means a later construction finds no tagged holder and creates a
        // fresh holder and overlay view.
        Lock frameLayout = this.overlayHolder;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            viewGroup.removeView(frameLayout);
        }
    }
}
