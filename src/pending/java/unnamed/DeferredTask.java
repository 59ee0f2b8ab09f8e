package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Work started once a screen is laid out; kind picks the role. 1: the words panel (owner a
 * GlobalLayoutTask of a WordsFragment) applies the sizes it measured, on the view's thread.
 * 8: a trial purchase starts after the country check (MultiTaskHandler kind 8); 16: a loaded list
 * is shown (MultiTaskHandler kind 14); 22: a tag container is read from the app's assets.
 */
public final class DeferredTask extends Thread {
    public final byte kind;
    public final Object owner;
    public final Object target;

    public DeferredTask(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    // Kind 13: a shared instance no longer held (owner the SharedInstanceRegistry, target its
    // CachedInstance) is closed by its resource and forgotten.
    public Object resource;
    public Object instance;

    public DeferredTask(Object owner, Object target, Object resource, Object instance, byte kind) {
        this(owner, target, kind);
        this.resource = resource;
        this.instance = instance;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                WordsFragment fragment = (WordsFragment) ((GlobalLayoutTask) owner).owner;
                View root = (View) target;
                root.post(() -> {
                    if (fragment.isAdded()) {
                        fragment.applySizes(root);
                    }
                });
                return;
            }
            case 13: {
                SharedInstanceRegistry registry = (SharedInstanceRegistry) owner;
                CachedInstance cached = (CachedInstance) target;
                synchronized (registry) {
                    // An acquire after the release took the instance again.
                    if (cached.refCount == 0) {
                        try {
                            ((SharedResource) resource).close(instance);
                        } finally {
                            registry.instances.remove(resource);
                            if (registry.instances.isEmpty()) {
                                registry.destroyer.shutdown();
                                registry.destroyer = null;
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // The country check passed: the trial offer's purchase starts (on the UI thread).
                Activity activity = (Activity) resource;
                BillingManager.getInstance(activity).launchSubscription(activity, (String) instance, (TrialOffer) target);
                return;
            }
            case 16: {
                // A list was loaded: the loading dialog closes and the loader shows the items.
                if (target != null) {
                    ((GcTask) target).dismiss();
                }
                ((ListLoader) ((MultiTaskHandler) owner).fourth).showItems((Context) resource, (ArrayList) instance);
                return;
            }
            case 22: {
                // A container load's default source: the container in the app's assets (path,
                // with "_" and the version when one is asked for); null when there is none.
                String path = (String) target;
                String name = resource == null ? path : path + "_" + resource;
                byte[] data;
                try (InputStream input = ApplicationHolder.getContext().getAssets().open(name)) {
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }
                    data = output.toByteArray();
                } catch (IOException e) {
                    data = null;
                }
                ((Consumer) instance).accept(data);
                return;
            }
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
