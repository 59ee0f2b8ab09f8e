/*
 * Serves two roles. As a touch listener it switches a statistics view to its letters tab: the
 * letters title turns bold, the rules title plain, and RulesClickListener.showPart moves the line
 * with offset 0. It also keeps a list of items that onItems replaces as a whole, the last error
 * message, and a map of documents that resolve looks up by key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Where results are handed: the store's offers as items (or the error that came instead), and the
 * cloud documents this cache holds, looked up by key.
 */
public class LettersClickListener implements TouchListener {
    // As a release listener: the letters tab of the alphabet's statistics (owner is the statistics
    // list's adapter).
    public Object owner;
    public android.widget.TextView lettersTxt;
    public android.widget.TextView rulesTxt;
    public android.widget.LinearLayout movingLine;
    public ColumnHolder holder;

    public LettersClickListener() {
    }

    public LettersClickListener(Object owner, android.widget.TextView lettersTxt, android.widget.TextView rulesTxt, android.widget.LinearLayout movingLine, ColumnHolder holder) {
        this.owner = owner;
        this.lettersTxt = lettersTxt;
        this.rulesTxt = rulesTxt;
        this.movingLine = movingLine;
        this.holder = holder;
    }

    /**
     * The letters tab: its title bold, the line slides under it and the letters' statistics show.
     */
    @Override
    public void onRelease(android.view.View view) {
        lettersTxt.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        rulesTxt.setTypeface(android.graphics.Typeface.DEFAULT);
        // The offset 0 places the line at the letters tab; the false flag is passed through to
        // showPart unchanged.
        RulesClickListener.showPart(holder, movingLine, 0.0f, false);
    }

    public final ArrayList items = new ArrayList();
    public String error;
    public final HashMap documents = new HashMap();

    public void onItems(List offers) {
        // New items clear any earlier error, and the old items are dropped, not merged.
        error = null;
        items.clear();
        items.addAll(offers);
    }

    public void onError(String message) {
        error = message;
    }

    /**
     * The documents kept for keys; a key without one maps to null.
     */
    public Map resolve(Set keys) {
        HashMap found = new HashMap();
        for (Object key : keys) {
            // Every requested key gets an entry, so the result has as many entries as keys, and
            // unknown keys map to null.
            found.put(key, documents.get(key));
        }
        return found;
    }
}
