/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * a model as the translator keeps it: its files, how it loads, and its load (a task, made once).
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class ManagedModel {
    public static final ModelLogger LOGGER = new ModelLogger("ManagedModel");

    public final ModelLoader model;
    public final ModelSettings settings;
    public Task loadTask;
    public boolean loaded;

    public ManagedModel(ModelLoader model, ModelSettings settings) {
        this.model = model;
        this.settings = settings;
    }
}
