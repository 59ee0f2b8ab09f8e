/*
 * Applies the cloud snapshot of the user's settings to the device. onDataChange walks each
 * category child of the snapshot and reads its value through number, list or times. It writes a
 * value through AppPreferences only when it differs from the matching field of the held
 * GameSettings. Course settings are read below the child named by courseId, and user-wide ones
 * read "st" directly. store and storeNumber share this compare-then-save rule, and every
 * category's "ed" time feeds a running maximum that is saved after all categories are applied.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

/**
 * The user's settings in the cloud (cg) edited after timestamp, as uploadCategoryValue and
 * mergeLocalDatabases write them ("st" the value; per course below the course id): each one that
 * differs from the settings held here (current) is stored; the latest edit time is kept ("cg").
 */
public final class SettingsListener implements SnapshotListener {
    // The notification choices, by their names in the cloud and in the settings.
    public static final String[][] NOTIFICATIONS = {{"sg", "StreakGoal"}, {"pa", "Alerts"}, {"en", "Engagement"},
            {"ps", "SubscriptionPremium"}, {"fs", "SubscriptionFlowers"}, {"pr", "Promotions"}};

    public final CloudSyncManager manager;
    public final Context context;
    /**
     * The edit time the caller already holds; it seeds the running maximum, so the saved time
     * never falls below it even when no category carries a later "ed".
     */
    public final long timestamp;
    /**
     * The values already on the device; a cloud value equal to its field is skipped, so only real
     * changes are written.
     */
    public final GameSettings current;
    public final int courseId;

    public SettingsListener(CloudSyncManager manager, Context context, long timestamp, GameSettings current, int courseId) {
        this.manager = manager;
        this.context = context;
        this.timestamp = timestamp;
        this.current = current;
        this.courseId = courseId;
    }

    @Override
    public final void onDataChange(RemoteSnapshot snapshot) {
        // When the context is no longer usable or the snapshot holds no data, nothing is read or
        // saved, and the stored edit time is left untouched too.
        if (!AppPrefs.isContextValid(context) || snapshot.getValue() == null) {
            return;
        }
        long latest = timestamp;
        String course = String.valueOf(courseId);
        for (RemoteSnapshot category : snapshot.getChildren()) {
            // Only numeric "ed" values count, and a missing or text edit time leaves latest as it
            // was; for example, timestamp 100 with categories edited at 250 and 180 saves 250.
            if (category.child("ed").getValue() instanceof Number) {
                latest = Math.max(latest, ((Number) category.child("ed").getValue()).longValue());
            }
            String name = category.key;
            switch (name) {
                case "sr": {
                    // The top-level rate applies to the user as a whole; the level 2 and 3 rates
                    // live under the course id, then the game number.
                    Number rate = number(category.child("st"));
                    if (rate != null && rate.floatValue() != current.srValue) {
                        AppPreferences.saveGameSetting(context, courseId, 0, "sr", 0, rate.floatValue());
                    }
                    for (int game = 2; game <= 3; game++) {
                        Number gameRate = number(category.child(course).child(String.valueOf(game)).child("st"));
                        if (gameRate != null && gameRate.floatValue() != (game == 2 ? current.srLevel2 : current.srLevel3)) {
                            // Per-game rates are capped at 2.0 when saved, so a cloud 3.5 is
                            // stored as 2.0; the comparison with the held value uses the uncapped
                            // figure.
                            AppPreferences.saveGameSetting(context, courseId, game, "sr", 0, Math.min(gameRate.floatValue(), 2.0F));
                        }
                    }
                    break;
                }
                case "go": {
                    RemoteSnapshot goal = category.child(course);
                    store("go", number(goal.child("st")), current.goStatus);
                    store("rs", number(goal.child("rs")), current.goRs);
                    // Only a two-entry list of numbers counts as the time pair; anything else
                    // gives null and keeps the stored time.
                    int[] time = times(goal.child("t").getValue());
                    if (time != null) {
                        AppPreferences.saveGameSetting(context, courseId, 0, "t", 0, time);
                    }
                    break;
                }
                case "la":
                    store(name, number(category.child(course).child("st")), current.laValue);
                    break;
                case "js":
                    store(name, number(category.child(course).child("st")), current.jsValue);
                    break;
                case "sm":
                    store(name, number(category.child(course).child("st")), current.smValue);
                    break;
                case "kb":
                    store(name, number(category.child(course).child("st")), current.kbValue);
                    break;
                case "tr":
                    store(name, number(category.child(course).child("st")), current.getTrValue(context));
                    break;
                case "sf":
                    // With Integer.MIN_VALUE as the held value, every numeric sf other than that
                    // one value is written, because there is no field to compare it against.
                    store(name, number(category.child(course).child("st")), Integer.MIN_VALUE);
                    break;
                case "ch":
                    storeNumber(name, number(category.child("st")), current.chValue);
                    break;
                case "dp":
                    storeNumber(name, number(category.child("st")), current.dpValue);
                    break;
                case "cg": {
                    storeNumber(name, number(category.child("st")), current.cgValue);
                    Object games = category.child("ga").getValue();
                    // list returns an empty list for a map whose "0" entry isn't numeric, and that
                    // empty list is still saved; only a value that isn't a map skips the save.
                    ArrayList<Integer> learnGames = list(games);
                    if (learnGames != null) {
                        AppPreferences.setLearnGames(context, learnGames);
                    }
                    break;
                }
                case "so":
                case "dm":
                    storeNumber(name, number(category.child("st")), Integer.MIN_VALUE);
                    break;
                case "ua": {
                    Number age = number(category.child("st"));
                    // Age and language aren't compared with held values: any numeric value is
                    // saved, truncated to int, so 7.9 becomes 7.
                    if (age != null) {
                        AppPreferences.setUserAge(context, age.intValue());
                    }
                    break;
                }
                case "nl": {
                    Number language = number(category.child("st"));
                    if (language != null) {
                        AppPreferences.setNativeLanguageCode(context, language.intValue());
                    }
                    break;
                }
                default:
                    // Any other category is matched against NOTIFICATIONS by its cloud name, and
                    // its raw "st" value is stored as text under the settings name, so true
                    // becomes "true" and 1 becomes "1"; unknown names save nothing.
                    for (String[] notification : NOTIFICATIONS) {
                        Object choice = category.child("st").getValue();
                        SharedPreferences prefs = AppPreferences.getLanguagesPreferences(context);
                        if (notification[0].equals(name) && choice != null && prefs != null) {
                            prefs.edit().putString(notification[1], String.valueOf(choice)).apply();
                        }
                    }
                    break;
            }
        }
        // Saved after the loop, so the time covers every category just applied.
        AppPreferences.setCnlTimestamp(latest, context, "cg");
    }

