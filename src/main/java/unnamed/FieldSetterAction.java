/*
 * Listener invocation that calls one StateListener callback, picked by the type byte, with the
 * matching values read from the state snapshot at the moment invoke runs. The listener arrives as
 * an Object and is cast, so invoke must only receive StateListener instances.
 */
package unnamed;

public final class FieldSetterAction implements ListenerInvocation {
    public final byte type;
    public final StateSnapshot source;

    public FieldSetterAction(StateSnapshot stateSnapshot, byte b) {
        this.type = b;
        this.source = stateSnapshot;
    }

    @Override
    public final void invoke(Object obj) {
        // Codes 0 to 8 map to one callback each, and 9 or any other value falls through to the
        // selection callback.
        switch (this.type) {
            case 0:
                boolean z = this.source.flag;
                StateListener stateListener = (StateListener) obj;
                stateListener.onFlagChanged(this.source.flag);
                return;
            // Passes the status and the enabled flag together, in that order.
            case 1:
                StateListener stateListener2 = (StateListener) obj;
                boolean z2 = this.source.enabled;
                stateListener2.onStateChanged(this.source.status, z2);
                return;
            case 2:
                ((StateListener) obj).onStatusChanged(this.source.status);
                return;
            case 3:
                boolean z3 = this.source.enabled;
                ((StateListener) obj).onEnabledChanged(this.source.reason, z3);
                return;
            case 4:
                ((StateListener) obj).onSecondaryReasonChanged(this.source.secondaryReason);
                return;
            case 5:
                ((StateListener) obj).onActiveChanged(this.source.isActive());
                return;
            case 6:
                ((StateListener) obj).onParametersChanged(this.source.parameters);
                return;
            case 7:
                ((StateListener) obj).onErrorChanged(this.source.error);
                return;
            case 8:
                ((StateListener) obj).onError(this.source.error);
                return;
            // The selection payload is cast to SelectionInfo, so it must hold one.
            default:
                ((StateListener) obj).onSelectionChanged((SelectionInfo) this.source.selection.payload);
                return;
        }
    }
}
