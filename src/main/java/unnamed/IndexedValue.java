package unnamed;

/**
 * A value with its index
 */
public final class IndexedValue {
  public final Object value;
  public final int index;

  /**
   * Pairs a value with its position; neither argument is checked.
   */
  public IndexedValue(Object value, int index) {
    this.value = value;
    this.index = index;
  }
}
