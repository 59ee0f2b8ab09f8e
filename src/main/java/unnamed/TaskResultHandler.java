package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/**
 * One listener type serves four completion paths, chosen by action. Case 1 chains a case 2 handler
 * onto the callable it starts.
 */
public final class TaskResultHandler implements OnCompleteListener {
    public final byte action;
    public final Context context;

    public TaskResultHandler(Context context, byte action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        byte b = action;
        Context context = this.context;
        switch (b) {
            case 0:
                if (task.isSuccessful()) {
                    NetworkRequest request = new TaskResultRequest(
                            new ResponseHandler(context, (byte) 2),
                            new ErrorHandler((byte) 18),
                            task
                    );
                    RequestQueueProvider dispatcher = RequestQueueProvider.getInstance(context);
                    // The policy is set before add, so the request already carries it when it is
                    // queued.
                    RequestRetryPolicy policy = new RequestRetryPolicy(0);
                    request.retryPolicy = policy;
                    dispatcher.add(request);
                    return;
                }
                return;
            case 1:
                if (task.isSuccessful()) {
                    // The result is the token string. A null token ends the chain with nothing
                    // stored and no call made.
                    String token = (String) task.getResult();
                    if (token != null) {
                        SharedPreferences.Editor editor;
                        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
                        // Preferences and editor may each be null. Then only the storing is
                        // skipped, and the callable still runs.
                        if (preferences != null) {
                            editor = preferences.edit();
                            if (editor != null) {
                                editor.putString("firebase_instance_id", token);
                                editor.apply();
                            }
                        }
                        HashMap data = new HashMap(
                        );
                        // "check" is sent as the string "true", not as a boolean.
                        data.put("check", "true");
                        data.put("app_instance_id", token);
                        CloudFunctions functions = CloudFunctions.getInstance();
                        // Its result goes to a new case 2 handler with the same context.
                        Task task2 = functions.getCallable("reverseTrialAwardV2")
                                .call(data);
                        task2.addOnCompleteListener(
                                new TaskResultHandler(context, (byte) 2));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                if (task.isSuccessful()) {
                    Object result = task.getResult();
                    CallableResult callResult = (CallableResult) result;
                    Object data = callResult.data;
                    // Only a Boolean true payload sets the eligibility flag. Any other type, or
                    // false, leaves it untouched.
                    if (data instanceof Boolean) {
                        result = task.getResult();
                        callResult = (CallableResult) result;
                        data = callResult.data;
                        if (((Boolean) data).booleanValue()) {
                            SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
                            if (preferences != null) {
                                SharedPreferences.Editor editor = preferences.edit();
                                if (editor != null) {
                                    editor.putBoolean("pref_reverse_trial_is_eligible", true);
                                    editor.apply();
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // On success the rate state is saved and the event is tracked, without opening the
                // store.
                if (task.isSuccessful()) {
                    AppPreferences.setRateAppState(context);
                    ConfigFetcher.trackEvent(53, context, 0);
                    return;
                }
                // On failure the same state and event are recorded, then the store listing opens.
                // The market URI is tried first, and the web URL is used if no activity handles
                // it. A failure of the web fallback is dropped.
                String packageName = context.getPackageName();
                try {
                    AppPreferences.setRateAppState(context);
                    ConfigFetcher.trackEvent(53, context, 0);
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    } catch (Exception ignored) {
                    }
                }
        }
    }
}
