/*
 * Shows a transfer screen that lists a flowers entry and each local course found in the course
 * list from InfoGoalListener, each with a status. It also drives a transfer button whose height
 * and opacity follow how many pending items are checked. onViewCreated reads language ids and
 * course statuses from local databases and fills a TransferAdapter that shares this fragment's
 * items list. When nothing was listed, it falls back to a remote fetch. Transfer callbacks post
 * their UI work to the activity through runOnUiThread, using small runnables picked by byte tags.
 * updateTransferButton has to run after the items change so the check box, the select-all row and
 * the button stay in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

public class SyncFragment extends BaseFragment implements TransferCallback {
    public TransferAdapter adapter;

    public CheckBox checkBox;

    public FirebaseSession firebaseSession;

    public TextView transferContentText2;
    public RelativeLayout allDataContainer;
    public LinearLayout transferButton;
    public TextView transferContentText;
    public RelativeLayout progressContainer;
    public TransferProgressModel progressModel;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    /**
     * Pixel height the transfer button expands to. It is read in onViewCreated and stays 0 before
     * that.
     */
    public int dashSize = 0;
    /**
     * Replaced by the list read in onViewCreated, then passed to the adapter.
     */
    public ArrayList languageIds = new ArrayList();
    /**
     * The adapter gets this same list as its items, so the fragment and the adapter refer to one
     * list.
     */
    public final ArrayList items = new ArrayList();
    /**
     * True while the button is expanded. It stops the expand or collapse animation from starting
     * twice in a row.
     */
    public boolean animating = false;
    public CardView coursesContainer;
    public TransferHelper transferHelper;

    /**
     * Collapses the button from dashSize to 0 over 260 ms and clears animating. It does nothing
     * when the button is already collapsed or missing.
     */
    public final void hideTransferButton() {
        if (animating && transferButton != null && animating) {
            {
                ExpandAnimation anim;
                anim = new ExpandAnimation(transferButton, dashSize, 0);
                anim.setDuration(260);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                transferButton.startAnimation(anim);
            }
            animating = false;
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; views are looked up and wired in onViewCreated. attachToRoot
        // is false, so the fragment machinery adds the view itself.
        View view = inflater.inflate(R.layout.more_transfer_progress_layout, container, false);
        {
            return view;
        }
    }

    public final void onResume() {
        super.onResume();
        // Registers a new ResumeRunnable with Observers on every resume.
        Observers.register(this, new ResumeRunnable(this, (byte) 10));
    }

    @Override
    public final void onTransferReset(int transferState) {
        // The model is marked idle first, then a new transfer is started.
        progressModel.inProgress = false;
        startTransfer();
    }

    @Override
    public final void onTransferComplete() {
        // getContext() is null once the fragment is detached, so late callbacks are dropped. The
        // context is assumed to be an Activity.
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new UiRunnable(this, (byte) 2));
        }
    }

    @Override
    public final void onProgress(int flowerCount, int max, boolean finished) {
        // Only flowerCount goes to the runnable; max and finished are not passed on.
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new ProgressRunnable(this, flowerCount, (byte) 15));
        }
    }

    @Override
    public final void onItemProgress(int progress, int max) {
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new ProgressRunnable(this, progress, (byte) 15));
        }
    }

    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is built when there is no context.
        if (getContext() != null) {
            handleStep(24);
            Context context = getContext();
            ArrayList languageIdList = new ArrayList();
            // Collects LanguageID values for app 4 and descriptor 2 that have a translation into
            // the native language, ordered by ParamID1. The native language code is concatenated
            // into the SQL text.
            Cursor cursor = CoursesDatabaseHelper.getInstance(context)
                    .rawQuery("Select LanguageID, LanguageTitle from LanguageDescriptors, LanguageTranslations as x where  AppID = 4 and DescriptorID = 2 and x.LanguageIDFrom == LanguageID and x.LanguageIdTo = "
                    + AppPreferences.getNativeLanguageCode(context) + " order by ParamID1");
            if (cursor != null) {
                // A null or empty cursor leaves the list empty; a non-null cursor is always
                // closed.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        languageIdList.add(Integer.valueOf(cursor.getInt(0)));
                        cursor.moveToNext();
                    }
                }
                cursor.close();
            }
            this.languageIds = languageIdList;
            this.dashSize = getResources().getDimensionPixelSize(R.dimen.action_bar_dash_size);
            // The cast assumes the host context is a HostActivity.
            this.firebaseSession = ((HostActivity) getContext()).getSession();
            this.transferHelper = new TransferHelper((byte) 20);
            this.progressModel = new TransferProgressModel();
            LevelStateHandler stateHandler = this.progressModel.stateHandler;
            // An existing state handler is reused, or a new one is created; either way this
            // fragment becomes its callback.
            if (stateHandler == null) {
                stateHandler = new LevelStateHandler((byte) 25);
                this.progressModel.stateHandler = stateHandler;
            }
            stateHandler.callback = this;
            {
                this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                this.progressBar = (ProgressBar) view.findViewById(R.id.transferProgress);
                this.transferContentText = (TextView) view.findViewById(R.id.transferContentTxt);
                this.transferContentText2 = (TextView) view.findViewById(R.id.transferContentTxt2);
                this.coursesContainer = (CardView) view.findViewById(R.id.coursesContainer);
                this.progressContainer = (RelativeLayout) view.findViewById(R.id.progressContainer);
                // The progress area is VISIBLE (0) only during a transfer and GONE (8) otherwise.
                this.progressContainer.setVisibility(this.progressModel.inProgress ? 0 : 8);
                this.allDataContainer = (RelativeLayout) view.findViewById(R.id.allDataContainer);
                this.recyclerView = (RecyclerView) view.findViewById(R.id.transferRecyclerView);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                this.recyclerView.setNestedScrollingEnabled(false);
            }
            {
                if (this.progressBar != null) {
                    // The progress display starts again from 0 each time the view is created.
                    this.progressBar.setProgress(0);
                    this.progressBar.setTag("transferProgressTag");
                }
                TextView transferProgressText = (TextView) view.findViewById(R.id.transferProgressTxt);
                if (transferProgressText != null) {
                    transferProgressText.setText("0%");
                    transferProgressText.setTag("transferProgressCountTag");
                }
                if (this.transferContentText != null) {
                    // The main text switches to the in-progress message while a transfer runs, and
                    // the second text is hidden in that case.
                    this.transferContentText.setText(getResources().getString(this.progressModel.inProgress ? R.string.transfer_message_in_progress : R.string.transfer_message));
                }
                if (this.transferContentText2 != null && this.progressModel.inProgress) {
                    this.transferContentText2.setVisibility(8);
                }
                if (this.allDataContainer != null) {
                    new PressFadeTouchListener(this.allDataContainer, true).setOnReleaseListener(new ContainerClickListener(this, (byte) 22));
                }
                if (this.checkBox != null) {
                    Drawable checkDrawable = getContext().getDrawable(R.drawable.check_box_review_drawable);
                    this.checkBox.setButtonDrawable(checkDrawable);
                    this.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, (byte) 6));
                }
                this.transferButton = (LinearLayout) view.findViewById(R.id.transferBtn);
                if (this.transferButton != null) {
                    // The button starts dimmed at 0.7 with height 0. updateTransferButton later
                    // expands it to dashSize and raises alpha to 1 when something is checked.
                    this.transferButton.setAlpha(0.7f);
                    RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) this.transferButton.getLayoutParams();
                    buttonParams.height = 0;
                    this.transferButton.setLayoutParams(buttonParams);
                    new PressFadeTouchListener(this.transferButton, true).setOnReleaseListener(new TutorialLoader(this, (byte) 21));
                }
            }
            {
                Context adapterContext = getContext();
                ArrayList adapterLanguageIds = this.languageIds;
                // The adapter's fields are assigned directly. It gets this.items itself, not a
                // copy, and the current languageIds list.
                TransferAdapter transferAdapter = new TransferAdapter();
                transferAdapter.context = adapterContext;
                transferAdapter.items = this.items;
                transferAdapter.languageIds = adapterLanguageIds;
                transferAdapter.inflater = LayoutInflater.from(adapterContext);
                this.adapter = transferAdapter;
                this.recyclerView.setAdapter(this.adapter);
                this.adapter.listener = new MultiActionHandler(this, (byte) 21);
            }
            Context flowersContext = getContext();
            DatabaseHelperBase coursesDb = DatabaseOpener.getInstance(flowersContext);
            // The flowers state decides the flowers entry. State 3 uses the synced description
            // with the transferred count, and isInMainSection is true only for state 1.
            int flowersState = TransferHelper.getFlowersState(flowersContext, this.progressModel.inProgress);
            Resources resources = getResources();
            SharedPreferences prefs = AppPreferences.getLanguagesPreferences(flowersContext);
            String formatted = resources.getString(R.string.transfer_item_flowers_name,
                    String.valueOf(prefs != null ? prefs.getInt("flowers_transfer_count", 0) : 0));
            String flowersString;
            if (flowersState == 3) {
                Resources syncResources = getResources();
                SharedPreferences transferredPrefs = AppPreferences.getLanguagesPreferences(flowersContext);
                flowersString = syncResources.getString(R.string.transfer_item_description_sync_flowers,
                        String.valueOf(transferredPrefs != null
                        ? transferredPrefs.getInt("flowers_transfer_count_transferred", 0) : 0));
            } else {
                flowersString = getResources().getString(R.string.transfer_item_flowers_description);
            }
            boolean isInMainSection = flowersState == 1;
            SharedPreferences countPrefs = AppPreferences.getLanguagesPreferences(flowersContext);
            int transferCount = countPrefs != null ? countPrefs.getInt("flowers_transfer_count", 0) : 0;
            TransferItem flowersItem = new TransferItem(flowersState, transferCount, formatted, flowersString, isInMainSection);
            // In state 3 the flowers entry is added ahead of every course, and flowersItem is set
            // to null so it is not added again.
            if (this.adapter != null && flowersState == 3) {
                this.adapter.addItem(flowersItem);
                flowersItem = null;
            }
            ArrayList courses = new InfoGoalListener(flowersContext, false).getCourseIds();
            // Courses arrive in descending stored status. Only ids in the course list are shown.
            Cursor coursesCursor = coursesDb.rawQuery("Select courseID, status from OldPhrases order by status desc");
            if (coursesCursor != null) {
                if (coursesCursor.getCount() > 0) {
                    String notSyncedText = getResources().getString(R.string.transfer_item_description_not_sync);
                    String syncedText = getResources().getString(R.string.transfer_item_description_sync);
                    coursesCursor.moveToFirst();
                    while (!coursesCursor.isAfterLast()) {
                        if (courses.contains(coursesCursor.getInt(0))) {
                            int state = coursesCursor.getInt(1);
                            // Map the stored status to the status shown for the current transfer mode
                            if (!this.progressModel.inProgress) {
                                // For example, a stored 2 shows as 0 when idle, a stored 0 shows
                                // as 2 during a transfer, and a stored 3 shows as 3 in both modes.
                                if (state == 1 || state == 2) {
                                    state = 0;
                                }
                            } else if (state != 3 && state != 1) {
                                state = 2;
                            }
                            // A flowers entry that is still pending goes in just before the first
                            // course whose shown status is not 3, which places it after the synced
                            // courses.
                            if (state != 3 && flowersItem != null) {
                                if (this.adapter != null) {
                                    this.adapter.addItem(flowersItem);
                                    flowersItem = null;
                                }
                            }
                            Context statusContext = getContext();
                            // The mapped status is written back for this course before its item is
                            // built.
                            TransferHelper.setCourseStatus(coursesCursor.getInt(0), statusContext, state);
                            int courseId = coursesCursor.getInt(0);
                            // The flag drawable is looked up by the name flag_ plus the course id;
                            // getIdentifier returns 0 when no such resource exists.
                            int flagId = getResources()
                                    .getIdentifier("flag_" + coursesCursor.getInt(0), "drawable", flowersContext.getPackageName());
                            String courseName = getResources()
                                    .getString(R.string.transfer_item_name, AppPrefs.getLanguageName(flowersContext, coursesCursor.getInt(0)));
                            // The description follows the stored status, not the mapped one, so
                            // only a stored 3 reads as synced.
                            String description = coursesCursor.getInt(1) == 3 ? syncedText : notSyncedText;
                            TransferItem courseItem = new TransferItem(courseId, flagId, state, courseName, description, false);
                            if (this.adapter != null) {
                                this.adapter.addItem(courseItem);
                            }
                        }
                        coursesCursor.moveToNext();
                    }
                    // When every listed course showed status 3, or no course matched, the flowers
                    // entry goes last. When the cursor is null or empty, it is never added.
                    if (flowersItem != null) {
                        if (this.adapter != null) {
                            this.adapter.addItem(flowersItem);
                        }
                    }
                }
                coursesCursor.close();
            }
            // An empty list hides the courses card and asks the server instead. Otherwise a UI
            // update runs 300 ms later on this thread's Handler.
            if (this.adapter != null && this.adapter.items.size() == 0) {
                if (this.coursesContainer != null) {
                    this.coursesContainer.setVisibility(8);
                }
                fetchRemoteData(getContext());
            } else {
                new Handler().postDelayed(new UiRunnable(this, (byte) 1), 300);
            }
            // Runs in both branches so the button reflects whatever was just added.
            updateTransferButton();
        }
    }

    public final void startTransfer() {
        // Resets dash tab 3 and posts a TransferEvent, then posts the UI update with tag 0 if the
        // fragment is still attached.
        AppPreferences.resetDashTab(getActivity(), 3);
        EventDispatcher.getInstance().post(new TransferEvent(3, 101));
        if (getContext() != null) {
            ((Activity) getContext()).runOnUiThread(new UiRunnable(this, (byte) 0));
        }
    }

    public final void fetchRemoteData(Context context) {
        // Nothing happens without a session.
        if (firebaseSession != null) {
            // Network state 0 counts as offline. With any other state, a value listener is
            // attached to the user's flowers node under v_1 and earnings, and FetchCallback gets
            // the current flowers state.
            if (AppPrefs.getNetworkState(context) != 0) {
                DatabaseRef dbRef = DatabaseFactory.getInstance(AppInstances.getDefaultApp(), "https://app-database.example").child("v_1");
                String dbPath = "earnings";
                QueryRef flowersRef = SqlFormatter.getUserReference(context, firebaseSession, dbRef, dbPath, "v_1").getChild("flowers");
                int syncStatus = TransferHelper.getFlowersState(context, this.progressModel.inProgress);
                FetchCallback fetchCallback = new FetchCallback(this, context, syncStatus, (byte) 21, false);
                flowersRef.addValueListener(fetchCallback);
                return;
            }
            // Offline: the card and button are hidden. The connection dialog appears only when
            // nothing is listed yet.
            if (coursesContainer != null) {
                coursesContainer.setVisibility(8);
            }
            hideTransferButton();
            updateTransferButton();
            if (adapter != null && adapter.items.size() == 0) {
                new AlertDialogBuilder().show(getContext(), getResources().getString(R.string.internet_connection_title), getResources().getString(R.string.internet_connection_message));
            }
        }
    }

    public final void updateTransferButton() {
        boolean hasAllItems;
        ArrayList<TransferItem> items = null;
        int pendingCount = 0;
        int checkedCount = 0;
        if (adapter != null) {
            // Works on a copy of the adapter's list, so changes to the adapter during the count
            // cannot affect it.
            items = new ArrayList<>(adapter.items);
            hasAllItems = !items.isEmpty();
        } else {
            hasAllItems = false;
        }

        // Status 0 counts as pending, and checked pending items are counted separately. For
        // example, statuses 0, 0, 3 with one 0 checked give 2 pending and 1 checked: the button
        // expands, the row shows, the box stays unticked and alpha becomes 1.
        if (hasAllItems) {
            for (int i = 0; i < items.size(); i++) {
                int currentStatus = items.get(i).status;
                if (currentStatus == 0) {
                    pendingCount++;
                    boolean isChecked = items.get(i).checked;
                    if (isChecked) {
                        checkedCount++;
                    }
                }
            }
        }

        // Without the check box, the row and the button, the counts are discarded and nothing is
        // updated.
        if (checkBox == null || allDataContainer == null || transferButton == null) {
            return;
        }

        // With nothing pending, the box is unticked, the select-all row is hidden, and the button
        // is dimmed and collapsed.
        if (pendingCount == 0) {
            checkBox.setChecked(false);

            int visibility1 = allDataContainer.getVisibility();
            if (visibility1 == View.VISIBLE) {
                allDataContainer.setVisibility(View.GONE);
            }

            float buttonAlpha = transferButton.getAlpha();
            if (buttonAlpha == 1.0f) {
                transferButton.setAlpha(0.7f);
            }

            hideTransferButton();
            return;
        }

        // Expands from 0 to dashSize only when the button is not already expanded.
        if (!animating && transferButton != null) {
            ExpandAnimation expandAnim = new ExpandAnimation(transferButton, dashSize, 1);
            expandAnim.setDuration(260);
            expandAnim.setInterpolator(new AccelerateDecelerateInterpolator());
            transferButton.startAnimation(expandAnim);
            animating = true;
        }

        int visibility2 = allDataContainer.getVisibility();
        if (visibility2 == View.GONE) {
            allDataContainer.setVisibility(View.VISIBLE);
        }

        // When all pending items are checked, the box is ticked; when only some are, it stays
        // unticked but the button stays bright; when none are, the button is dimmed. Exact float
        // comparisons hold because this class sets alpha only to 0.7f or 1.0f.
        if (pendingCount == checkedCount) {
            checkBox.setChecked(true);
            float alpha = transferButton.getAlpha();
            if (alpha == 0.7f) {
                transferButton.setAlpha(1.0f);
            }
        } else {
            checkBox.setChecked(false);
            if (checkedCount > 0) {
                float alpha = transferButton.getAlpha();
                if (alpha == 0.7f) {
                    transferButton.setAlpha(1.0f);
                }
            } else {
                float alpha = transferButton.getAlpha();
                if (alpha == 1.0f) {
                    transferButton.setAlpha(0.7f);
                }
            }
        }
    }
}
