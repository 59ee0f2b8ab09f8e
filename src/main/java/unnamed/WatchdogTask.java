/*
 * Scheduled check on a service client, with its mode chosen by kind. Kind 0 first checks the
 * worker and, if the client is still connected, logs the inactivity and disconnects. Any other
 * kind only logs a warning that tasks have waited a long time.
 */
package unnamed;

public final class WatchdogTask extends ScheduledTask {
    public final byte kind;
    public final ServiceClient owner;

    public WatchdogTask(ServiceClient owner, TaskHost taskHost, byte kind) {
        super(taskHost);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        byte kind = this.kind;
        ServiceClient owner = this.owner;
        switch (kind) {
            case 0:
                owner.checkOnWorker();
                if (owner.isConnected()) {
                    LogChannels logChannels = ((AppHost) owner.host).logs;
                    // The log channels are initialized before they are used.
                    AppHost.ensureInitialized(logChannels);
                    logChannels.verbose.log("Inactivity, disconnecting from the service");
                    owner.disconnect();
                }
                return;
            default:
                LogChannels logChannels2 = ((AppHost) owner.host).logs;
                AppHost.ensureInitialized(logChannels2);
                logChannels2.warning.log("Tasks have been queued for a long time");
                return;
        }
    }
}
