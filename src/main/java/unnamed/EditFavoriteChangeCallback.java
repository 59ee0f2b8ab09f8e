/*
 * Stores a typed favourite name in the languages preferences when the setter is called. The
 * context is reached through two casts, so target must be an OnboardingDispatcher whose own target
 * is a PopupOwner, or setValue throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Kind 7: the name typed in the favourites dialog (target the OnboardingDispatcher of type 3,
 * whose PopupOwner opened it) is saved as the favourite being made ("saved_favorite"; cleared by
 * AppPreferences.clearSavedFavorite when the making is cancelled).
 */
public final class EditFavoriteChangeCallback implements TextValueSetter {
    public final Object target;
    public final byte kind;

    public EditFavoriteChangeCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void setValue(String value) {
        Context context = ((PopupOwner) ((OnboardingDispatcher) target).target).context;
        SharedPreferences preferences = AppPreferences.getLanguagesPreferences(context);
        // When getLanguagesPreferences yields null, the value is dropped without being saved.
        if (preferences != null) {
            preferences.edit().putString("saved_favorite", value).apply();
        }
    }
}
