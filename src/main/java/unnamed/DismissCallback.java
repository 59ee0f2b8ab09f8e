/*
 * Dispatches a dialog's dismissal, by kind byte, to one of four actions on a target and payload
 * fixed at construction: finishing a find-pairs round, closing dialog controllers, reapplying a
 * configuration to MainActivity's resources, or reporting a level change. Kind 0 also moves a
 * per-course skip step stored in shared preferences, and on a pass it opens a rest fragment that
 * carries the round's item list.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;
import com.norvotix.widgets.MediaContainerView;

import java.util.ArrayList;

public final class DismissCallback implements DialogInterface.OnDismissListener {
    public final byte kind;
    /**
     * Cast in onDismiss according to kind, to MediaContainerView, DialogController, Configuration
     * or LevelCallback.
     */
    public final Object target;
    /**
     * Cast according to kind, to DialogListener2, AlertDialogBuilder, DelegatingCallback or
     * LevelListener.
     */
    public final Object payload;

    public DismissCallback(Object payload, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                MediaContainerView mediaContainerView = (MediaContainerView) target;
                DialogListener2 dialogListener2 = (DialogListener2) payload;
                // The media view is released first, whatever the outcome of the round.
                mediaContainerView.release();
                Context context = dialogListener2.context;
                boolean passed = dialogListener2.passed;
                AppPreferences.updateState(context, ConfigFetcher.getState(context).status);
                SharedPreferences preferences = AppPreferences.getPreferences(context);
                if (preferences != null) {
                    String courseKey = AppPreferences.getCourseKey(context);
                    // The step is stored per course under find_pairs_skip_<courseKey>_step and
                    // defaults to 0; a failure raises it by one up to 5, and a pass lowers it by
                    // one down to 0. Example: step 5 stays 5 after a failure, and step 0 stays 0
                    // after a pass.
                    int step = preferences.getInt("find_pairs_skip_" + courseKey + "_step", 0);
                    if (!passed) {
                        step = Math.min(5, step + 1);
                    } else {
                        step = Math.max(0, step - 1);
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        editor.putInt("find_pairs_skip_" + courseKey + "_step", step);
                        editor.apply();
                    }
                }

                // After a failed round, only the coordinator's current and list dialog references
                // are cleared, and no fragment is shown.
                if (!dialogListener2.passed) {
                    DailyChallenge dailyChallenge3 = (DailyChallenge)dialogListener2.listener;
                    if (dailyChallenge3 != null) {
                        ProgressSaver progressSaver3 = (ProgressSaver)dailyChallenge3.payload;
                        if (progressSaver3 != null) {
                            DialogCoordinator coordinator = (DialogCoordinator) ((TaggedHolder)progressSaver3.holder).secondary;
                            coordinator.currentDialog = null;
                            coordinator.listDialog = null;
                        }
                    }
                } else {
                    DailyChallenge dailyChallenge = (DailyChallenge) dialogListener2.listener;
                    if (dailyChallenge != null) {
                        ProgressSaver progressSaver = (ProgressSaver)dailyChallenge.payload;
                        if (progressSaver != null) {
                            Context activityContext = (Context) progressSaver.context;
                            Activity2 appCompatActivity = (Activity2) activityContext;
                            // Stops before any fragment work when the activity is missing,
                            // finishing or destroyed.
                            if (appCompatActivity == null || appCompatActivity.isFinishing() || appCompatActivity.isDestroyed()) {
                                return;
                            }

                            RestFindPairsFragment restFindPairsFragment = new RestFindPairsFragment();
                            Bundle bundle = new Bundle();
                            // The item list is wrapped in a SerializableList so it can go into the
                            // bundle under "list".
                            ArrayList<Integer> arrayList = (ArrayList<Integer>)progressSaver.items;
                            SerializableList newList = new SerializableList();
                            newList.items = arrayList;
                            bundle.putSerializable("list", newList);
                            restFindPairsFragment.setArguments(bundle);

                            BackStackHolder fragmentManager = new BackStackHolder(appCompatActivity.getSupportFragmentManager());
                            // This call acts only as a null check.
                            fragmentManager.getClass();
                            FragmentTransactionWrapper transaction = new FragmentTransactionWrapper(fragmentManager);
                            transaction.k(AppPrefs.getEnterAnimation(activityContext), AppPrefs.getExitAnimation(activityContext), 0, 0);
                            transaction.f(R.id.CoursesContentContainer, restFindPairsFragment, "FindPairsFragment", 1);
                            transaction.e(false);
                            // The dispatcher wraps the progress saver and becomes the target of
                            // the new fragment's action holder; a holder of kind 6 is created
                            // first if the fragment has none.
                            EventDispatcher eventDispatcher = new EventDispatcher(progressSaver, (byte) 27);
                            ActionHolder actionHolder = restFindPairsFragment.actionHolder;
                            if (actionHolder == null) {
                                actionHolder = new ActionHolder((byte) 6);
                                restFindPairsFragment.actionHolder = actionHolder;
                            }

                            actionHolder.target = eventDispatcher;
                        }
                    }
                }
                break;
            case 1:
                // Both the target controller and any controller held by the builder's dispatch
                // task are closed, and either of them may be null.
                DialogController dialogController = (DialogController) target;
                if(dialogController != null) {
                    dialogController.close();
                }

                DispatchTask3 dispatchTask3 = ((AlertDialogBuilder) payload).dispatchTask;
                if (dispatchTask3 != null) {
                    dialogController = (DialogController) dispatchTask3.payload;
                    if (dialogController != null) {
                        dialogController.close();
                    }
                }
                break;
            case 2:
                ((MainActivity)((DelegatingCallback)payload).target).getResources().updateConfiguration((Configuration)target, null);
                break;
            // Any other kind forwards the listener's level and enabled flag to the level callback,
            // if one is set.
            default:
                LevelCallback levelCallback = (LevelCallback) target;
                if(levelCallback != null) {
                    levelCallback.onLevelChanged(((LevelListener) payload).level, ((LevelListener) payload).enabled);
                }
        }

    }
}
