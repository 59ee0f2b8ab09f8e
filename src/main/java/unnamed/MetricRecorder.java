/*
 * Keeps running totals in a HashMap, one per instrument name and label combination. Plain counters
 * add 1 per event, while up-down counters add a signed amount.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the values of counters in memory, one per instrument and set of labels.
 */
public final class MetricRecorder {
    public final Map<String, Long> values = new HashMap<>();

    private void add(MetricInstrument instrument, long amount, List labels, List optionalLabels) {
        // The key joins the name with the two lists' toString forms: "hits" with [a] and [] gives
        // "hits[a][]", so equal label lists share one total.
        String key = instrument.name + labels + optionalLabels;
        Long value = values.get(key);
        // A key seen for the first time starts from 0, so its first amount becomes its total.
        values.put(key, (value != null ? value : 0L) + amount);
    }

    /**
     * Counts one more event.
     */
    public void recordCounter(MetricInstrument instrument, List labels, List optionalLabels) {
        add(instrument, 1L, labels, optionalLabels);
    }

    /**
     * Adds amount (may be negative) to a counter that goes up and down.
     */
    public void recordUpDown(MetricInstrument instrument, long amount, List labels, List optionalLabels) {
        add(instrument, amount, labels, optionalLabels);
    }
}
