/*
 * Keeps the placement test's stage, step and level in static fields, loaded once from the
 * "languages_preferences" file. The first call to get creates the single instance and reads
 * placement_stage (default 1), placement_step (default 0) and placement_level (default the stage
 * just read). getInstance also stores the application context, which getWordIds needs to build a
 * WordRepository for the current stage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The progress of the placement test: its stage (from 1) and the step within the stage (three
 * steps a stage), read from the preferences on first use.
 */
public final class PlacementProgress {
    public static PlacementProgress instance;
    /**
     * Static, so the values are shared by all callers and survive until the process ends. They are
     * set from the preferences only on first access.
     */
    public static int stage = 1;
    public static int step;
    // the level the finished test placed the user at (its last stage)
    public static int level;

    public static synchronized PlacementProgress get(Context context) {
        if (instance == null) {
            instance = new PlacementProgress();
            SharedPreferences preferences = context.getSharedPreferences("languages_preferences", Context.MODE_PRIVATE);
            stage = preferences.getInt("placement_stage", 1);
            step = preferences.getInt("placement_step", 0);
            // With no saved level, the level falls back to the stage loaded just before it.
            level = preferences.getInt("placement_level", stage);
        }
        return instance;
    }

    public Context context;

    /** get, keeping the context for the words. */
    public static PlacementProgress getInstance(Context context) {
        PlacementProgress progress = get(context);
        // Replaced on every call, so the context comes from the latest caller. The application
        // context avoids holding an activity.
        progress.context = context.getApplicationContext();
        return progress;
    }

    /**
     * count random words (of app 2 words or 3 phrases) of the level the test has reached (its
     * stage), in the current course.
     */
    public java.util.ArrayList<Integer> getWordIds(int app, int count) {
        // The stage doubles as the level whose words are drawn. For example, stage 2 and count 5
        // ask the repository for five ids of level 2.
        return new WordRepository(context, app, AppUtils.getNativeLanguage(context), AppUtils.getLanguageId(context)).getLevelWordIds(stage, count);
    }

    /**
     * getWordIds of the progress that getInstance made (the placement test's phrases: app 3).
     */
    public static java.util.ArrayList<Integer> getRandomPhraseIds(int app, int count) {
        // Requires getInstance to have run first; otherwise instance or its context is null.
        return instance.getWordIds(app, count);
    }
}
