/*
 * Plain mutable record: state starts at -1 and every other field at 0 or false until it is filled.
 */
package unnamed;

/**
 * A device's retention record (DbManager.getRetentionInfo): its state (-1 none kept), its flag and
 * whether it is completed, the start and end of the period it covers (ms) and the sessions counted
 * in it.
 */
public final class RetentionInfo {
    public int state = -1;
    public int flag;
    public boolean completed;
    public long startTime;
    public long endTime;
    public int sessionCount;
}
