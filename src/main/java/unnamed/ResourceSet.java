package unnamed;

import java.util.HashSet;

/**
 * The handles a DisposableSet holds.
 */
public final class ResourceSet extends HashSet<DisposeHandle> {
}
