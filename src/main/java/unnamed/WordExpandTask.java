/*
 * Forwards its holder and step to a new ExpandTask and runs it at once on the calling thread.
 */
package unnamed;

/**
 * The two steps that open a word of the search results in place, as ExpandTask opens a phrase.
 */
public final class WordExpandTask implements Runnable {
    public final WordViewHolder holder;
    public final byte step;

    public WordExpandTask(WordViewHolder holder, byte step) {
        this.holder = holder;
        this.step = step;
    }

    @Override
    public void run() {
        new ExpandTask(holder, step).run();
    }
}
