/*
 * Bundles many unrelated callback roles into one class. Each instance holds a kind byte and a
 * delegate object, and each callback casts the delegate to the single type it needs, so an
 * instance only works for the callbacks that match how it was built. The constructors pick the
 * delegate: a wrapped, marked input stream for kind 15, a frame wrapper for kind 29, a ByteReader
 * for kind 23, or a device quirk lookup otherwise. Multi-role callbacks such as handleClick,
 * onSettingChanged, onError and onSuccess branch on kind first. The stream methods expect the
 * constructor's mark, then resetAndGet to rewind, then cleanup to release.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.norvotix.activities.MainActivity;
import com.norvotix.indonesian.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class TypedHandler implements SettingChangeListener, TouchListener, ViewClickCallback, MessageListener, DialogResetListener, PermissionResultCallback, RewindableSource, ListListener, ApiCallback, SubtitleParser, InstallDiagnostics, AsyncCallback, BoundsCallbackFactory {
    /**
     * Picks the branch inside callbacks that switch on it; callbacks without a switch ignore it.
     */
    public final byte kind;
    /**
     * Not final, and its type depends on the role: a callback used with a delegate of another type
     * fails with ClassCastException at the cast.
     */
    public Object delegate;

    public TypedHandler(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }
    /**
     * Marks the stream at once so that resetAndGet can rewind to its start. Under the InputStream
     * mark contract, the mark only has to survive 5242880 bytes of reading.
     */
    public TypedHandler(InputStream is, ByteArrayPool outputSize) {
        this.kind = (byte) 15;
        delegate = new RewindableInputStream(is, outputSize);
        ((RewindableInputStream) delegate).mark(5242880);
    }
    /**
     * Leaves delegate null and does not store activeDialog.
     */
    public TypedHandler(byte kind, boolean activeDialog) {
        this.kind = kind;
    }
    public TypedHandler(FrameSource outputFrame) {
        this.kind = (byte) 29;
        delegate = new FrameWrapper(outputFrame);
    }
    public TypedHandler(byte kind)
    {
        this.kind = kind;
        switch (kind)
        {
            case 23:
                delegate = new ByteReader();
				break;
            default:
                // Any kind other than 23 looks up the LargeJpegImageQuirk entry, which findJpegEnd
                // then checks for null.
                delegate = QuirkRegistry.deviceQuirks.get(LargeJpegImageQuirk.class);
        }

    }

    @Override
    public void onMessage(String header) {

    }

    @Override
    public void onError(Throwable throwable) {
        // Kind 9 reports the error to the result sink; all other kinds only close the delegate,
        // and the throwable is dropped.
        switch (kind)
        {
            case 9:
                ((ResultSink)delegate).fail(throwable);
                break;
            default:
                ((CloseableHandle) delegate).close();
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind)
        {
            case 9:
                ResultSink cont = (ResultSink)delegate;
                // If completing the sink throws, the same sink is failed with that throwable, so
                // the error reaches the sink and not the caller.
                try { cont.complete(o); }
                catch (Throwable interna) { cont.fail(interna); }
                break;
            default:
                Void unit = (Void)o;
        }
    }

    /**
     * Builds the candidate set for key from the dispatcher's three lookup tables. An enabled
     * repeat state wins: the result is the empty set plus that one value, and groups are not
     * consulted. Otherwise each group key listed for key that has a callback entry adds its
     * target's candidates, and keys with no entry are skipped. A key found in neither table yields
     * TargetListener.EMPTY.
     */
    public CandidateSet lookupCandidates(int key) {
        LookupTables lookupTables = ((Dispatcher2)delegate).getLookupTables();
        HashMap callbacks = (HashMap) lookupTables.callbacks;
        HashMap groupKeys = (HashMap) lookupTables.groups;
        // get with an int autoboxes it to Integer, so the map keys must be Integers for the lookup
        // to hit.
        RepeatState repeatState = (RepeatState) ((HashMap) lookupTables.repeatStates).get(key);
        CandidateSet append = TargetListener.EMPTY;
        if (repeatState != null && repeatState.enabled) {
            append = append.plus(repeatState.value);
        } else if (groupKeys.containsKey(key)) {

            for (GroupKey hp : (List<GroupKey>) groupKeys.get(key)) {
                if (callbacks.containsKey(hp)) {
                    TargetEntry target = (TargetEntry) callbacks.get(hp);
                    CandidateSet candidates = ((CandidateSet) target.holder.candidates);
                    // Add the smaller set's items into the larger one
                    CandidateSet bigger = append, smaller = candidates;
                    // Example: with 3 accumulated items and a 10-item target set, the 3 items are
                    // added into the 10-item set, which takes 3 plus calls instead of 10.
                    if (bigger.items.size() < smaller.items.size()) {

                        bigger = candidates;
                        smaller = append;
                    }
                    CandidateSet updated = bigger;
                    Iterator it = smaller.iterator();
                    // Each plus result is reassigned, so the loop works whether plus returns a new
                    // set or the same one.
                    while (it.hasNext())
                        updated = updated.plus(it.next());
                    append = updated;
                }
            }
        }
        return append;
    }

    /**
     * Returns how many leading bytes of padByte hold the image. Trimming is only tried when a
     * quirk entry exists and one of three holds: the device is a listed Samsung model,
     * LargeJpegImageQuirk.b() is true, or the array exceeds 10000000 bytes. Otherwise the full
     * length is returned.
     */
    public int findJpegEnd(byte[] padByte)
    {
        int length = padByte.length;
        if ((LargeJpegImageQuirk)this.delegate != null && ("Samsung".equalsIgnoreCase(Build.BRAND) && LargeJpegImageQuirk.a.contains(Build.MODEL.toUpperCase(Locale.US)) || LargeJpegImageQuirk.b() || padByte.length > 10000000)) {
            // Scanning starts at offset 2, past the first two bytes; endIndex2 stays -1 until the
            // end pair is found.
            int offset = 2, endIndex2 = -1;

            // Walk the JPEG segments up to the start of scan, then look for the end-of-image marker
            while (offset + 4 <= padByte.length) {
                // A segment must start with a 0xFF byte, which is -1 as a signed byte; anything
                // else stops the walk, and the full length is kept.
                if (padByte[offset] != -1) {
                    break;
                }
                // sizeSum is the two-byte marker at offset and segmentSize is the big-endian
                // length after it; masking with 0xFF keeps sign extension out. Example: the bytes
                // FF E0 00 10 give marker 65504 and size 16, so the next segment starts 18 bytes
                // later.
                int sizeSum = (padByte[offset] & 0xFF) << 8 | padByte[offset + 1] & 0xFF,
                        segmentSize = ((padByte[offset + 2] & 0xFF) << 8 | padByte[offset + 3] & 0xFF);
                if (sizeSum == 65498) {

                    // Searches from just past the marker for the -1, -39 byte pair; the returned
                    // length includes those two bytes. Example: a pair at index 500 gives length
                    // 502.
                    for (offset += 2; offset + 2 <= padByte.length; ++offset) {
                        if (padByte[offset] == -1 && padByte[offset + 1] == -39) {
                            endIndex2 = offset + 2;
                            break;
                        }
                    }
                    break;
                }

                offset += 2 + segmentSize;
            }
            // If no end pair turns up, the untrimmed length is used.
            length = (endIndex2 != -1) ? endIndex2 : padByte.length;
        }

        return length;
    }

    @Override
    public void disable() {
        ((ResourceDownloader)this.delegate).dialogShown = false;
    }
    @Override
    public void disableAndNotify()
    {
        ((ContextHolder)this.delegate).dialogShown = false;
        // Unlike disable, the delegate here is a ContextHolder, and event 18 is posted after the
        // flag is cleared.
        EventPoster.post(18, ScreenEventBus.b());
    }

    @Override
    public void setItems(ArrayList list) {
        // Lists with fewer than two points are ignored, and the chart keeps its previous points.
        // The list reference itself is stored.
        if (list.size() >= 2) {
            ((LineChartView) this.delegate).points = list;
        }
    }

    @Override
    public void onViewClick(View p6) {
        // Counts an ad show for the fragment's context, then posts event 24 with value 1.
        AppPreferences.incrementShowAdCount(((ResultFragment)this.delegate).getContext());
        EventBus.getInstance().post(new SmartEditHolder(24, 1));
    }

    // As a release listener (TouchListener) it takes the roles of handleClick.
    @Override
    public void onRelease(View v) {
        handleClick(v);
    }

    @Override
    public boolean handleClick(View v)
    {
        // Each kind expects a different delegate type, and every branch returns false.
        switch (kind) {
            case 1:
                ImagePickerPopup VerifyListener  = ((ImagePickerPopup) delegate);
                // Request code 911 marks this pick when the activity gets its result. Any
                // exception from starting the picker is swallowed, and the popup is dismissed
                // either way.
                try {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    ((MainActivity)VerifyListener.activity).startActivityForResult(photoPickerIntent, 911);
                } catch (Exception ignored) {}
                VerifyListener.dismiss(false);
                break;
            case 6:
                ((RestFindPairsFragment) delegate).restartGame();
                break;
            case 12:
                ((ReviewFragment) delegate).close();
                break;
            case 13:
                ((LessonFragment) delegate).close();
                break;
            case 3:
                ScreenLauncher dm = (ScreenLauncher) delegate;
                dm.launch((Activity2) dm.activity, dm.extras);
                break;
            case 11:
                ChallengeScreen dialog = ((ChallengeDetailsFragment) delegate);
                AppPrefs.openChallenge(dialog.getActivity(), dialog);
                break;
            case 19:
                PagerView dialog1 = (PagerView) delegate;
                if (dialog1.pendingScroll) {
                    if (dialog1.canScroll()) {
                        dialog1.pendingScroll = false;
                        // A non-zero scroll state becomes 2 and 0 stays 0. This only runs when a
                        // scroll is pending and canScroll allows it, which also clears the pending
                        // flag.
                        dialog1.scrollState = dialog1.scrollState != 0 ? 2 : dialog1.scrollState;
                        dialog1.updateScroll();
                    }
                }
                break;
            default:
                // The default branch treats the delegate as an AccountSettingsFragment and
                // prepares a sign-out confirmation, with this handler wrapped as kind 26 as its
                // listener.
                BaseFragment fragment = ((AccountSettingsFragment) delegate);
                ConfirmDialog dialog2 = new ConfirmDialog(fragment.getContext());
                dialog2.setContent(fragment.getResources().getString(R.string.sign_out_dialog_title), fragment.getResources().getString(R.string.sign_out_dialog_message), fragment.getResources().getString(R.string.sign_out_dialog_button_yes), fragment.getResources().getString(R.string.sign_out_dialog_button_no), false);
                dialog2.setListener(new OnboardingDispatcher(this, (byte) 26));
                break;
        }
        return false;
    }

    @Override
    public void reset() {
        ((ContextHolder)this.delegate).dialogShown = false;
        // Clears the flag before removing the saved favorite, using the Context held by
        // contextRef.
        AppPreferences.clearSavedFavorite(((Context) ((ContextHolder)this.delegate).contextRef.get()));
    }
    /**
     * Turns the permission map into the parallel arrays that the fragment callback expects.
     * permissions[i] and grantResults[i] only pair up because keySet and values iterate the same
     * map in the same order. Example: one true entry and one false entry give PERMISSION_GRANTED
     * (0) and PERMISSION_DENIED (-1) in key order.
     */
    @Override
    public void handlePermissionsResult(Object result) {
        Map<String, Boolean> results = (Map<String,Boolean>)result;

        BackStackHolder fm = ((BackStackHolder)delegate);
        String[] permissions = results.keySet().toArray(new String[0]);
        ArrayList<Boolean> granted = new ArrayList<>(results.values());

        int[] grantResults = new int[granted.size()];
        for (int i = 0; i < granted.size(); i++)
            grantResults[i] = (granted.get(i)) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;

        // Take the oldest pending permission request
        PermissionRequest apkInfo = (PermissionRequest) fm.pendingPermissions.pollFirst();
        // When no request is pending, the results are dropped; a request whose fragment is no
        // longer active is consumed without being delivered.
        if (apkInfo != null) {
            String who = apkInfo.who;
            int requestCode = apkInfo.requestCode;
            ChallengeScreen allowanceSelectionfragment = fm.fragmentStore.findActive(who);
            if (allowanceSelectionfragment != null) {
                // Pass the permission results to the fragment
                allowanceSelectionfragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
    @Override
    public void onSettingChanged(int category_index)
    {
        // Kind 7 handles the main settings screen; every other kind handles the game settings
        // screen.
        switch (kind) {
            case 7:
                SettingsFragment settings = (SettingsFragment) delegate;
                // Does nothing once the fragment has lost its context or activity.
                if (settings.getContext() != null && settings.getActivity() != null) {
                    if (category_index == 9) {
                        // Category 9 in layout mode 2 opens the more-settings page inside this
                        // fragment's child container, using the app's enter and exit animations.
                        // Other modes broadcast the selection like any other category.
                        if (settings.layoutMode == 2) {
                            BackStackHolder fragmentManagerInside = new BackStackHolder(settings.getChildFragmentManager());
                            MoreSettingsFragment moreGameSettingsPageFragment;
                            CustomTransaction moreGamesFragmentManagerTransaction;
                            if (settings.getContext() != null) {
                                moreGamesFragmentManagerTransaction = new CustomTransaction(fragmentManagerInside);
                                moreGameSettingsPageFragment = new MoreSettingsFragment();
                                moreGamesFragmentManagerTransaction.setAnimations(AppPrefs.getEnterAnimation(settings.getContext()), AppPrefs.getExitAnimation(settings.getContext()), 0, 0);
                                moreGamesFragmentManagerTransaction.add(R.id.moreContainerFrame, moreGameSettingsPageFragment, (String)null, 1);
                                moreGamesFragmentManagerTransaction.commit(false);
                            }

                        } else {
                            EventBus.getInstance().post(new SettingSelectedEvent(category_index, 1, settings.sectionId));
                        }
                    } else if (category_index == 38) {

                        ((MainActivity) settings.getContext()).onSettingsAction(false);
                    } else {
                        // Categories other than 9 and 38 are broadcast with the fragment's section
                        // id.
                        EventBus.getInstance().post(new SettingSelectedEvent(category_index, 1, settings.sectionId));
                    }
                }
                return;
            default:
                // The game settings branch keeps js, cg and dm from being on together: turning one
                // on first turns the others off, and each change is uploaded.
                GameSettingsFragment moreGameSettings = (GameSettingsFragment) delegate;
                // Without a context, no category is handled.
                if (moreGameSettings.getContext() != null)
                    switch (category_index) {
                        case 47:
                            if (moreGameSettings.settings.justToSpeak == 1) {
                                moreGameSettings.settings.setJustToSpeak(moreGameSettings.getContext(), 0);
                                CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "js", 0, 0, moreGameSettings.settings.justToSpeak);
                            }
                            if (moreGameSettings.settings.dmValue == 1) {
                                moreGameSettings.settings.dmValue = 0;
                                AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "dm", 0);
                                CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "dm", 0, 0, moreGameSettings.settings.dmValue);
                            }

                            // Toggle: 1 becomes 0, and any other value, including -1, becomes 1.
                            moreGameSettings.settings.cgValue = (moreGameSettings.settings.cgValue == 1) ? 0 : 1;
                            AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "cg", moreGameSettings.settings.cgValue);
                            CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "cg", 0, 0, moreGameSettings.settings.cgValue);
                            break;
                        case 22:
                            // While just-to-speak courses are available, only an information
                            // dialog is shown and the setting is left unchanged.
                            if (AppPrefs.hasJustToSpeakCourses(moreGameSettings.getContext())) {
                                AlertDialogBuilder dialog1 = new AlertDialogBuilder();
                                dialog1.show(moreGameSettings.getContext(), moreGameSettings.getResources().getString(R.string.dialog_courses_just_to_speak_available_title), moreGameSettings.getResources().getString(R.string.dialog_courses_just_to_speak_available_message));
                                break;
                            }

                            moreGameSettings.settings.setJustToSpeak(moreGameSettings.getContext(), (moreGameSettings.settings.justToSpeak == 1) ? 0 : 1);
                            // Turning js on also resets tr to -1 and sm, dm and cg to 0, each
                            // saved and uploaded only if it was set; turning js off leaves them as
                            // they are.
                            if (moreGameSettings.settings.justToSpeak == 1) {
                                if (moreGameSettings.settings.getTrValue(moreGameSettings.getContext()) != -1) {
                                    moreGameSettings.settings.setTrValue(moreGameSettings.getContext(), -1);
                                    CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "tr", 0, 0, -1);
                                }

                                if (moreGameSettings.settings.smValue == 1) {
                                    moreGameSettings.settings.smValue = 0;
                                    AppPreferences.saveGameSettingValue(moreGameSettings.getContext(), AppPrefs.getCourseCode(moreGameSettings.getContext()), "sm", 0);
                                    CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "sm", 0, 0, 0);
                                }

                                if (moreGameSettings.settings.dmValue == 1) {
                                    moreGameSettings.settings.dmValue = 0;
                                    AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "dm", 0);
                                    CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "dm", 0, 0, moreGameSettings.settings.dmValue);
                                }

                                if (moreGameSettings.settings.cgValue == 1) {
                                    moreGameSettings.settings.cgValue = 0;
                                    AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "cg", 0);
                                    CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "cg", 0, 0, moreGameSettings.settings.cgValue);
                                }
                            }

                            // js is uploaded and settingsChanged is set whether the toggle went on
                            // or off.
                            CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "js", 0, 0, moreGameSettings.settings.justToSpeak);
                            moreGameSettings.settingsChanged = true;
                            break;
                        case 33:
                            if (moreGameSettings.settings.justToSpeak == 1) {
                                moreGameSettings.settings.setJustToSpeak(moreGameSettings.getContext(), 0);
                                CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "js", 0, 0, moreGameSettings.settings.justToSpeak);
                            }

                            if (moreGameSettings.settings.cgValue == 1) {
                                moreGameSettings.settings.cgValue = 0;
                                AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "cg", 0);
                                CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "cg", 0, 0, moreGameSettings.settings.cgValue);
                            }

                            // Example: a dmValue of -1 shows the explanation dialog, then the
                            // toggle below sets it to 1; later toggles flip between 1 and 0
                            // without the dialog.
                            if (moreGameSettings.settings.dmValue == -1) {
                                AlertDialogBuilder dialog = new AlertDialogBuilder();
                                dialog.show(moreGameSettings.getContext(), moreGameSettings.getResources().getString(R.string.us_se_dm_ft_t), moreGameSettings.getResources().getString(R.string.us_se_dm_ft_m));
                            }

                            moreGameSettings.settings.dmValue = (moreGameSettings.settings.dmValue == 1) ? 0 : 1;
                            AppPreferences.saveGameSettingNumber(moreGameSettings.getContext(), "dm", moreGameSettings.settings.dmValue);
                            CloudSyncManager.uploadCategoryValue(moreGameSettings.getContext(), "dm", 0, 0, moreGameSettings.settings.dmValue);
                            break;
                        default:
                            // Any other category is broadcast with the section id.
                            EventBus.getInstance().post(new SettingSelectedEvent(category_index, 1, moreGameSettings.sectionId));
                            break;
                    }

                break;
        }
    }

    /**
     * Releases the wrapped stream built by the InputStream constructor; call it after the last
     * resetAndGet.
     */
    @Override
    public void cleanup() {
        ((RewindableInputStream) this.delegate).release();
    }
	/**
	 * Both factories wrap the same delegate and differ only in the kind byte: 1 here and 0 in
	 * createBuilder.
	 */
	@Override
    public BoundsCallback createWriter() {
        return new ChildBoundsCallback((androidx.recyclerview.widget.e)this.delegate, (byte) 1);
    }
	@Override
	public BoundsCallback createBuilder()
	{
		return new ChildBoundsCallback((androidx.recyclerview.widget.e)this.delegate, (byte) 0);
	}

    /**
     * Rewinds the wrapped stream to the constructor's mark and returns the same stream, so each
     * caller reads from the start.
     */
    @Override
    public Object resetAndGet() {
        RewindableInputStream wrappedStream = ((RewindableInputStream) this.delegate);
        wrappedStream.reset();
        return wrappedStream;
    }
    /**
     * Maps profile install result codes to names, which are used only in the error log; unknown
     * codes get an empty name. Every code, known or not, is still passed to the receiver's
     * setResultCode.
     */
    @Override
    public void onResult(int resultCode, Object diagnostic) {
        String resultName;
        switch (resultCode) {
            case 2:
                resultName = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultName = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultName = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultName = "RESULT_PARSE_EXCEPTION";
                break;
            case 1:
                resultName = "RESULT_INSTALL_SUCCESS";
                break;
            case 11:
                resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            default:
                resultName = "";
                break;
        }

        // Only codes 6, 7 and 8 are logged, with diagnostic cast to Throwable, so for those codes
        // diagnostic must be a Throwable or null.
        if (resultCode == 6
                || resultCode == 7
                || resultCode == 8
        ) {
            Log.e("ProfileInstaller", resultName, (Throwable) diagnostic);
        }
        ((ProfileInstallReceiver) this.delegate).setResultCode(resultCode);
    }

    /**
     * Resumes the continuation with the cause wrapped in ResultFailure instead of throwing it.
     */
    @Override
    public void onFailure(ApiCall call, Throwable cause) {
        ((ContinuationHolder) this.delegate).resumeWith(new ResultFailure(cause));
    }

    @Override
    public void onComplete(ApiCall call, ApiResponse response) {
        // A response that is not successful still resumes the continuation, with an
        // HttpStatusError carrying the response wrapped as a ResultFailure. HTTP errors and call
        // failures therefore reach the continuation in the same wrapper.
        if (response.raw.isSuccessful()) {
            ((ContinuationHolder) this.delegate).resumeWith(response.body);
            return;
        }
        HttpStatusError exception = new HttpStatusError(response);
        ((ContinuationHolder) this.delegate).resumeWith(new ResultFailure(exception));
    }
    /**
     * Parses cues from data[offset, offset+length). The shared ByteReader is reset with limit
     * offset+length and positioned at offset, so state from earlier calls is discarded. Each
     * top-level box is a size, then a type; boxes of the expected type are split into child boxes,
     * and others are skipped. All parsed cues go to the consumer in one CueList.
     */
    @Override
    public void parseCues(byte[] data, int offset, int length, ParseOptions params, CueConsumer queueToBeEnqueued) {
        ((ByteReader)this.delegate).reset(data, length + offset);
        ((ByteReader)this.delegate).setPosition(offset);
        ArrayList<TextCue> parsedCues = new ArrayList<>();
        while (((ByteReader)this.delegate).bytesLeft() > 0) {
            // A top-level header needs 8 bytes: the size and type ints.
            Checks.check("Incomplete Mp4Webvtt Top Level box header found.", ((ByteReader)this.delegate).bytesLeft() >= 8);
            int cueBoxSize = ((ByteReader)this.delegate).readInt();
            if (((ByteReader)this.delegate).readInt() == 1987343459) {
                // The size includes its own 8-byte header, so only cueBoxSize - 8 bytes of
                // children follow.
                int boxRemaining = cueBoxSize - 8;
                CharSequence cueSourceId = null;
                String cueSettingsString = null;
                CueBuilder cueBuilder = null;
                while (boxRemaining > 0) {
                    Checks.check("Incomplete vtt cue box header found.", boxRemaining >= 8);
                    int boxAndSizeIncluded = ((ByteReader)this.delegate).readInt();
                    int type = ((ByteReader)this.delegate).readInt();
                    boxRemaining -= 8;
                    // Example: a child box of size 20 has a 12-byte payload, and boxRemaining
                    // falls by 8 and then by 12.
                    int payloadLength = boxAndSizeIncluded - 8;
                    // The payload is decoded as UTF-8 from the current position before skip moves
                    // past it; in the other order the next box's bytes would be read.
                    cueSettingsString = new String(((ByteReader)this.delegate).data, ((ByteReader)this.delegate).position, payloadLength, StandardCharsets.UTF_8);
                    ((ByteReader)this.delegate).skip(payloadLength);
                    boxRemaining -= payloadLength;
                    // One child type carries settings that set up a CueBuilder and another carries
                    // the text; payloads of any other type are read and ignored.
                    if (type == 1937011815) {
                        CueInfo cueBuilderWithSettings = new CueInfo();
                        CueParser.parseSettings(cueSettingsString, cueBuilderWithSettings);
                        cueBuilder = cueBuilderWithSettings.toBuilder();
                    } else if (type == 1885436268) {
                        cueSourceId = CueParser.parseText(null, cueSettingsString.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A box with no text child still yields a cue, with empty text.
                if (cueSourceId == null) {
                    cueSourceId = "";
                }
                TextCue cue;
                // With settings, the text is set and alignment cleared; without them, a default
                // CueInfo supplies the cue.
                if (cueBuilder != null) {
                    cueBuilder.text = cueSourceId;
                    cueBuilder.alignment = null;
                    cue = cueBuilder.build();
                } else {
                    CueInfo cueInfo = new CueInfo();
                    cueInfo.text = cueSourceId;
                    cue = cueInfo.toBuilder().build();
                }
                parsedCues.add(cue);
            } else {
                ((ByteReader)this.delegate).skip(cueBoxSize - 8);
            }
        }
        // Both time arguments get the same constant, and the consumer is called once per call even
        // when no cues were found.
        queueToBeEnqueued.accept(new CueList(-9223372036854775807L, -9223372036854775807L, parsedCues));
    }
    /**
     * Packs the media id, options and child list into a Bundle and sends it as message 3. A null
     * list leaves the list key out, and a list that is not an ArrayList is copied into one. The
     * notify-changed options key is always written as null.
     */
    public void sendChildren(String mediaId, List list, Bundle options) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", null);
        if (list != null) {
            data.putParcelableArrayList("data_media_item_list", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
        }
        sendMessage(3, data);
    }
    /**
     * Every message carries arg1 = 2; a RemoteException from send propagates to callers, including
     * sendChildren.
     */
    public void sendMessage(int what, Bundle data) throws RemoteException {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = 2;
        msg.setData(data);
        ((Messenger)this.delegate).send(msg);
    }
}
