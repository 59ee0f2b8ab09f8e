/*
 * Adapts one of four state sources to StateProvider, chosen by the kind byte given at
 * construction. saveState casts target to the type that kind implies, so target and kind must
 * match or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentStateSaver implements StateProvider {
    public final byte kind;
    public final Object target;

    public FragmentStateSaver(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch(this.kind)
        {
            // Kind 0 saves no data itself: it marks the fragments created and sends ON_STOP, then
            // returns an empty Bundle.
            case 0:
            {
                Activity2 activity = (Activity2) this.target;
                activity.markFragmentsCreated();
                activity.mFragmentLifecycleRegistry.dispatchEvent(LifecycleEvent.ON_STOP);
                return new Bundle();
            }
            case 1:
                return Listener.saveStateOf((Listener)target);
            case 2:
                return ((BackStackHolder)this.target).saveAllState();
            default:
                return SavedStateStore.snapshot(((SavedStateStore)this.target));
        }
    }
}
