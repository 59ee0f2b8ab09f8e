/*
 * Forwards store calls to whatever object sits in the delegate field, but only while that object
 * is a BundleStore. Until then, addListener hands a DeferredAction to the delegate as a
 * DeferredProvider and returns a PendingHandle at once, while set and post drop their arguments.
 * count, getAll and list return empty results whatever the delegate is.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class DelegatingBundleStore implements BundleStore {
    public volatile Object delegate;

    @Override
    public final ListenerHandle addListener(String str, StoreListener listener) {
        // Read once into a local so that the type check and the cast see the same object, even if
        // another thread replaces the volatile field in between.
        Object delegate = this.delegate;
        if (delegate instanceof BundleStore) {
            return ((BundleStore) delegate).addListener(str, listener);
        }
        PendingHandle handle = new PendingHandle();
        handle.entries = new HashSet();
        ((DeferredProvider) delegate).whenAvailable(new DeferredAction(handle, str, listener, (byte) 20));
        return handle;
    }

    @Override
    public final void set(Object obj, String str) {
        Object delegate = this.delegate;
        BundleStore store = null;
        if (delegate instanceof BundleStore) {
            store = (BundleStore) delegate;
        }
        // With no BundleStore in place yet, the value is discarded rather than queued.
        if (store != null) {
            store.set(obj, str);
        }
    }

    @Override
    public final int count(String str) {
        return 0;
    }

    @Override
    public final void post(String str, String str2, Bundle bundle) {
        Object delegate = this.delegate;
        BundleStore store = null;
        if (delegate instanceof BundleStore) {
            store = (BundleStore) delegate;
        }
        if (store != null) {
            store.post(str, str2, bundle);
        }
    }

    @Override
    public final Map getAll(boolean z) {
        return Collections.EMPTY_MAP;
    }

    @Override
    public final List list(String str) {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void register(StoreObserver observer) {
    }

    @Override
    public final void remove(String str) {
    }
}
