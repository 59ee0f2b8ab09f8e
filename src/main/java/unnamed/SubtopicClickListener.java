/*
 * Starts the activity for a tapped dashboard entry, using the builder's context, which may be
 * gone. Kind 0 looks up the course's first alphabet item in AlphabetDatabase and opens AbcActivity
 * in tutorial mode. Any other kind opens RulesActivity or AbcActivity by topic.rules when
 * languageIdArg is 1, and otherwise wpActivity for a result. Each intent carries the topic and
 * subtopic ids that its target reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.norvotix.activities.baseGames.AbcActivity;
import com.norvotix.activities.baseGames.RulesActivity;
import com.norvotix.activities.baseGames.wpActivity;

import java.util.ArrayList;

/**
 * A tap on a dashboard subtopic starts its session. Kind 0, the tutorial entry: the alphabet
 * lesson of the course's first letter with its tutorial. Kind 1, a subtopic: a rule opens the
 * rules session, a letter the alphabet lesson, a words or phrases subtopic the game session
 * (for a result, request code 777).
 */
public final class SubtopicClickListener implements TouchListener {
    public final DashboardBuilder builder;
    public final TopicData topic;
    public final SubtopicData subtopic;
    public final int topicPosition;
    public final ArrayList subtopics;
    public final byte kind;

    public SubtopicClickListener(DashboardBuilder builder, TopicData topic, SubtopicData subtopic, int topicPosition, ArrayList subtopics, byte kind) {
        this.builder = builder;
        this.topic = topic;
        this.subtopic = subtopic;
        this.topicPosition = topicPosition;
        this.subtopics = subtopics;
        this.kind = kind;
    }

    @Override
    public final void onRelease(View view) {
        Activity activity = (Activity) builder.contextRef.get();
        // With no activity there is nothing to start from, so the tap is ignored.
        if (activity == null) {
            return;
        }
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(activity, AbcActivity.class);
                intent.putExtra("tutorialAlphabet", true);
                intent.putExtra("AppID", 1);
                intent.putExtra("GameType", 1);
                // Joins each media row to its parent and keeps parents of the course's language
                // with TypeID 5 and children with TypeID 9. It takes the first child of the first
                // parent by OrderID.
                Cursor cursor = AlphabetDatabase.getInstance(activity).rawQuery("Select l.MediaID, l.ParentMediaID from Media as l Join Media as t on t.MediaID = l.ParentMediaID"
                        + " where t.LanguageID = ? and t.TypeID = 5 and l.TypeID = 9 order by t.OrderID, l.OrderID limit 1", new String[]{String.valueOf(builder.courseType)});
                // A null cursor or an empty result still starts the lesson, only without the topic
                // and subtopic extras.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        intent.putExtra("SubtopicID", cursor.getInt(0));
                        intent.putExtra("TopicID", cursor.getInt(1));
                        intent.putExtra("SubtopicsID", new String[]{String.valueOf(cursor.getInt(0))});
                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                }
                activity.startActivity(intent);
                return;
            default:
                // Every kind other than 0 comes here.
                if (builder.languageIdArg == 1) {
                    // Started without a result, unlike the wpActivity branch below.
                    intent = new Intent(activity, topic.rules ? RulesActivity.class : AbcActivity.class);
                    intent.putExtra("AppID", 1);
                    intent.putExtra("GameType", 1);
                    intent.putExtra("TopicID", topic.id);
                    intent.putExtra("SubtopicID", subtopic.id);
                    intent.putExtra("SubtopicsID", new String[]{String.valueOf(subtopic.id)});
                    activity.startActivity(intent);
                    return;
                }
                intent = new Intent(activity, wpActivity.class);
                // Here AppID carries languageIdArg itself instead of the fixed 1 used in the other
                // branches.
                intent.putExtra("AppID", builder.languageIdArg);
                intent.putExtra("TopicID", topic.id);
                intent.putExtra("SubtopicID", subtopic.id);
                // the grid of games takes the colour of the topic's card (DashboardBuilder.getCardColor)
                intent.putExtra("colorIndex", topicPosition % 6 + 1);
                // Request code 777 lets the activity tell this result apart in its
                // onActivityResult.
                activity.startActivityForResult(intent, 777);
                return;
        }
    }
}
