/*
 * Holds a callback, a name and a message so the result can be delivered later; execute delivers it
 * and showErrorDialog reports failure, both branching on actionType. Type 0 passes name and
 * message straight to handleResult and shows no dialog. Any other type first posts a StatusEvent
 * with code 15 for the name, sends a null message to handleMissingMessage and a present one to
 * handleResult, and on error shows an info dialog from the callback's resources.
 */
package unnamed;

import com.norvotix.indonesian.R;

public final class ResultNotifier implements Executable {
    public final byte actionType;
    public final DownloadCallback callback;
    public final String message;

    public final String name;

    private final void doNothing() {
    }

    public ResultNotifier(DownloadCallback callback, String name, String message, byte actionType) {
        this.actionType = actionType;
        this.name = name;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        byte action = this.actionType;
        DownloadCallback downloadCallback = this.callback;

        String text = this.message;
        String itemName = this.name;
        switch (action) {
            case 0:
                downloadCallback.handleResult(itemName, text);
                break;
            default:
                EventBus.getDefault().post(new StatusEvent(15, itemName));
                if (text == null) {
                    downloadCallback.handleMissingMessage(itemName);
                    break;
                } else {
                    downloadCallback.handleResult(itemName, text);
                    break;
                }
        }
    }

    @Override
    public final void showErrorDialog() {
        switch (this.actionType) {
            case 0:
                break;
            default:
                // The callback is used as a BaseActivity here, which supplies both the dialog's
                // context and its strings.
                BaseActivity baseActivity = this.callback;
                AppPrefs.showInfoDialog(baseActivity, baseActivity.getResources().getString(R.string.d_t_a_e_t),
                        baseActivity.getResources().getString(R.string.d_t_a_e_c));
                break;
        }
    }
}
