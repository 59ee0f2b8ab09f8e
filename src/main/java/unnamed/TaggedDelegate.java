/*
 * Serves many unrelated callback interfaces through one class: each instance holds a byte tag and
 * an untyped target, and each method casts the target to the type it needs. Callers must therefore
 * pair a constructor and target with the method they invoke. handleClick switches on tag to choose
 * its branch, while the other methods read only the target. The methods cover onboarding and
 * survey fragment updates, JPEG byte extraction and encoding for captured images, a binder call to
 * the restore-credential service, and rebuilding media items for a MediaBrowserService result. The
 * static encodeJpegWithExif uses no instance state at all.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.util.Size;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaggedDelegate implements TouchListener, ViewClickCallback, ValueProducer, ChannelHandler, StateBuilder, TextValueSetter, EntryAppender {

    /**
     * Chooses the branch in handleClick and, in the byte-only constructor, which container becomes
     * the target; no other method reads it.
     */
    public final byte tag;

    /**
     * Receiver of every call; it is left null by the (byte, boolean) constructor, so methods that
     * dereference it fail until it is assigned.
     */
    public Object target;

    public TaggedDelegate(Object target, byte tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedDelegate(byte tag, boolean unused) {
        this.tag = tag;
    }

    /**
     * Only valid when the target is a GameFragment41; the click reloads it.
     */
    @Override
    public void onViewClick(View view) {
        ((GameFragment41) this.target).reload();
    }

    /**
     * Tag 28 gets a TimedCache built with 500L; every other tag gets a LinkedHashMap with initial
     * capacity 0, load factor 0.75 and access order (third argument true), so iteration runs from
     * least to most recently accessed entry.
     */
    public TaggedDelegate(byte tag) {
        this.tag = tag;
        switch (tag) {
            case 28:
                this.target = new TimedCache(500L);
                break;
            default:
                this.target = new LinkedHashMap(0, 0.75f, true);
                break;
        }
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    /**
     * Every branch returns false. The tag picks the target type: 0 PopupDialog, 10
     * PurchaseFragment, 14 SlotRequest, 15 NavigationStep, 16 ResultView, 22 LevelFragment, 23
     * ScoreFragment, and any other tag is read as an InviteState.
     */
    @Override
    public boolean handleClick(View view) {
        switch (this.tag) {
            case 0:
                PopupDialog popupDialog = (PopupDialog) this.target;
                DispatchHolder dispatchHolder = (DispatchHolder) popupDialog.mediaContainer;
                // The coordinator's current and reminder dialogs are cleared only when both the
                // media container and its delegate exist; the event post and the close happen
                // regardless.
                if (dispatchHolder != null) {
                    LevelsRewardListener levelsRewardListener = (LevelsRewardListener) dispatchHolder.delegate;
                    if (levelsRewardListener != null) {
                        DialogCoordinator dialogCoordinator = levelsRewardListener.coordinator;
                        dialogCoordinator.currentDialog = null;
                        dialogCoordinator.reminderDialog = null;
                    }
                }
                EventBus.getDefault().post(new EventMessage(10));
                popupDialog.close(false);
                return false;
            case 10:
                // Plays the fragment's current sound with no delay and the final flag true; tag 22
                // makes the same call on a LevelFragment with false.
                PurchaseFragment purchaseFragment = (PurchaseFragment) this.target;
                ((wpActivity) purchaseFragment.activityRef.get()).playWordSound(purchaseFragment.gameId, purchaseFragment.currentSound.position, 0L, true);
                return false;
            case 14:
                SlotPair slotPair = ((SlotRequest) this.target).slotPair;
                // When a pair is present, its first element's container is hidden and, 500 ms
                // later, a ViewInitTask with tag 21 runs on both elements; without a pair the
                // click does nothing.
                if (slotPair != null) {
                    QuirkHolder quirkHolder = (QuirkHolder) slotPair.first;
                    SlotRequest slotRequest = (SlotRequest) slotPair.second;
                    ((ContainerView) quirkHolder.value).hide();
                    new Handler().postDelayed(new ViewInitTask(quirkHolder, slotRequest, (byte) 21), 500L);
                }
                return false;
            case 15:
                ((NavigationStep) this.target).goToStep(2);
                return false;
            case 16:
                ((ResultView) this.target).finishLoading();
                return false;
            case 22:
                LevelFragment levelFragment = (LevelFragment) this.target;
                ((wpActivity) levelFragment.activityRef.get()).playWordSound(levelFragment.gameId, levelFragment.currentSound.position, 0L, false);
                return false;
            case 23:
                ScoreFragment scoreFragment = (ScoreFragment) this.target;
                // The sound plays only when hasBonus is set.
                if (scoreFragment.hasBonus) {
                    ((wpActivity) scoreFragment.activityRef.get()).playWordSound(scoreFragment.gameId, scoreFragment.currentSound.position, 0L, false);
                }
                return false;
            default:
                // The dialog object is created even when the activity is finishing; in that case
                // it is never initialized or shown, but the click holder below is still attached
                // to it.
                PopupDialog popupDialog2 = new PopupDialog((byte) 1);
                InviteState inviteState = (InviteState) this.target;
                Activity activity = inviteState.activity;
                String code = inviteState.code;
                // When the activity is not finishing, the invite layout is inflated, dismissal
                // gets a DialogDismissAction, cancel and invite buttons get press-fade release
                // listeners, and the dialog is shown.
                if (!activity.isFinishing()) {
                    popupDialog2.context = AppUtils.getDialogContext(activity);
                    popupDialog2.initDialog(R.layout.dialog_add_family_member_layout, activity, 0);
                    EditText editText = (EditText) popupDialog2.dialog.findViewById(R.id.emailEditText);
                    View findViewById = popupDialog2.dialog.findViewById(R.id.cancelBtn);
                    View findViewById2 = popupDialog2.dialog.findViewById(R.id.inviteBtn);
                    popupDialog2.dialog.setOnDismissListener(new DialogDismissAction(popupDialog2, (byte) 1));
                    new PressFadeTouchListener(findViewById, true).setOnReleaseListener(new CancelReleaseListener(popupDialog2, (byte) 20));
                    new PressFadeTouchListener(findViewById2, true).setOnReleaseListener(new MultiTaskHandler(popupDialog2, activity, editText, code, (byte) 5));
                    popupDialog2.show();
                }
                // The holder in mediaContainer is created lazily with tag 22, and its listener is
                // overwritten on every click, so only the latest DelegatingCallback is kept.
                DelegatingCallback delegatingCallback = new DelegatingCallback(this, (byte) 19);
                ClickListenerHolder clickListenerHolder = (ClickListenerHolder) popupDialog2.mediaContainer;
                if (clickListenerHolder == null) {
                    clickListenerHolder = new ClickListenerHolder((byte) 22);
                    popupDialog2.mediaContainer = clickListenerHolder;
                }
                clickListenerHolder.listener = delegatingCallback;
                return false;
        }
    }

    @Override
    public void setValue(String value) {
        ((UnzipTarget) this.target).path = value;
    }

    /**
     * Fixes the tag at 17 and wraps the image config in a QuirkHolder, the holder type that
     * cropJpeg reads from the target.
     */
    public TaggedDelegate(ImageSourceConfig imageSourceConfig) {
        this.tag = (byte) 17;
        this.target = new QuirkHolder(imageSourceConfig);
    }

    /**
     * Sends the request over a binder: the parcel gets the service's interface token, then the
     * request, then a callback binder that completes the given TaskCompletionSource, and it goes
     * out as call code 2.
     */
    @Override
    public final void accept(Object client, Object source) {
        ParcelableRequest parcelableRequest = (ParcelableRequest) this.target;
        RestoreCredentialCallback stub = new RestoreCredentialCallback((TaskCompletionSource) source, (byte) 1);
        ClientChannel channel = (ClientChannel) client;
        ClientStub clientStub = (ClientStub) (ClientBinder) channel.getBinder();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        int marker = ParcelHelper.MARKER;
        // Writing 1 before the request follows the AIDL convention that marks a non-null
        // parcelable.
        parcel.writeInt(1);
        parcelableRequest.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(stub);
        clientStub.transact(parcel, 2);
    }

    /**
     * Does nothing unless the hint container is visible (0 is View.VISIBLE) and both the hint
     * target and input field exist; in that case hintScheduled is left as it was.
     */
    public void showOnboardingHint() {
        View hintTarget;
        OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
        View view = onboardingFragment.hintContainer;
        if (view != null && view.getVisibility() == 0 && (hintTarget = onboardingFragment.hintTarget) != null && onboardingFragment.inputField != null) {
            // The hint target fades in with start delay and duration taken from integer resources,
            // and HintRunnable with tag 0 runs when the fade ends.
            hintTarget.animate().alpha(1.0f).setStartDelay(onboardingFragment.getResources().getInteger(R.integer.onboarding_alpha_delay)).setDuration(onboardingFragment.getResources().getInteger(R.integer.onboarding_alpha_animation)).withEndAction(new HintRunnable(this, (byte) 0));
            if (onboardingFragment.inputField.getHint() != null) {
                String hint = onboardingFragment.inputField.getHint().toString();
                // hintScheduled records whether HintRunnable with tag 1 was posted; it is false
                // when the input has no hint or the computed delay is 0 or less.
                int hintDelay = AppUtils.getHintDelay(onboardingFragment.getActivity(), hint, false);
                if (hintDelay > 0) {
                    onboardingFragment.hintScheduled = true;
                    new Handler().postDelayed(new HintRunnable(this, (byte) 1), hintDelay);
                    return;
                }
                onboardingFragment.hintScheduled = false;
                return;
            }
            onboardingFragment.hintScheduled = false;
        }
    }

    /**
     * The input state is unlocked first, even when the views are missing.
     */
    public void clearInput(String text) {
        OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
        onboardingFragment.inputState.locked = false;
        View view = onboardingFragment.hintTarget;
        if (view != null && onboardingFragment.inputField != null) {
            // The ViewInitTask with tag 28 is queued on the hint view, so it runs after this pass
            // has emptied the field, set its hint colour to 0 (fully transparent) and hidden the
            // hint view with alpha 0.
            view.post(new ViewInitTask(this, text, (byte) 28));
            onboardingFragment.inputField.setText("");
            onboardingFragment.inputField.setHintTextColor(0);
            onboardingFragment.hintTarget.setAlpha(0.0f);
        }
    }

    /**
     * Copies the seven slots of the StateSource into a new StateBundle, casting each one; a slot
     * of another type throws ClassCastException.
     */
    @Override
    public Object buildState() {
        StateSource stateSource = (StateSource) this.target;
        return new StateBundle((StateValue) stateSource.first, (StateValue) stateSource.second, (StateValue) stateSource.third, (StateValue) stateSource.fourth, (StateCollection) stateSource.fifth, (StateCollection) stateSource.sixth, (CallbackHolder) stateSource.callbacks);
    }

    /**
     * Each view is updated only if it exists, and card and text colours also need an attached
     * activity. Enabled means an elevation of 2 converted by AppUtils.toDp plus the normal
     * colours; disabled means zero elevation plus the alternate colours.
     */
    public void applyEnabled(boolean enabled) {
        int colorRes;
        OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
        View view = onboardingFragment.nextButton;
        if (view != null) {
            view.setEnabled(enabled);
        }
        if (onboardingFragment.cardView != null && onboardingFragment.getActivity() != null) {
            onboardingFragment.cardView.setCardElevation(enabled ? AppUtils.toDp(2.0f) : 0.0f);
            if (enabled) {
                colorRes = R.color.on_boarding_button_background_color;
            } else {
                colorRes = R.color.on_boarding_button_background_color_disabled2;
            }
            onboardingFragment.cardView.setCardBackgroundColor(onboardingFragment.getActivity().getColor(colorRes));
        }
        if (onboardingFragment.buttonText != null && onboardingFragment.getActivity() != null) {
            onboardingFragment.buttonText.setTextColor(onboardingFragment.getActivity().getColor(enabled ? R.color.on_boarding_button_text_color : R.color.on_boarding_button_text_color2));
        }
    }

    public void setTitleText(String text) {
        TextView textView = ((OnboardingFragment) this.target).buttonText;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Maps the converted state to Android visibility: 1 becomes 4 (INVISIBLE), 2 becomes 8 (GONE),
     * and anything else 0 (VISIBLE). The same mapping is applied to the next button and to the
     * subtitle.
     */
    public void setVisibilityState(int state) {
        OnboardingFragment onboardingFragment = (OnboardingFragment) this.target;
        View view = onboardingFragment.nextButton;
        if (view != null) {
            int visibility = AnalyticsLogger.convert(state);
            view.setVisibility(visibility == 1 ? 4 : visibility == 2 ? 8 : 0);
        }
        View subtitleView = onboardingFragment.subtitleView;
        if (subtitleView != null) {
            int visibility = AnalyticsLogger.convert(state);
            subtitleView.setVisibility(visibility == 1 ? 4 : visibility == 2 ? 8 : 0);
        }
    }

    public void setSubtitleText(String text) {
        TextView textView = ((OnboardingFragment) this.target).subtitleView;
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Builds a new ImageResult from the first plane's bytes. When the quirk holder has a value,
     * the bytes are first trimmed to where the JPEG data starts.
     */
    public ImageResult cropJpeg(ImageRequest imageRequest, int format) {
        byte[] jpegBytes;
        int start;
        ImageResult imageResult = imageRequest.imageResult;
        QuirkHolder holder = (QuirkHolder) this.target;
        StateItem image = (StateItem) imageResult.image;
        IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) holder.value;
        if (quirk != null) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
            // Scanning starts at offset 2, just past the first two bytes. Each segment's length is
            // read big-endian from the two bytes after its marker and excludes the marker itself:
            // a segment at 2 with length bytes 0x00 0x10 puts the next one at 2 + 16 + 2 = 20.
            int searchPos = 2;
            int segmentPos;
            // Walk the JPEG segments until the start-of-scan marker
            for (segmentPos = 2; segmentPos + 4 <= bytes.length && bytes[segmentPos] == -1 && bytes[segmentPos + 1] != -38; segmentPos += (((bytes[segmentPos + 2] & 255) << 8) | (bytes[segmentPos + 3] & 255)) + 2) {
            }
            // If the walk stopped on a marker byte with room for a header, the layout is taken as
            // valid and the data starts at 0.
            if (segmentPos + 4 <= bytes.length && bytes[segmentPos] == -1) {
                start = 0;
            } else {
                // Segments are broken: look for the start-of-image marker instead
                while (true) {
                    if (searchPos + 1 > bytes.length) {
                        start = -1;
                        break;
                    } else if (bytes[searchPos] == -1 && bytes[searchPos + 1] == -40) {
                        start = searchPos;
                        break;
                    } else {
                        searchPos++;
                    }
                }
            }
            // Copies from the start offset to the buffer's limit, so array bytes past the limit
            // are dropped; when no start marker was found, the full capacity-sized array is kept.
            if (start != -1) {
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
            }
            jpegBytes = bytes;
        } else {
            // Without the quirk, the whole buffer capacity is copied untouched.
            ByteBuffer buffer2 = image.getPlanes()[0].getBuffer();
            jpegBytes = new byte[buffer2.capacity()];
            ((Buffer) buffer2).rewind();
            buffer2.get(jpegBytes);
        }
        // Every other field passes through from the incoming result; only the bytes and format
        // change, and a missing Exif throws NullPointerException.
        ExifData exifData = imageResult.exif;
        Objects.requireNonNull(exifData);
        Size referenceSize = imageResult.size;
        Rect cropRect = imageResult.cropRect;
        int rotationDegrees = imageResult.rotationDegrees;
        Matrix sensorToBufferTransform = imageResult.transform;
        ExtraInfo extraInfo = imageResult.extraInfo;
        return new ImageResult(jpegBytes, exifData, format, referenceSize, cropRect, rotationDegrees, sensorToBufferTransform, extraInfo);
    }

    public void selectPosition(int position) {
        SurveyFragment onboardingFragment = (SurveyFragment) this.target;
        ArrayList<StepInfo> arrayList = SurveyFragment.steps;
        onboardingFragment.setCurrentStep(position);
    }

    /**
     * Encodes the cropped region at the request's JPEG quality and rotation, then parses Exif back
     * from those same bytes. An encoding failure is rethrown with code 1, and an Exif read failure
     * with code 0.
     */
    public static ImageResult encodeJpegWithExif(ImageRequest imageRequest) throws ImageProcessingException {
        ImageResult imageResult = imageRequest.imageResult;
        StateItem image = (StateItem) imageResult.image;
        Rect rect = imageResult.cropRect;
        byte[] jpegBytes;
        try {
            jpegBytes = JpegEncoder.encode(image, rect, imageRequest.jpegQuality, imageResult.rotationDegrees);
        } catch (EncodeException e2) {
            throw new ImageProcessingException("Failed to encode the image to JPEG.", 1, e2);
        }
        ExifData exifData;
        try {
            exifData = new ExifData(new ExifReader(new ByteArrayInputStream(jpegBytes)));
        } catch (IOException e) {
            throw new ImageProcessingException("Failed to extract Exif from YUV-generated JPEG", 0, e);
        }
        // The output coordinates become crop-relative: a crop of (100,50)-(740,530) gives size
        // 640x480 and crop rect (0,0,640,480).
        Size size = new Size(rect.width(), rect.height());
        Rect rect2 = new Rect(0, 0, rect.width(), rect.height());
        int rotationDegrees = imageResult.rotationDegrees;
        Matrix matrix = imageResult.transform;
        RectF rectF = MatrixUtils.DEFAULT_RECT;
        // The transform is copied before translating by (-left, -top), so the incoming result's
        // matrix stays unchanged.
        Matrix matrix2 = new Matrix(matrix);
        matrix2.postTranslate(-rect.left, -rect.top);
        ExtraInfo extraInfo = imageResult.extraInfo;
        // 256 is the value of ImageFormat.JPEG.
        return new ImageResult(jpegBytes, exifData, 256, size, rect2, rotationDegrees, matrix2, extraInfo);
    }

    @Override
    public void appendItem(String entry) {
        // The target is an OnboardingDispatcher whose own target holds the HintState; nothing
        // happens when the state has no adapter.
        HintState hintState = (HintState) ((OnboardingDispatcher) this.target).target;
        HintListAdapter hintListAdapter = hintState.adapter;
        if (hintListAdapter != null) {
            String appForBid = hintState.config.kind;
            int slot = hintListAdapter.slot;
            EntryStore goalState = new EntryStore(hintListAdapter.context, AppUtils.getNativeLanguage(hintListAdapter.context));
            ArrayList arrayList = hintListAdapter.items;
            // On an empty list the new entry is added directly and reported as one insertion at 0.
            // Otherwise the entry is saved, the list is reloaded from the store, every row but the
            // last is reported changed and the last is reported inserted; with 3 loaded rows, that
            // gives changes at 0 and 1 and an insertion at 2.
            if (arrayList.isEmpty()) {
                arrayList.add(goalState.createEntry(slot, appForBid, entry));
                hintListAdapter.notifyItemInserted(0);
            } else {
                goalState.createEntry(slot, appForBid, entry);
                arrayList.clear();
                arrayList.addAll(goalState.loadEntries(slot, appForBid));
                for (int index = 0; index < arrayList.size(); index++) {
                    if (index < arrayList.size() - 1) {
                        hintListAdapter.notifyItemChanged(index);
                    } else {
                        hintListAdapter.notifyItemInserted(index);
                    }
                }
            }
            hintState.refresh();
        }
    }

    public void selectReason(String reason, boolean logEvent) {
        SurveyFragment onboardingFragment = (SurveyFragment) this.target;
        ArrayList<StepInfo> arrayList = SurveyFragment.steps;
        // An empty reason is stored and logged as "skipped". The reason_select entry is always
        // logged, while cancel_reason_select, carrying reasonLabel's text, is logged only when
        // logEvent is true.
        if (reason.isEmpty()) {
            reason = "skipped";
        }
        onboardingFragment.reasonCode = reason;
        onboardingFragment.logSelection("reason_select", "reason_code", reason);
        if (logEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("reason_code", SurveyFragment.reasonLabel(onboardingFragment.reasonCode));
            onboardingFragment.logEvent("cancel_reason_select", bundle);
        }
    }

    /**
     * A callback set after the fragment has started is shown the default state at once; otherwise
     * it is only stored.
     */
    public void setCallback(Callback callback) {
        SurveyFragment onboardingFragment = (SurveyFragment) this.target;
        onboardingFragment.callback = callback;
        if (callback != null && onboardingFragment.isStarted) {
            callback.show(SurveyFragment.defaultState);
        }
    }

    /**
     * A new listener immediately receives a copy of the shared static steps list unless that list
     * is empty; later changes to steps do not reach the submitted copy.
     */
    public void setListener(Listener registryListener) {
        SurveyFragment onboardingFragment = (SurveyFragment) this.target;
        onboardingFragment.listener = registryListener;
        if (registryListener != null) {
            ArrayList<StepInfo> arrayList = SurveyFragment.steps;
            if (!arrayList.isEmpty()) {
                registryListener.submit(new ArrayList<>(arrayList));
            }
        }
    }

    /**
     * Saves the toggle under the fragment's key; refresh runs only when enabling.
     */
    public void updateToggle(boolean enabled) {
        ToggleFragment toggleFragment = (ToggleFragment) this.target;
        toggleFragment.settings.setToggle(toggleFragment.toggleKey, enabled);
        if (enabled) {
            toggleFragment.refresh();
        }
    }

    /**
     * Rebuilds MediaItem objects from parcels and sends them to the service result: a List yields
     * a list of items, a single Parcel yields one item, and anything else, null included, sends
     * null. Each parcel is rewound to position 0 before reading and recycled afterwards, so
     * callers must not reuse it.
     */
    public void sendResultItems(Object items) {
        MediaBrowserService.Result result = (MediaBrowserService.Result) this.target;
        if (items instanceof List) {
            List<Parcel> list = (List) items;
            ArrayList arrayList = new ArrayList(list.size());
            for (Parcel parcel : list) {
                parcel.setDataPosition(0);
                arrayList.add((MediaBrowser.MediaItem) MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                parcel.recycle();
            }
            result.sendResult(arrayList);
        } else if (items instanceof Parcel) {
            Parcel parcel2 = (Parcel) items;
            parcel2.setDataPosition(0);
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel2));
            parcel2.recycle();
        } else {
            result.sendResult(null);
        }
    }

    /**
     * Stores the producer as the chained future's result; Checks.check receives the condition that
     * no result was set yet, with a message that it can only be set once. The returned label
     * embeds the future's string form.
     */
    @Override
    public Object produce(ValueSource producer) {
        ChainedFuture chainedFuture = (ChainedFuture) this.target;
        Checks.check("The result can only set once!", chainedFuture.result == null);
        chainedFuture.result = producer;
        return "FutureChain[" + chainedFuture + "]";
    }

    public void logCancelOffer(String screenId, String offerType) {
        SurveyFragment onboardingFragment = (SurveyFragment) this.target;
        ArrayList<StepInfo> arrayList = SurveyFragment.steps;
        // The key joins screenId and offerType with ":", so each pair is logged at most once per
        // loggedOffers set; a repeat returns before any logging.
        String join = IndexListBuilder.join(screenId, ":", offerType);
        HashSet hashSet = onboardingFragment.loggedOffers;
        if (hashSet.contains(join)) {
            return;
        }
        hashSet.add(join);
        ArrayList arrayList2 = onboardingFragment.offerTypes;
        // offerTypes keeps each offer type once, in the order first seen.
        if (!arrayList2.contains(offerType)) {
            arrayList2.add(offerType);
        }
        JSONObject jSONObject = new JSONObject();
        // JSON errors are swallowed, so a partly filled record can still be appended to eventLog.
        try {
            jSONObject.put("name", "offer_view");
            jSONObject.put("timestamp", SurveyFragment.formatTimestamp(System.currentTimeMillis()));
            jSONObject.put("screen_id", screenId);
            jSONObject.put("offer_type", offerType);
            jSONObject.put("reason_code", onboardingFragment.reasonCode);
            jSONObject.put("offer", SurveyFragment.offerLabel(offerType));
        } catch (JSONException unused) {
        }
        onboardingFragment.eventLog.put(jSONObject);
        // The analytics event repeats the screen and offer type but sends the reason through
        // reasonLabel instead of the raw code stored in the JSON record.
        Bundle bundle = new Bundle();
        bundle.putString("screen_id", screenId);
        bundle.putString("offer_type", offerType);
        bundle.putString("reason_code", SurveyFragment.reasonLabel(onboardingFragment.reasonCode));
        onboardingFragment.logEvent("cancel_offer_view", bundle);
    }
}
