/*
 * callbackHolder is final and made with the task, while its value starts null until it is set.
 */
package unnamed;

/**
 * The sending of a report: callbackHolder keeps (in value) the box of the listener told how it
 * went.
 */
public final class ReportTask {
    /**
     * A value set later.
     */
    public static final class Holder {
        public Object value;
    }

    public final Holder callbackHolder = new Holder();
}
