/*
 * Builds TopicData entries for a DashboardBuilder off the UI thread, reading inputs from the
 * builder and writing results back into its lists. run copies the pending topic ids, opens the
 * database that matches the language id and builds one topic per id, reusing the previous topic's
 * expanded state and subtopics. Ids that yield no topic are removed from both the builder's
 * pending and known id lists. The cancelled flag is checked before loading, for every topic and
 * before publishing, and start() clears it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.norvotix.indonesian.R;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Background load of TopicData entries for a DashboardBuilder. The first result is handed to the
 * UI thread.
 */
public final class TopicLoaderThread extends Thread {
    /**
     * Source of every input and destination of every result; this thread changes the builder's
     * lists while it runs.
     */
    public final DashboardBuilder parameters;
    public boolean cancelled = false;

    public TopicLoaderThread(DashboardBuilder builder) {
        this.parameters = builder;
    }

    @Override
    public final void run() {
        DashboardBuilder builder = this.parameters;
        try {
            if (this.cancelled) {
                return;
            }
            ArrayList generatedTopics = builder.generatedTopics;
            int languageId = builder.languageIdArg;
            Reference reference = builder.contextRef;
            // Cleared before anything else, so a run that returns early leaves this list empty.
            generatedTopics.clear();
            ArrayList loadedTopics = new ArrayList();
            // Needs pending ids and a context that is still alive; otherwise the load ends with no
            // topics.
            if (builder.pendingTopicIds == null || reference.get() == null) {
                return;
            }
            // The loop runs over a copy, because failed ids are removed from
            // builder.pendingTopicIds inside the loop and would otherwise shift the indices.
            ArrayList topicIds = new ArrayList(builder.pendingTopicIds);
            // Read once for the whole run and then cleared in the language preferences, so only
            // this run treats the app as newly started and gives its topics a default
            // TopicProgress.
            boolean firstStartUp = AppPreferences.isFirstApplicationStartUp((Context) reference.get());
            if (firstStartUp) {
                SharedPreferences languagesPreferences = AppPreferences.getLanguagesPreferences((Context) reference.get());
                if (languagesPreferences != null) {
                    SharedPreferences.Editor editor = languagesPreferences.edit();
                    if (editor != null) {
                        editor.putBoolean("pref_first_application_start_up", false);
                        editor.apply();
                    }
                }
            }
            BaseDatabaseHelper database;
            // Language id 1 uses the alphabet database, 2 the words database and any other value
            // the phrases database.
            if (languageId == 1) {
                database = AlphabetDatabase.getInstance((Context) reference.get());
            } else if (languageId == 2) {
                database = WordsDatabase.getInstance((Context) reference.get());
            } else {
                database = PhrasesDatabase.getInstance((Context) reference.get());
            }
            for (int i = 0; i < topicIds.size(); i++) {
                // a cancelled load skips the remaining topics
                if (this.cancelled) {
                    continue;
                }
                Integer topicId = (Integer) topicIds.get(i);
                int topicIdValue = topicId;
                int topicIndex = builder.indexOfTopic(topicIdValue);
                // The previous TopicData for this id, if any, supplies the expanded state, the
                // subtopic list and the start of the progress range.
                TopicData existing = builder.findTopic(topicIdValue);
                Objects.toString(topicIds.get(i));
                Logger3.getInstance().log("klejmrvelrvev", "t: " + topicIds.get(i) + " " + i + " " + topicIdValue + " " + topicIndex);
                TopicData topic;
                if (languageId != 1) {
                    // Outside the alphabet path, a topic is built only when it has at least one
                    // subtopic name for the builder's levels; otherwise it is null and its id is
                    // dropped.
                    if (builder.querySubtopicNames(topicIdValue, languageId, (Context) reference.get(), builder.levelIds).size() != 0) {
                        String[] names = new String[2];
                        // Reads the topic's name translated into the native language; when
                        // settings.sm is 1, rows with Adult = 1 are excluded.
                        Cursor cursor = database.rawQuery("Select top.TopicID, tr.LanguageTranslation, top.OrderID from (Select TopicID, OrderID from Topics where TopicID = "
                                + topicIdValue + (builder.settings.sm == 1 ? " and Adult != 1 " : " ")
                                + ") as top Join TopicTranslations as tr on tr.LanguageID = "
                                + AppPreferences.getNativeLanguageCode((Context) reference.get()) + " and top.TopicID = tr.TopicID");
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                names[0] = cursor.getString(0);
                                names[1] = cursor.getString(1);
                            }
                            cursor.close();
                        }
                        // The title stays null when there is no cursor or the query returns no
                        // row.
                        String title = names[1];
                        int[] progress = builder.progressHelper.topicProgress(languageId, topicIdValue, builder.levelIds);
                        int iconRes = builder.getTopIconRes(languageId, topicIdValue);
                        // The expanded state is kept only when the previous topic has this same
                        // id.
                        boolean expanded = existing != null && existing.id == topicIdValue && existing.expanded;
                        TopicProgress bounds;
                        if (firstStartUp) {
                            bounds = new TopicProgress();
                        } else {
                            TopicProgress previous = existing != null ? existing.progress : null;
                            float[] scores = ProgressUtils.topicScores((Context) reference.get(), builder.courseType, languageId, topicIdValue);
                            // Example: previous target 3.0 and scores[0] + scores[2] = 5.5 give
                            // TopicProgress(3.0, 5.5). Without a previous topic both ends are the score.
                            float score = scores[2] + scores[0];
                            float start = previous != null ? previous.target : score;
                            bounds = new TopicProgress(start, score);
                        }
                        // The previous topic's subtopic list object is reused as is, not copied.
                        ArrayList items = existing != null ? existing.subtopics : new ArrayList();
                        topic = new TopicData();
                        topic.id = topicIdValue;
                        topic.title = title;
                        topic.iconRes = iconRes;
                        topic.progress = bounds;
                        topic.subtopics = items;
                        topic.expanded = expanded;
                        topic.counts = progress;
                    } else {
                        topic = null;
                    }
                } else {
                    // Alphabet path: selects the Media row of this course type with TypeID 7 or 5
                    // and the topic id as MediaID.
                    String query = "Select MediaID, InfoS1, InfoN1, orderID from Media where LanguageID = "
                            + builder.courseType + " and (TypeID = 7 or typeID = 5) and MediaID = " + topicIdValue;
                    Logger3.getInstance().log("uhreutrkbkbkgj" + languageId, query);
                    Cursor cursor = database.rawQuery(query);
                    if (cursor == null) {
                        Logger3.getInstance().log("mroeinvrevr", "alphabet cursor == null");
                        topic = null;
                    } else {
                        // No topic is built when the database is not ready or no row matched; the
                        // cursor is closed in both cases.
                        if (!database.isReady() || cursor.getCount() <= 0) {
                            topic = null;
                        } else {
                            cursor.moveToFirst();
                            // An InfoN1 column equal to 2 marks a rules topic, which gets the
                            // rules title, rules progress and rules score; any other value gives
                            // an alphabet topic.
                            boolean isRules = cursor.getInt(2) == 2;
                            int mediaId = cursor.getInt(0);
                            String title = ((Context) reference.get()).getResources()
                                    .getString(isRules ? R.string.abc_topic_rules : R.string.abc_topic_alphabet);
                            if (!isRules) {
                                int learningLanguage = AppPrefs.getLearningLanguage((Context) reference.get());
                                // For course type 35 with learning language 35 or 3, the alphabet
                                // title is chosen by whether orderID is 1.
                                if ((learningLanguage == 35 || learningLanguage == 3) && builder.courseType == 35) {
                                    title = ((Context) reference.get()).getResources()
                                            .getString(cursor.getInt(3) == 1 ? R.string.alp_da_ti_35_1 : R.string.alp_da_ti_35_2);
                                }
                            }
                            int backgroundRes = builder.getTopBackgroundRes(builder.courseType == 3 ? mediaId : topicIdValue, isRules);
                            ProgressHelper progressHelper = builder.progressHelper;
                            int[] progress = isRules ? progressHelper.rulesProgress() : progressHelper.letterProgress(topicIdValue);
                            TopicProgress bounds;
                            if (firstStartUp) {
                                bounds = new TopicProgress();
                            } else {
                                TopicProgress previous = existing != null ? existing.progress : null;
                                float score;
                                if (isRules) {
                                    score = ProgressUtils.rulesScore((Context) reference.get(), builder.courseType);
                                } else {
                                    score = ProgressUtils.letterScore(builder.courseType, (Context) reference.get(), topicIdValue);
                                }
                                float start = previous != null ? previous.target : score;
                                bounds = new TopicProgress(start, score);
                            }
                            Logger3.getInstance().logValue(topicIdValue, "jehbrvuiebvueriv");
                            boolean expanded = existing != null && existing.expanded;
                            ArrayList items = existing != null ? existing.subtopics : new ArrayList();
                            topic = new TopicData();
                            // mediaId equals topicIdValue here, because the query filters MediaID
                            // on it.
                            topic.id = mediaId;
                            topic.title = title;
                            topic.iconRes = backgroundRes;
                            topic.progress = bounds;
                            topic.subtopics = items;
                            topic.expanded = expanded;
                            topic.rules = isRules;
                            topic.counts = progress;
                        }
                        cursor.close();
                    }
                }
                // A built topic joins the results; for a missing one, its id is removed from the
                // pending and known id lists at the index indexOf found.
                if (topic != null) {
                    loadedTopics.add(topic);
                } else {
                    ArrayList pendingTopicIds = builder.pendingTopicIds;
                    if (pendingTopicIds != null) {
                        int index = pendingTopicIds.indexOf(topicId);
                        if (index != -1) {
                            builder.pendingTopicIds.remove(index);
                        }
                    }
                    ArrayList knownTopicIds = builder.topicIds;
                    if (knownTopicIds != null) {
                        int index = knownTopicIds.indexOf(topicId);
                        if (index != -1) {
                            builder.topicIds.remove(index);
                        }
                    }
                }
                ArrayList remainingTopicIds = builder.topicIds;
                // With a single card and known ids left, renderedCount is updated to the number of
                // remaining known ids after each topic.
                if (remainingTopicIds != null && !remainingTopicIds.isEmpty() && builder.hasSingleCard) {
                    builder.renderedCount = builder.topicIds.size();
                }
            }
            // Publishes only when the run was not cancelled and built at least one topic.
            if (!this.cancelled && !loadedTopics.isEmpty()) {
                generatedTopics.addAll(loadedTopics);
                int firstTopicId = (Integer) builder.pendingTopicIds.get(0);
                int firstTopicIndex = builder.indexOfTopic(firstTopicId);
                int topicPosition = builder.getTopicPosition(firstTopicId);
                // generatedTopics.get(0) is this run's first built topic, because the list was
                // cleared at the start; the context must be an Activity, since the update is
                // posted to its UI thread.
                TopicData firstTopic = (TopicData) generatedTopics.get(0);
                ((Activity) reference.get()).runOnUiThread(new TopicUpdateTask(builder, firstTopicIndex, firstTopic, topicPosition, 0));
            }
        } catch (Exception e) {
            // loading errors are ignored
        }
    }

    /**
     * Clears cancelled before the thread starts; a Thread can only be started once, so each load
     * needs a new TopicLoaderThread.
     */
    @Override
    public final synchronized void start() {
        int languageId = this.parameters.languageIdArg;
        this.cancelled = false;
        super.start();
    }
}
