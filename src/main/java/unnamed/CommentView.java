/*
 * Form view for comments on a word's picture that can also mail a report. sendReport builds a
 * mailto intent and starts it only when some app can take it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.norvotix.indonesian.R;

import org.json.JSONObject;

/**
 * The comment form of a word's picture (TaggedDispatcher kind 15 sends it): the item and word it
 * is about, and the listener of its sends, made once. A report is written to the content's
 * support address, as the search results' reports are.
 */
public class CommentView extends LinearLayout {
    public TaggedDispatcher listener;
    public int itemId;
    public WordRecord word;

    public CommentView(Context context) {
        super(context);
    }

    /**
     * Opens a mail of the report (its body the report's JSON; with withIds the item and word ids
     * come first), or says that no mail app can send it.
     */
    public void sendReport(Context context, int itemId, int wordId, boolean withIds, JSONObject report) {
        // ACTION_SENDTO with a mailto uri offers only mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.search_report_address)));
        // The subject uses the held word's text, or the bare wordId such as "42" when word is
        // null.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.search_report_subject, word != null ? word.text : String.valueOf(wordId)));
        intent.putExtra(Intent.EXTRA_TEXT, (withIds ? itemId + " " + wordId + "\n" : "") + report.toString());
        // A null resolveActivity means no app matches, and startActivity would then throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            new AlertDialogBuilder().show(context, context.getString(R.string.search_report_title), context.getString(R.string.search_report_no_app));
        }
    }
}
