/*
 * A stateless mapping from a day and a screen type to a drawable id.
 */
package unnamed;

import com.norvotix.indonesian.R;

/**
 * The pictures of the streak screen: the week completed (and type 1, the super streak), the
 * come-back-tomorrow screen (type 3), and a day of the week otherwise.
 */
public final class StreakResources {

    public int getImageResource(StreakDay day, int screenType) {
        // The super check comes first, so dayNumber 7 with type 3 still gives streak_image_super.
        if (screenType == 1 || day.dayNumber == 7) {
            return R.drawable.streak_image_super;
        }
        return screenType == 3 ? R.drawable.streak_image_tomorrow : R.drawable.streak_image_day;
    }
}
