/*
 * Billing connection listener for the settings screen's purchase restore. When setup finishes, it
 * restores purchases on success or reports the response code as an error; a disconnect is also
 * reported as an error. The settings fragment is reached through owner's secondary, and nothing
 * happens once that fragment has no context.
 */
package unnamed

/**
 * An action that its owner hands on; kind picks it. 28: the settings' restore of the purchases
 * (target a ConnectAction; owner the KeyClickAction of its settings screen) has the store
 * connected: the account's purchases are restored, or the failure is reported.
 */
class DelegateAction : BillingConnectionListener {
    val kind: Byte
    val owner: Any?
    val target: Any?

    constructor(kind: Byte) {
        this.kind = kind
        owner = null
        target = null
    }

    constructor(owner: Any?, target: Any?, kind: Byte) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    override fun onSetupFinished(outcome: BillingOutcome) {
        val fragment = (owner as KeyClickAction).secondary as SettingsFragment
        val context = fragment.context ?: return
        val manager = BillingManager.getInstance(context)
        // Only response code 0 counts as success. Any other code is put into the error text, so a
        // code of 3 gives "Error Code 3".
        if (outcome.responseCode == 0) {
            manager.restorePurchases(1)
        } else {
            manager.dispatchError(1, "Error Code " + outcome.responseCode)
        }
    }

    override fun onServiceDisconnected() {
        // the restore cannot go on: it is reported as failed
        val context = ((owner as KeyClickAction).secondary as SettingsFragment).context ?: return
        BillingManager.getInstance(context).dispatchError(1, "Service disconnected")
    }
}
