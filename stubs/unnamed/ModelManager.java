/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate), which no registry serves:
 * the translator's models, one per key, and what makes them.
 */
package unnamed;

import java.util.HashMap;

public final class ModelManager {
    /**
     * Makes the loader of a model.
     */
    public interface ModelFactory {
        ModelLoader createModel(TranslateModel model);
    }

    public final HashMap modelCache = new HashMap();
    public final ModelFactory modelFactory;
    public final ModelSettings settings;

    public ModelManager(ModelFactory modelFactory, ModelSettings settings) {
        this.modelFactory = modelFactory;
        this.settings = settings;
    }
}
