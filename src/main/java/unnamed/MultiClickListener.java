/*
 * Runs one of four unrelated click handlers, chosen by the kind byte. The three Object fields hold
 * each handler's collaborators and are cast to different types for each kind. Kind 0 updates an
 * item holder and expands its adapter. Kind 1 logs an in-app message action, opens its URL in a
 * custom tab or a plain VIEW activity, and then dismisses the message. Kind 2 starts a level
 * download after checking the network, and any other kind moves the selection in a level list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvotix.indonesian.R;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

public final class MultiClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order is third, first, second, so callers must pass objects whose types match
     * the casts for their kind in onClick.
     */
    public MultiClickListener(Object third, Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Object third = this.third;
        // kind selects which of the combined click handlers runs
        switch (kind) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) third;
                itemHolder.state = 3;
                ((TextView) first).setVisibility(8);
                // The adapter is flagged expanded before notifyDataSetChanged, so the refresh sees
                // the new flag.
                ItemAdapter itemAdapter = (ItemAdapter) second;
                itemAdapter.expanded = true;
                itemAdapter.notifyDataSetChanged();
                return;
            case 1:
                Activity activity = (Activity) second;
                ActionData actionData = (ActionData) first;
                String str = actionData.url;
                NetworkRequestInterceptor messageHost = (NetworkRequestInterceptor) third;
                // Click logging happens only while a display controller is attached, but the URL
                // is opened either way.
                if (messageHost.displayController != null) {
                    Log.isLoggable("FIAM.Display", 4);
                    MessageDisplayController messageDisplayController = (MessageDisplayController) messageHost.displayController;
                    // When the config provider reports disabled, only a warning is logged and the
                    // click is not dispatched.
                    if (((ConfigProvider) messageDisplayController.configProvider).isEnabled()) {
                        // An action without a URL is logged as a plain CLICK event. An action with
                        // a URL builds a ClickAction task and dispatches it with the settings
                        // value.
                        if (str == null) {
                            messageDisplayController.logEvent(MessageEvent.CLICK);
                        } else {
                            FirebaseLogger.logMessageClick();
                            ClickAction msgListener = new ClickAction(messageDisplayController, actionData);
                            ActionTask task = new ActionTask(msgListener, (byte) 0);
                            // The controller is initialized lazily, just before its first
                            // dispatch.
                            if (!messageDisplayController.initialized) {
                                messageDisplayController.initialize();
                            }
                            MessageDisplayController.dispatch(task.create(), ((Settings) messageDisplayController.settings).value);
                        }
                    } else {
                        messageDisplayController.logWarning("message click to metrics logger");
                        new TaskCompletionSource().getTask();
                    }
                }
                Uri parse = Uri.parse(str);
                if (parse != null) {
                    String scheme = parse.getScheme();
                    // Only http and https URLs try the custom-tab route. Other schemes, or a
                    // device where the query finds no custom-tabs service, fall through to the
                    // plain VIEW intent below.
                    if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
                        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
                        intent.setPackage("com.android.chrome");
                        // Querying for the custom-tabs service inside one browser package shows
                        // whether that browser can host a custom tab, and a null or empty list
                        // skips this branch.
                        List<ResolveInfo> queryIntentServices = activity.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            // The session extra is put with a null binder when it is absent, so
                            // the browser treats the VIEW intent as a custom-tab launch even
                            // without a bound session.
                            if (!intent2.hasExtra("android.support.customtabs.extra.SESSION")) {
                                Bundle bundle = new Bundle();
                                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                                intent2.putExtras(bundle);
                            }
                            intent2.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                            intent2.putExtras(new Bundle());
                            intent2.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                            intent2.addFlags(1073741824);
                            intent2.addFlags(268435456);
                            intent2.setData(parse);
                            activity.startActivity(intent2, null);
                            // After either launch path the message is dismissed and both the
                            // pending message and the controller are cleared, so a later click
                            // through a stale listener skips logging.
                            messageHost.dismiss(activity);
                            messageHost.pendingMessage = null;
                            messageHost.displayController = null;
                            return;
                        }
                    }
                }
                Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                // resolveActivity is checked so that startActivity is never called with no
                // handler, which would throw ActivityNotFoundException. The message is still
                // dismissed in that case.
                ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity(intent3, 0);
                intent3.addFlags(1073741824);
                intent3.addFlags(268435456);
                if (resolveActivity != null) {
                    activity.startActivity(intent3);
                } else {
                    DeviceLogger.warn("Device cannot resolve intent for: android.intent.action.VIEW");
                }
                messageHost.dismiss(activity);
                messageHost.pendingMessage = null;
                messageHost.displayController = null;
                return;
            case 2:
                ImageView imageView = (ImageView) second;
                ProgressBar progressBar = (ProgressBar) first;
                LevelRequest levelRequest = (LevelRequest) third;
                Context context = levelRequest.context;
                // A network type of 0 shows an alert and stops. A type of 1 opens a
                // MobileDataDialog whose listener is built from this listener, the progress bar
                // and the image view with kind 1, leaving the download to that listener. Any other
                // value downloads at once.
                if (AppUtils.getNetworkType(context) == 0) {
                    new AlertDialogBuilder().show(context, context.getString(R.string.internet_connection_title), context.getString(R.string.internet_connection_message));
                    return;
                } else if (AppUtils.getNetworkType(context) == 1) {
                    MobileDataDialog mobileDataDialog = new MobileDataDialog(context);
                    mobileDataDialog.setup(context.getResources().getString(R.string.level_download_on_mobile_data_title), context.getResources().getString(R.string.level_download_on_mobile_data_message), context.getResources().getString(R.string.level_download_on_mobile_data_button_cancel), context.getResources().getString(R.string.level_download_on_mobile_data_button_ok), true);
                    mobileDataDialog.setListener(new MobileDataClickListener(this, progressBar, imageView, (byte) 1));
                    return;
                } else {
                    // The progress drawable is swapped and the image view hidden before the
                    // download call, and a DownloadCheckEvent with 2 is posted after it.
                    progressBar.setProgressDrawable(context.getDrawable(R.drawable.custom_progress_levels_download));
                    imageView.setVisibility(8);
                    ResourceDownloader.getInstance(context, levelRequest.levelId).downloadAlphabet(true);
                    EventHub.getInstance().post(new DownloadCheckEvent(2));
                    return;
                }
            default:
                // Nothing happens when the adapter has no renderer or the controller has no
                // adapter.
                ViewRenderer viewRenderer = (ViewRenderer) ((LevelListAdapter) third).renderer;
                if (viewRenderer != null) {
                    LevelItem levelItem = (LevelItem) first;
                    // The position is read at click time, so it matches the holder's current
                    // binding. If RecyclerView reports no position (-1), the loop below only
                    // clears the old selection.
                    int bindingAdapterPosition = ((ItemViewHolder) second).getBindingAdapterPosition();
                    Api api2 = ((ControllerRef) viewRenderer.controllerRef).controller;
                    if (api2.adapter != null) {
                        if (levelItem.download == null && levelItem.pending == null) {
                            String str2 = ((ProductInfo) levelItem.owner.config).getProductId();
                        }
                        LevelListAdapter levelListAdapter = api2.adapter;
                        ArrayList arrayList = (ArrayList) levelListAdapter.items;
                        // A single pass clears every selected item and selects the clicked row,
                        // notifying each changed row. For example, with row 1 selected and row 3
                        // clicked, rows 1 and 3 are notified. A row that was already selected and
                        // is clicked again is notified twice.
                        for (int i = 0; i < arrayList.size(); i++) {
                            if (((LevelItem) arrayList.get(i)).selected) {
                                ((LevelItem) arrayList.get(i)).selected = false;
                                levelListAdapter.notifyItemChanged(i);
                            }
                            if (i == bindingAdapterPosition) {
                                ((LevelItem) arrayList.get(i)).selected = true;
                                levelListAdapter.notifyItemChanged(i);
                            }
                        }
                        // The clicked item is stored on the controller before refresh, so refresh
                        // works with the new selection.
                        api2.selectedItem = levelItem;
                        api2.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
