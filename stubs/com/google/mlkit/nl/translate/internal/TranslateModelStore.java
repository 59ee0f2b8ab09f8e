/*
 * Stand-in for ML Kit Translate's internals (com.google.mlkit.nl.translate.internal), which no
 * registry serves: what a translator works with besides its model (the remote flags, where its
 * model files live, and its event log's context and options).
 */
package com.google.mlkit.nl.translate.internal;

import android.content.Context;

import java.io.File;

import unnamed.FlagStore;
import unnamed.LanguagePair;

public final class TranslateModelStore {
    public final FlagSource flagSource = new FlagSource();
    public final ModelFiles fileManager;
    public final Logging logging;

    public TranslateModelStore(Context context) {
        fileManager = new ModelFiles(context);
        logging = new Logging(context);
    }

    /**
     * The remote flags, as last fetched.
     */
    public static final class FlagSource {
        public final Object flags = new FlagStore();
    }

    /**
     * The model files of each language pair, under the app's no-backup directory.
     */
    public static final class ModelFiles {
        public final Context context;

        public ModelFiles(Context context) {
            this.context = context;
        }

        public File getModelDirectory(LanguagePair languages, boolean temporary) {
            File root = new File(context.getNoBackupFilesDir(), temporary ? "mlkit_translate_tmp" : "mlkit_translate_models");
            return new File(root, languages.sourceLanguage + "_" + languages.targetLanguage);
        }
    }

    /**
     * Where the translator's events are logged from.
     */
    public static final class Logging {
        public final Context context;
        public final Object options = "translate";

        public Logging(Context context) {
            this.context = context;
        }
    }
}
