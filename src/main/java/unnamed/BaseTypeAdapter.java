package unnamed;

/**
 * An adapter whose actual work is done by the adapter a subclass returns from resolveAdapter.
 */
public abstract class BaseTypeAdapter extends ValueTypeAdapter {
  /** Returns the underlying adapter. */
  public abstract ValueTypeAdapter resolveAdapter();
}
