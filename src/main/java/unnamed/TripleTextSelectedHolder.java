/*
 * Does the same lookups as TripleTextHolder; being its own class lets the chosen row be a distinct
 * holder type.
 */
package unnamed;

import android.view.View;

/**
 * The chosen row of MixedItemAdapter's three-text choices (a tap unchooses it).
 */
public class TripleTextSelectedHolder extends TripleTextHolder {
    public TripleTextSelectedHolder(MixedItemAdapter adapter, View itemView) {
        super(adapter, itemView);
    }
}
