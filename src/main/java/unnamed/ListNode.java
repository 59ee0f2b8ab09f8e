/*
 * Plain mutable record: next/prev links, timing values, a count, a payload.
 */
package unnamed;

public final class ListNode {
  public NodeLink next;
  public NodeLink prev;
  public long endTime;
  public long duration;
  public long startTime;
  public int count;
  public Object payload;
}
