package unnamed;

import android.content.Context;

/**
 * What the user has bought, per course, as the purchase flow keeps it (DbManager).
 */
public final class LocalStore {
    public static LocalStore instance;

    public final Context context;

    public LocalStore(Context context) {
        this.context = context;
    }

    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * A premium purchase holds for every course.
     */
    public boolean isPremium(int courseId) {
        return DbManager.getInstance(context).isPremiumUser();
    }

    /**
     * True once a purchase has opened the whole course, so that none of its content is shown
     * locked (the premium purchases open every course).
     */
    public boolean isLocked(int courseId) {
        return isPremium(courseId);
    }
}