    // A course setting, when it differs from the one held.
    public final void store(String name, Number value, int held) {
        // intValue truncates, so a cloud 1.6 equals a held 1 and isn't saved.
        if (value != null && value.intValue() != held) {
            AppPreferences.saveGameSettingValue(context, courseId, name, value.intValue());
        }
    }

    // A setting of the user, when it differs from the one held.
    public final void storeNumber(String name, Number value, int held) {
        if (value != null && value.intValue() != held) {
            AppPreferences.saveGameSettingNumber(context, name, value.intValue());
        }
    }

    /**
     * Numbers pass through as they are, and other values are parsed from their text as a Double,
     * so "3" gives 3.0; null or text that doesn't parse gives null, and the caller then skips that
     * setting.
     */
    public static Number number(RemoteSnapshot snapshot) {
        Object value = snapshot.getValue();
        if (value instanceof Number) {
            return (Number) value;
        }
        try {
            return value != null ? Double.valueOf(String.valueOf(value)) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // The database keeps a list as a map of its indexes.
    public static ArrayList<Integer> list(Object value) {
        if (!(value instanceof Map)) {
            return null;
        }
        ArrayList<Integer> list = new ArrayList<>();
        // Reads the keys "0", "1" and so on in order and stops at the first one that is missing or
        // not a number, so {"0":5,"1":9,"3":2} gives [5, 9].
        for (int i = 0; ((Map) value).get(String.valueOf(i)) instanceof Number; i++) {
            list.add(((Number) ((Map) value).get(String.valueOf(i))).intValue());
        }
        return list;
    }

    public static int[] times(Object value) {
        ArrayList<Integer> list = list(value);
        // Exactly two entries are needed; a list of one or three gives null.
        return list != null && list.size() == 2 ? new int[]{list.get(0), list.get(1)} : null;
    }
}
