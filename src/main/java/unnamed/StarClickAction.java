/*
 * Handles a click in a fixed order: light and dim the stars, record the rate state, close the
 * popup, and only then maybe open the store page.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Kind 14: a star of the rate popup (tagged 1 to 5) gives the rating: the stars up to it light
 * up, the app is rated, and a rating of 4 or 5 opens the app's page in the store.
 */
public final class StarClickAction implements ViewClickCallback {
    public static final int GOOD_RATING = 4;

    public final PopupDialog popup;
    public final ArrayList<ImageView> stars;
    public final byte kind;

    public StarClickAction(PopupDialog popup, ArrayList<ImageView> stars, byte kind) {
        this.popup = popup;
        this.stars = stars;
        this.kind = kind;
    }

    @Override
    public void onViewClick(View view) {
        // The clicked star's tag is its rating, and every star's tag must be an Integer.
        int rating = (Integer) view.getTag();
        for (ImageView star : stars) {
            // Tags up to the rating get full alpha and the rest 0.3, so rating 3 lights stars 1 to
            // 3 and dims stars 4 and 5.
            star.setAlpha((Integer) star.getTag() <= rating ? 1.0f : 0.3f);
        }
        Context context = (Context) popup.context;
        AppPreferences.setRateAppState(context);
        popup.close(false);
        // Ratings 4 and 5 open the package's store page. When no app handles the link, the
        // exception is logged and the click ends normally.
        if (rating >= GOOD_RATING) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                AppUtils.logException(e);
            }
        }
    }
}
