/*
 * Bundles many unrelated callback roles in one class: each constructor sets a byte type and an
 * untyped target, and each interface method casts target to the one class it expects, switching on
 * type where a method serves several roles. A method called on an instance built with a different
 * target fails with ClassCastException. Static helpers start a provider sign-in and show or
 * dismiss a dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.WindowManager;

import androidx.work.impl.WorkDatabase;

import com.norvotix.activities.baseGames.wpActivity;
import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.io.StringWriter;
import java.util.AbstractCollection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class DelegatingCallback implements MapFunction, TouchListener, LetterChoiceListener, TextCallback, CompletionCallback, PurchaseListener, ValueProducer, RemoteServiceCall, DataFlow, ViewClickCallback {
    /**
     * Selects the branch in handleClick and apply; no other method reads it.
     */
    public final byte type;
    public Object target;

    public DelegatingCallback(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    public DelegatingCallback(byte type) {
        this.type = type;
    }


    public DelegatingCallback(WorkDatabase workDatabase) {
        this.type = 10;
        this.target = workDatabase;
        // getClass() makes a null workDatabase fail here with NullPointerException.
        workDatabase.getClass();
    }

    @Override
    public void onViewClick(View v) {
        ((BillingMenu) this.target).setMode(3);
    }

    public DelegatingCallback(TargetDispatcher targetDispatcher, ScopeConfig config) {
        this.type = 17;
        this.target = targetDispatcher;
    }

    public DelegatingCallback() {
        this.type = 25;
        this.target = new TaggedPayload((byte) 23);
    }

    /**
     * Checks that the provider id is non-empty and auth is non-null; for "facebook.com" the app
     * key must be in ProviderRegistry.supportedKeys, otherwise ArgumentErrors.raise is called and
     * null is returned.
     */
    public static MixedTaskHandler signInWithProvider(String str) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        ArgumentChecks.checkNotEmpty(str);
        ArgumentChecks.checkNotNull(firebaseAuth);
        if ("facebook.com".equals(str)) {
            AppHandle app = firebaseAuth.a;
            LookupMap supportedKeys = ProviderRegistry.supportedKeys;
            app.checkActive();
            if (!supportedKeys.containsKey(app.key)) {
                ArgumentErrors.raise("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.");
                return null;
            }
        }
        return new MixedTaskHandler(str, firebaseAuth);
    }

    /**
     * Acts only when the dialog has a window with a decor view, setting the open/close animation
     * first; a BadTokenException, thrown when the window token is no longer valid, is swallowed so
     * the call does nothing.
     */
    public static void showOrDismissDialog(boolean z, Dialog dialog) {
        boolean z2 = true;
        try {
            if (dialog.getWindow() == null || dialog.getWindow().getDecorView() == null) {
                z2 = false;
            }
            if (z2) {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimationOpenClose;
                }
                if (z) {
                    dialog.show();
                } else {
                    dialog.dismiss();
                }
            }
        } catch (WindowManager.BadTokenException unused) {
        }
    }

    /**
     * If the interceptor still holds a message with callbacks, they are told the dismissal was
     * AUTO; the interceptor is then unbound from the activity and its message and callbacks
     * cleared, so a repeated completion skips the dismiss.
     */
    @Override
    public void onComplete() {
        DismissTask owner = (DismissTask) target;
        NetworkRequestInterceptor networkRequestInterceptor = owner.interceptor;
        if (networkRequestInterceptor.currentMessage != null) {
            DisplayCallbacks callbacks = networkRequestInterceptor.callbacks;
            if (callbacks != null) {
                DismissType dismissType = DismissType.AUTO;
                callbacks.dismiss(dismissType);
            }
        }
        Activity activity = owner.activity;
        DeviceLogger.log();
        networkRequestInterceptor.unbind(activity);
        networkRequestInterceptor.currentMessage = null;
        networkRequestInterceptor.callbacks = null;
    }

    /**
     * obj is the client and obj2 the TaskCompletionSource that the callback binder completes; the
     * parcel order of interface token, int 1, request and callback binder must match what the
     * service reads for transaction code 4.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        RestoreCredentialRequest parcelable = (RestoreCredentialRequest) target;
        RemoteClient client = (RestoreCredentialClient) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        TaskResultCallback callback = new TaskResultCallback(source, (byte) 0);
        CredentialServiceProxy proxy = (CredentialServiceProxy) (CredentialService) client.getService();
        Parcel obtainAndWriteInterfaceToken = Parcel.obtain();
        obtainAndWriteInterfaceToken.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService");
        int i = ParcelCodec.marker;
        obtainAndWriteInterfaceToken.writeInt(1);
        parcelable.writeToParcel(obtainAndWriteInterfaceToken, 0);
        obtainAndWriteInterfaceToken.writeStrongBinder(callback);
        proxy.transact(obtainAndWriteInterfaceToken, 4);
    }

    /**
     * Type 5 sorts the given List in place with the ItemComparator target and returns it; any
     * other type calls the held function with obj as a one-element argument array.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.type) {
            case 5:
                List list = (List) obj;
                Collections.sort(list, (ItemComparator) this.target);
                return list;
            default:
                return ((VarargFunction) ((FunctionHolder) this.target).function).apply(new Object[]{obj});
        }
    }

    @Override
    public void onText(String str) {
        ((TextHolder) this.target).text = str;
    }

    /**
     * Requires setProductList to have stored a list first; otherwise ArgumentErrors.raise is
     * called and null is returned.
     */
    public MultiRoleHandler createBuilder() {
        if (((ImmutableItemList) this.target) != null) {
            return new MultiRoleHandler(this);
        }
        ArgumentErrors.raise("Product list must be set to a non empty list.");
        return null;
    }

    public InstallFlow createFlow(DownloadRequest request, DownloadedFile file, DownloadRepository repository) {
        InstallFlow installCallback = new InstallFlow(request, file, repository);
        return installCallback;
    }

    /**
     * An IOException is swallowed, so the result is whatever JSON reached the StringWriter before
     * the failure.
     */
    public String serializeToString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonStreamWriter jsonWriter = new JsonStreamWriter(stringWriter,  ((TypeAdapterRegistry) target).serializers, ((TypeAdapterRegistry) this.target).typeAdapters, ((TypeAdapterRegistry) this.target).defaultAdapter, ((TypeAdapterRegistry) this.target).modified);
            jsonWriter.write(obj);
            jsonWriter.finish();
            jsonWriter.out.flush();
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    // As a release listener (PressFadeTouchListener) it acts as on a click.
    @Override
    public void onRelease(View view) {
        handleClick(view);
    }

    /**
     * Each case casts target to that role's screen or controller; type 2 forwards the current
     * word's position and sound to the activity. All branches return false.
     */
    @Override
    public boolean handleClick(View view) {
        switch (this.type) {
            case 2:
                WordGameScreen semicolonView = (WordGameScreen) target;
                ((wpActivity) semicolonView.activityRef.get()).onWordSelected(semicolonView.position, semicolonView.currentWord.soundId, 0L, false);
                return false;
            case 9:
                ((EventDispatcher) target).dispatch(53, new EmptyEvent());
                return false;
            case 11:
                HostFragment hostFragment2 = (ProfileFragment) target;
                AppPrefs.openFor(hostFragment2.getActivity(), hostFragment2);
                return false;
            case 22:
                ((PurchaseScreen) target).close();
                return false;
            default:
                ((MenuController) target).onButtonClick();
                return false;
        }
    }

    @Override
    public void onLetterChosen(int i) {
        // Target is a GlobalLayoutListener wrapping the LetterGameScreen; the timer stops and the
        // expected letter index is recomputed before the choice is judged.
        LetterGameScreen semicolonView = (LetterGameScreen) ((GlobalLayoutListener) this.target).target;
        if (semicolonView.active) {
            semicolonView.stopTimer();
            semicolonView.letterIndex = semicolonView.findLetterIndex();
            // A miss is a negative letter index, a negative choice, or a case-insensitive mismatch
            // with the option's first character; e.g. word "Cat" at index 0 and option "c" is a
            // hit.
            if (semicolonView.letterIndex <= -1 || i <= -1 || Character.toLowerCase(semicolonView.currentWord.text.charAt(semicolonView.letterIndex)) != Character.toLowerCase(((String) semicolonView.options.get(i)).charAt(0))) {
                int i2 = semicolonView.mistakes + 1;
                semicolonView.mistakes = i2;
                // From the second miss in a row a hint is shown; a hit resets this streak, while
                // attempts is not reset here.
                if (i2 >= 2) {
                    semicolonView.showHint(false);
                }
                int attempts = semicolonView.attempts + 1;
                semicolonView.attempts = attempts;
                // The bonus is lost on the second miss, or on the first miss for a one-letter
                // word.
                if (attempts > 1 || semicolonView.currentWord.text.length() == 1) {
                    semicolonView.bonus = 0;
                }
                ((wpActivity) semicolonView.activityRef.get()).setProgressState(0);
                return;
            }
            semicolonView.addScore(1);
            semicolonView.nextLetter();
            semicolonView.mistakes = 0;
        }
    }

    /**
     * Rejects null or empty lists and lists mixing product types, ignoring play_pass_subs entries;
     * e.g. types subs, play_pass_subs, subs give the set {subs} and pass, while inapp plus subs
     * fail.
     */
    public void setProductList(List list) {
        if (list == null || list.isEmpty()) {
            ArgumentErrors.raise("Product list cannot be empty.");
            return;
        }
        HashSet hashSet = new HashSet();
        for (ProductEntry product : (List<ProductEntry>) list) {
            if (!"play_pass_subs".equals(product.productType)) {
                hashSet.add(product.productType);
            }
        }
        if (hashSet.size() > 1) {
            ArgumentErrors.raise("All products should be of the same product type.");
        } else {
            // Only a list that passed both checks replaces target, as an immutable copy.
            this.target = ImmutableItemList.copyOf((AbstractCollection) list);
        }
    }

    /**
     * A suspension marker from the target flow is passed up unchanged; otherwise the finished
     * collection yields UnitValue.INSTANCE.
     */
    @Override
    public Object collect(ActionStep actionStep, CoroutineContinuation continuation) {
        Object collect = ((DataFlow) target).collect(new ForwardingCollector(actionStep, (byte) 1), continuation);
        if (collect == CoroutineState.COROUTINE_SUSPENDED) {
            return collect;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public Object produce(ValueSource completer) {
        CombinedListFuture listFuture = (CombinedListFuture) this.target;
        // The completer may be set once; a second produce call on the same future is rejected by
        // checkState.
        StateChecks.checkState("The result can only set once!", listFuture.completer == null);
        listFuture.completer = completer;
        return "ListFuture[" + this + "]";
    }

    @Override
    public void onPurchase(PurchaseRequest details) {
        OfferFragment payload = (OfferFragment) target;
        payload.purchaseInProgress = false;
        payload.logEvent("cancel_newpurchase", new Bundle());
        payload.logParam("purchase_success", "offer_type", "lifetime");
        payload.setStatus("purchased", "lifetime");
        payload.refresh();
        payload.finishWith("kept_premium");
    }

    @Override
    public void onPurchaseFailed(BillingOutcome outcome) {
        OfferFragment payload = (OfferFragment) target;
        payload.purchaseInProgress = false;
        payload.buyButton.setEnabled(true);
        // Every failure clears the in-progress flag and re-enables the button; a null outcome or
        // response code 1 skips error reporting and the status update and goes straight to
        // onBillingResult.
        if (outcome == null || outcome.responseCode == 1) {
            payload.onBillingResult(outcome);
            return;
        }
        payload.reportError("lifetime", outcome);
        payload.setStatus("purchase_failed", null);
        payload.refresh();
        payload.onBillingResult(outcome);
    }
}
