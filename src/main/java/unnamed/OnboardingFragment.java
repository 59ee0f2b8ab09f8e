/*
 * Runs the onboarding as a stack of child step fragments. history keeps the ids shown, goTo adds a
 * step on top and hides the one below, and backTo removes later steps and shows an earlier one
 * again. Each step gets this screen's dispatcher when attached and then sets the panel's next
 * action; until it does, input stays locked. history is saved with the instance state, so after
 * recreation it still matches the restored fragments.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The onboarding screen: a panel (progress, picture, the text in its bubble, the next and skip
 * buttons) above the current step. The steps drive the panel and move on through the dispatcher
 * (goTo, next, goBack); going past the last step completes the onboarding in the host activity.
 */
public class OnboardingFragment extends HintHolder {
    // The steps this app has screens for, in their order: the native language (3), why the user
    // learns (6) and the type-3 step that leads to the offer (32). Going to a step without a
    // screen here goes on to the next step that has one.
    public static final int[] STEP_IDS = {3, 6, 32};
    /**
     * Each step fragment is tagged with this plus its id, such as "onboarding_step_6", which is
     * how goTo and backTo find it again.
     */
    public static final String STEP_TAG = "onboarding_step_";

    // The panel's views, as the dispatcher and the hint tasks name them (hintText and input are
    // hintInput; contentView and container are hintLayout; hintController is dispatcher).
    public View rootView;
    public ImageView imageView;
    public ProgressBar progressBar;
    public View hintLayout;
    public View contentView;
    public View hintView;
    public TextView hintInput;
    public TextView hintText;
    public CardView buttonCard;
    public View nextButton;
    public TextView titleView;
    public View skipButton;
    public OnboardingDispatcher hintController;

    // The same panel views under the names the panel's TaggedDelegate roles use.
    public View hintContainer;
    public View hintTarget;
    public TextView inputField;
    public CardView cardView;
    public TextView buttonText;
    public TextView subtitleView;

    /**
     * While inputState.locked is set, the next and skip buttons ignore taps; the back key is not
     * gated by it.
     */
    public final InputState inputState = new InputState();
    public boolean hintScheduled;

    // What the next button does on the current step: onNextClick when the step set one, else
    // hintCallback's onNext (which also takes the back key).
    public OnboardingStepListener hintCallback;
    public Runnable onNextClick;

    // The ids of the steps shown, the current one last.
    public ArrayList<Integer> history = new ArrayList<>();

    /**
     * Maps a panel visibility code to View constants: 2 is INVISIBLE, 3 is GONE, and anything
     * else, 1 included, is VISIBLE.
     */
    public static int toVisibility(int code) {
        switch (code) {
            case 2:
                return View.INVISIBLE;
            case 3:
                return View.GONE;
            default:
                return View.VISIBLE;
        }
    }

