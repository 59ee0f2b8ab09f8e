/*
 * Binds one vocabulary page per WordItem from the list it stores in items. Each bind sets every
 * view it touches, so a recycled page keeps nothing from its last word: the Latin line's
 * visibility and text are both reset, and the options view gets this word's tag and stays hidden
 * until the screen shows it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.util.ArrayList;

/**
 * The pages of the vocabulary pager, one for each word: the word with its article, its Latin
 * letters (displayOptions 1), its meaning, and the word's options view (a hide button tagged
 * "options_view_" + the word's id, shown by the screen when the word may be hidden; pressing it
 * hides the word, PlaybackEvent 7). Hands-free pages show no options.
 */
public final class WordPagerAdapter extends PageSource {
    public final Context context;
    public final int displayOptions;
    public final boolean handsFree;

    public WordPagerAdapter(Context context, ArrayList<WordItem> words, int displayOptions, boolean handsFree) {
        this.context = context;
        this.items = words;
        this.displayOptions = displayOptions;
        this.handsFree = handsFree;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.vocabulary_page, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageHolder page = (PageHolder) holder;
        WordItem word = items.get(position);
        page.word.setText(AppUtils.getTitleText(word));
        // Latin letters show only with displayOptions 1 and a transliteration; displayOptions 1
        // with a null transliteration hides the line.
        boolean latin = displayOptions == 1 && word.transliteration != null;
        page.transliteration.setVisibility(latin ? View.VISIBLE : View.GONE);
        page.transliteration.setText(latin ? word.transliteration : null);
        page.meaning.setText(word.meaning);
        // The tag carries the word's id, e.g. "options_view_42", so the screen can find this
        // page's button by it.
        page.options.setTag("options_view_" + word.id);
        // INVISIBLE, not GONE, so the button keeps its space and the page does not shift when it
        // is shown.
        page.options.setVisibility(View.INVISIBLE);
        // In hands-free mode null clears a listener left on a recycled page; otherwise pressing
        // posts PlaybackEvent 7 with the id of the word bound here.
        page.options.setOnClickListener(handsFree ? null : v -> MessageBus.getDefault().post(new PlaybackEvent(7, word.id)));
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final TextView word;
        public final TextView transliteration;
        public final TextView meaning;
        public final ImageView options;

        public PageHolder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.vocabulary_word);
            transliteration = itemView.findViewById(R.id.vocabulary_transliteration);
            meaning = itemView.findViewById(R.id.vocabulary_meaning);
            options = itemView.findViewById(R.id.vocabulary_hide);
        }
    }
}
