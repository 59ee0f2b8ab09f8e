/*
 * Holds only a context. markFavorite stamps the current time under the current course code, but
 * only when userDb names the current user's database; favourite changes for other users on the
 * device get no timestamp.
 */
package unnamed;

import android.content.Context;

/**
 * The favourite games of the users on this device (AppPreferences "favorite_games_").
 */
public final class FavoriteGamesRepository {
    public final Context context;

    public FavoriteGamesRepository(Context context) {
        this.context = context;
    }

    /**
     * The favourites of user userDb changed now: for the current user, the time is kept under the
     * course (the sync sends the newer favourites).
     */
    public void markFavorite(String userDb) {
        if (userDb != null && userDb.equals(AppPreferences.getCurrentUserDb(context))) {
            AppPreferences.setFavoritesLastChanges(AppUtils.getCourseCode(context), AppUtils.currentTimeMillis(), context);
        }
    }
}
