/*
 * Every method synchronizes on the registry object, so add, remove and flush never interleave. add
 * wraps the call with InlineExecutor.INSTANCE in a RegistryEntry. remove builds the same pair and
 * removes the one it matches by RegistryEntry's equals.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The calls waiting for a transport (registry), the count of those that went on and the context
 * they go on in; flush drops the entries whose calls are attached.
 */
public class CallRegistry {
    public final EntryList registry = new EntryList();
    public final CallCounter counter = new CallCounter();
    public Object context;

    public synchronized void add(QueuedCall call) {
        registry.items.add(new RegistryEntry(call, InlineExecutor.INSTANCE));
    }

    public synchronized void remove(QueuedCall call) {
        ((ArrayList) registry.items).remove(new RegistryEntry(call, InlineExecutor.INSTANCE));
    }

    public synchronized void flush() {
        // flush keeps the unattached entries in their order and refills the same items list, so
        // anyone holding registry.items sees the new contents.
        ArrayList kept = new ArrayList();
        for (Object entry : registry.items) {
            if (!((RegistryEntry) entry).call.attached) {
                kept.add(entry);
            }
        }
        registry.items.clear();
        registry.items.addAll(kept);
    }
}
