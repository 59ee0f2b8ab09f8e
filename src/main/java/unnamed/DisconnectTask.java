/*
 * Runs one of two binder teardown steps, chosen by mode. Mode 0 treats target as a BoundService
 * and releases one call's hold on its connection; any other mode treats target as a DeathHandler
 * and detaches the owning service's death recipient.
 */
package unnamed;

public final class DisconnectTask extends ServiceTask {
    public final byte mode;
    public final Object target;

    public DisconnectTask(Object obj, byte mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void execute() {
        Object obj;
        switch (mode) {
            case 0:
                obj = ((BoundService) target).lock;
                synchronized (obj) {
                    // Under the service lock, a count already at zero or below, or one that drops
                    // to zero, unbinds: 2 becomes 1 and the connection stays open, 1 becomes 0 and
                    // it closes. onUnbound runs even when remoteService was already null.
                    if (((BoundService) target).pendingCalls.get() <= 0 || ((BoundService) target).pendingCalls.decrementAndGet() <= 0) {
                        BoundService service = (BoundService) target;
                        if (service.remoteService != null) {
                            service.logger.log("Unbind from service.");
                            BoundService connected = (BoundService) target;
                            connected.context.unbindService(connected.connection);
                            service = (BoundService) target;
                            service.bound = false;
                            service.remoteService = null;
                            service.connection = null;
                        }
                        service.onUnbound();
                    } else {
                        ((BoundService) target).logger.log("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                // owner.remoteService must be non-null here; it and bound are cleared after
                // unlinking.
                BoundService owner = (BoundService) ((DeathHandler) target).owner;
                owner.logger.log("unlinkToDeath");
                owner.remoteService.asBinder().unlinkToDeath(owner.deathRecipient, 0);
                owner.remoteService = null;
                owner.bound = false;
                return;
        }
    }
}
