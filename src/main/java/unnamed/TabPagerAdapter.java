/*
 * Binds the pages of a progress pager, one per entry of modules, each inflated from the same stats
 * page layout. Entry 3 shows today's and the week's learning time in minutes from ConfigFetcher.
 * Any other entry loads the score for that entry plus one and shows its learned and learning
 * counts. Entry 0 also derives a rule count through learnedRules, which queries the progress
 * database directly.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * Kind 2: the pages of the statistics' progress card, one for each module of modules: 0 the
 * alphabet (letters, or rules), 1 the words, 2 the phrases (learned and learning), 3 the time
 * learned (today and the last seven days).
 */
public final class TabPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity2 activity;
    public final ArrayList<Integer> modules;
    public final byte kind;

    public TabPagerAdapter(Activity2 activity, ArrayList<Integer> modules, byte kind) {
        this.activity = activity;
        this.modules = modules;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.performance_stats_page, parent, false);
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View page = holder.itemView;
        TextView first = page.findViewById(R.id.statsLearnedTxt);
        TextView second = page.findViewById(R.id.statsLearningTxt);
        TextView rules = page.findViewById(R.id.statsRulesTxt);
        // Both layouts are set on every bind, so a recycled page starts from the same visibility
        // whatever it showed before.
        page.findViewById(R.id.statsLettersLayout).setVisibility(View.VISIBLE);
        page.findViewById(R.id.statsRulesLayout).setVisibility(View.GONE);
        int module = modules.get(position);
        if (module == 3) {
            // The code treats seconds[0] as today and sums all entries for the week, so the array
            // must hold at least one entry: for 1800 and 3000 seconds it shows 30 for today and 80
            // for the week.
            long[] seconds = ConfigFetcher.getLearningTimes(activity, 7);
            long week = 0L;
            for (long day : seconds) {
                week += day;
            }
            first.setText(activity.getString(R.string.stats_time_today, seconds[0] / 60L));
            second.setText(activity.getString(R.string.stats_time_week, week / 60L));
            return;
        }
        // Score ids run one above the module: module 0 loads score 1, and module 2 loads score 3.
        ScoreEntry score = StatsThread.loadScore(activity, module + 1);
        first.setText(activity.getString(R.string.stats_learned, AppUtils.formatCount(score.primaryCount, true)));
        second.setText(activity.getString(R.string.stats_learning, AppUtils.formatCount(score.secondaryCount, true)));
        if (module == 0) {
            rules.setText(activity.getString(R.string.stats_rules_learned, AppUtils.formatCount(learnedRules(activity, score.primaryCount), true)));
        }
    }

    /**
     * The alphabet's rules learned: the alphabet items learned in dashboardProgress that are not
     * letters (learnedLetters of them are).
     */
    public static int learnedRules(Context context, int learnedLetters) {
        int learned = 0;
        Cursor cursor = ProgressDatabase.getInstance(context).rawQuery(
                "Select count(*) from dashboardProgress where languageID = ? and appID = 1 and known >= 1",
                new String[]{String.valueOf(AppUtils.getCourseCode(context))});
        // A null cursor or an empty result leaves the count at 0.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                learned = cursor.getInt(0);
            }
            cursor.close();
        }
        // Items learned minus letters learned, never below zero: 40 and 26 give 14, while 20 and
        // 26 give 0.
        return Math.max(0, learned - learnedLetters);
    }
}
