/*
 * Keeps the current game settings in fields. Setters change the field first and then persist the
 * value; the getter reads only the field.
 */
package unnamed;

import android.content.Context;

/**
 * The game settings of the course as the game settings screen changes them: js (just to speak),
 * dm, cg, sm and tr; the setters keep the new value (AppPreferences).
 */
public final class CourseSettings {
    public int justToSpeak;
    public int dmValue;
    public int cgValue;
    public int smValue;
    public int trValue;

    public void setJustToSpeak(Context context, int value) {
        justToSpeak = value;
        // "js" is saved as a number with no course code, while "tr" below is saved under the
        // current course's code.
        AppPreferences.saveGameSettingNumber(context, "js", value);
    }

    /**
     * The context is not read. The value comes from the field, so it is 0 until set on this
     * object.
     */
    public int getTrValue(Context context) {
        return trValue;
    }

    public void setTrValue(Context context, int value) {
        trValue = value;
        AppPreferences.saveGameSettingValue(context, AppUtils.getCourseCode(context), "tr", value);
    }
}
