/*
 * Consumer that calls Logs.init for each non-null value and ignores null.
 */
package unnamed;

public final class NullSafeConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        if (obj == null) return;
        Logs.init();
    }
}
