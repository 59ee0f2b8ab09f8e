/*
 * One class plays several view callbacks, chosen by kind. onRelease and onViewClick cast target to
 * the type that kind expects. Any other kind does nothing on release and throws on click. The
 * static helpers build SQL for the progress statistics: a count of known items and a sum of
 * partial progress from game results. Each is read with firstValue and divided by the item count.
 */
package unnamed;

import android.view.View;

/**
 * One class for several release listeners; kind picks the role.
 */
public final class CalendarClickAction implements TouchListener, ViewClickCallback {
    public Object target;
    public final byte kind;

    public CalendarClickAction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 17: a tap on an active word of the statistics goes on to target, set later.
     */
    public CalendarClickAction(byte kind, boolean unused) {
        // target stays null until it is assigned.
        this.kind = kind;
    }

    /**
     * The user's progress table of a content type (2 words, else phrases).
     */
    public static String getProgressTable(int contentType) {
        // Any content type other than 2 uses the phrases table.
        return contentType == 2 ? "progressWords" : "progressPhrases";
    }

    // The progress of a choice of items (its ids, "4,9,12") in the current user's progress
    // table of its app, as a share of itemsCount items.

    public static String buildKnownQuery(int languageId, int contentType, String ids) {
        // Counts the distinct ids that are marked known in the language; ids goes into the IN list
        // exactly as given.
        return "Select count(distinct p_WP_ID) from " + getProgressTable(contentType) + " where languageID = " + languageId
                + " and isKnow = 1 and p_WP_ID in (" + ids + ")";
    }

    /**
     * The share of the items that are known.
     */
    public static float getKnownRatio(ProgressDatabase db, String knownQuery, float itemsCount) {
        // This is float division, so 3 known out of 4 items gives 0.75.
        return firstValue(db, knownQuery) / itemsCount;
    }

    /**
     * The query of how far the items not known yet are learned, summed: each as far as the games
     * it answered best, from minLevel games on and fully at maxLevel (filterMode 1: only the
     * items played), plus extraCount items (known outside the games) with includeExtra.
     */
    public static String buildProgressQuery(int languageId, int contentType, String ids, int minLevel, int maxLevel,
                                            boolean includeExtra, int extraCount, int filterMode) {
        // games starts at 0 and adds one boolean per game of the content type. In SQL it therefore
        // evaluates to the number of games whose bit is set in gamesBestAnswerStatus.
        StringBuilder games = new StringBuilder("0");
        for (int gameId : AppUtils.allGameIds(contentType)) {
            games.append(" + ((gamesBestAnswerStatus & ").append(AppUtils.gameBit(contentType, gameId)).append(") != 0)");
        }
        // span is at least 1, so the query never divides by zero when maxLevel is not above
        // minLevel.
        int span = Math.max(1, maxLevel - minLevel);
        // For each item, the games beyond minLevel are capped at span. With minLevel 2 and
        // maxLevel 6 (span 4), 5 games count 3/4, 7 games count 1, and 1 game counts 0. ifnull
        // gives 0 when no rows match, and * 1.0 keeps the division from being integer division.
        return "Select ifnull(sum(min(max((" + games + ") - " + minLevel + ", 0), " + span + ")), 0) * 1.0 / " + span
                + " + " + (includeExtra ? extraCount : 0) + " from " + getProgressTable(contentType) + " where languageID = " + languageId
                + " and isKnow != 1 and p_WP_ID in (" + ids + ")" + (filterMode == 1 ? " and gamesPlayedStatus != 0" : "");
    }

    public static float getProgressRatio(ProgressDatabase db, String progressQuery, float itemsCount) {
        // The summed progress is divided by itemsCount; a sum of 3 over 6 items, for example,
        // gives 0.5.
        return firstValue(db, progressQuery) / itemsCount;
    }

    /**
     * Kind 25 (target a GameProgressHelper): the known share of the items ids of a choice.
     */
    public float getKnownShare(int contentType, ProgressDatabase db, String filter, int categoryId, int subcategoryId, float itemsCount, String ids) {
        // Only the helper's languageId is used; filter, categoryId and subcategoryId don't enter
        // the query.
        GameProgressHelper helper = (GameProgressHelper) target;
        return getKnownRatio(db, buildKnownQuery(helper.languageId, contentType, ids), itemsCount);
    }

    // The first value of a query's first row; 0 for none.
    private static float firstValue(ProgressDatabase db, String sql) {
        float value = 0f;
        // A null cursor and an empty result both give 0. The cursor is closed once it has been
        // read.
        android.database.Cursor cursor = db.query(sql);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getFloat(0);
            }
            cursor.close();
        }
        return value;
    }

    /**
     * Kind 19: the streak calendar's previous-month button (target the GlobalLayoutTask of the
     * calendar's first layout).
     */
    @Override
    public final void onViewClick(View view) {
        if (kind == 19) {
            // The layout task's owner is the calendar fragment whose month changes.
            StreakCalendarFragment calendar = (StreakCalendarFragment) ((GlobalLayoutTask) target).owner;
            // Taps are ignored while loading is set; CalendarEndAction kind 3 clears it once the
            // new month is in.
            if (!calendar.loading) {
                calendar.showMonth(calendar.displayedMonth.minusMonths(1), -1);
            }
            return;
        }
        // Only kind 19 handles clicks.
        throw new IllegalStateException("no click of kind " + kind);
    }

    @Override
    public final void onRelease(View view) {
        // Kinds that are not listed do nothing on release.
        switch (kind) {
            case 17:
                ((TouchListener) target).onRelease(view);
                return;
            case 24:
                // The translate-the-phrase game's hint button.
                ((TranslatePhrasesFragment) target).showHint();
                return;
            case 29: {
                // The info button of the statistics' achievements card.
                android.content.Context context = view.getContext();
                new AlertDialogBuilder().show(context, context.getString(com.norvotix.indonesian.R.string.performance_achievements_title),
                        context.getString(com.norvotix.indonesian.R.string.performance_achievements_info));
                return;
            }
            case 7: {
                // The upper play button of a rule page: the page's word at normal speed.
                RulesLearnWordsFragment fragment = (RulesLearnWordsFragment) target;
                // Without the rules activity, nothing plays.
                if (fragment.rulesActivity != null) {
                    fragment.rulesActivity.playWordPronunciation(fragment.rulePosition, 0L, false);
                }
                return;
            }
        }
    }
}