    /**
     * Only the ids in STEP_IDS have a screen. Any other id gives null, which goTo never passes on.
     */
    public static BaseFragment3 createStep(int id) {
        switch (id) {
            case 3:
                return new OnboardingLanguageFragment();
            case 6:
                return new OnboardingWhyLearnFragment();
            case 32:
                return new OnboardingType3Fragment();
            default:
                return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The dispatcher is set before super.onCreate because child steps restored during it are
        // attached through onAttachFragment, which hands them this dispatcher.
        dispatcher = hintController = new OnboardingDispatcher(this, (byte) 29);
        super.onCreate(savedInstanceState);
        // A restored history replaces the empty one, so it matches the step fragments the child
        // manager brings back.
        if (savedInstanceState != null && savedInstanceState.getIntegerArrayList("onboarding_steps") != null) {
            history = savedInstanceState.getIntegerArrayList("onboarding_steps");
        }
        // The back key goes to the current hintCallback's onBack; with none set, the flow steps
        // back through goBack.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (hintCallback != null) {
                    hintCallback.onBack();
                } else {
                    goBack();
                }
            }
        });
    }

    /**
     * Every step, new or restored, drives the panel through this screen's dispatcher.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof BaseFragment3) {
            ((BaseFragment3) childFragment).attach(dispatcher);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.onboarding_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view.findViewById(R.id.onboarding_panel);
        imageView = view.findViewById(R.id.onboarding_image);
        progressBar = view.findViewById(R.id.onboarding_progress);
        // Chained assignments give each view the several names its users read; the aliases below
        // point at the same views.
        hintLayout = contentView = container = view.findViewById(R.id.onboarding_hint_layout);
        hintView = view.findViewById(R.id.onboarding_hint_view);
        hintInput = hintText = input = view.findViewById(R.id.onboarding_hint_text);
        buttonCard = view.findViewById(R.id.onboarding_next_card);
        nextButton = view.findViewById(R.id.onboarding_next_button);
        titleView = view.findViewById(R.id.onboarding_next_text);
        skipButton = view.findViewById(R.id.onboarding_skip_button);
        hintContainer = hintLayout;
        hintTarget = hintView;
        inputField = hintInput;
        cardView = buttonCard;
        buttonText = titleView;
        subtitleView = (TextView) skipButton;
        nextButton.setOnClickListener(v -> onNextClicked());
        // Skip moves to the next step with a screen, bypassing the current step's own next action.
        skipButton.setOnClickListener(v -> {
            if (!inputState.locked) {
                next();
            }
        });
        // Only an empty history shows the first step. After recreation the restored steps are kept
        // rather than adding another.
        if (history.isEmpty()) {
            goTo(STEP_IDS[0]);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntegerArrayList("onboarding_steps", history);
    }

    public void onNextClicked() {
        if (inputState.locked) {
            return;
        }
        // The step's own onNextClick wins over hintCallback.onNext, and with neither set the tap
        // does nothing.
        if (onNextClick != null) {
            onNextClick.run();
        } else if (hintCallback != null) {
            hintCallback.onNext();
        }
    }

    public int currentStep() {
        // Gives 0 before any step, so next() from an empty history calls goTo(1) and shows step 3.
        return history.isEmpty() ? 0 : history.get(history.size() - 1);
    }

    /**
     * Shows the first step from step on that has a screen; with none left the onboarding is
     * complete. A step shown before is gone back to.
     */
    public void goTo(int step) {
        // Picks the first id in STEP_IDS not below step, which relies on STEP_IDS being ascending.
        // goTo(4) gives 6, goTo(7) gives 32, and goTo(40) finds none and completes the onboarding.
        int id = -1;
        for (int stepId : STEP_IDS) {
            if (stepId >= step) {
                id = stepId;
                break;
            }
        }
        if (id == -1) {
            completeOnboarding();
            return;
        }
        // A step already in history is never added twice. With history [3, 6, 32], goTo(5) picks 6
        // and goes back to index 1, removing 32.
        int shown = history.indexOf(id);
        if (shown >= 0) {
            backTo(shown);
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // The current step is hidden, not removed, so going back can show it again with its state.
        Fragment current = manager.findFragmentByTag(STEP_TAG + currentStep());
        if (current != null) {
            transaction.hide(current);
        }
        transaction.add(R.id.onboarding_step_container, createStep(id), STEP_TAG + id);
        transaction.commit();
        // history changes at once, but commit runs the transaction later on the main thread. The
        // new step therefore sets itself up after clearStepActions, and the actions it sets are
        // kept.
        history.add(id);
        clearStepActions();
    }

    public void next() {
        goTo(currentStep() + 1);
    }

    /**
     * Back to the step before the current one; from the first step the user leaves the app.
     */
    public void goBack() {
        // With one step or none left, the activity finishes instead of emptying history.
        if (history.size() <= 1) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return;
        }
        // For example, history [3, 6] goes back to index 0, removing step 6 and showing 3.
        backTo(history.size() - 2);
    }

    /**
     * The steps after history[index] go; that step shows again and sets its panel up again.
     */
    public void backTo(int index) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        while (history.size() > index + 1) {
            // remove takes an int index here, so the last id is popped and its tag built from it.
            // Steps are removed rather than hidden, since goTo creates a new one if the step is
            // reached again.
            Fragment later = manager.findFragmentByTag(STEP_TAG + history.remove(history.size() - 1));
            if (later != null) {
                transaction.remove(later);
            }
        }
        Fragment step = manager.findFragmentByTag(STEP_TAG + currentStep());
        if (step != null) {
            transaction.show(step);
        }
        transaction.commit();
        // Actions are cleared before the shown step's onBackPressed, so anything that step sets
        // there stays.
        clearStepActions();
        if (step instanceof BaseFragment3) {
            ((BaseFragment3) step).onBackPressed();
        }
    }

    /**
     * Shows or hides a step over the flow (the offer screens 33 and 39): showing a step goes to
     * it; hiding the current step goes back from it.
     */
    public void setStepVisible(int step, boolean visible) {
        // Showing goes through goTo, so an id past the last in STEP_IDS completes the onboarding.
        // Hiding acts only when that step is the current one.
        if (visible) {
            goTo(step);
        } else if (currentStep() == step) {
            goBack();
        }
    }

    public void refreshLayout() {
        View view = getView();
        if (view != null) {
            view.requestLayout();
        }
    }

    public void completeOnboarding() {
        // Only a HostActivity completes the onboarding; any other host leaves the flow as it is.
        if (getActivity() instanceof HostActivity) {
            ((HostActivity) getActivity()).completeOnboarding();
        }
    }

    // A new current step sets its own next action and panel text; until then next is locked.
    private void clearStepActions() {
        // Clearing both actions and locking input keeps taps from running the previous step's
        // actions on the new one.
        hintCallback = null;
        onNextClick = null;
        inputState.locked = true;
    }
}
