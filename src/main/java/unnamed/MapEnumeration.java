package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

/**
 * An enumeration of four maps.
 *
 * For kind 0 each map holds the entries of one row of {@link MapTables#entries},
 * keyed by entry key; for any other kind the maps are empty.
 */
public final class MapEnumeration implements Enumeration {
  public int index; // initialized to zero
  public final byte kind;

  public MapEnumeration(byte kind) {
    this.kind = kind;
  }

  @Override
  public boolean hasMoreElements() {
    // reading the table keeps MapTables initialized before the check
    MapEntry[] levels = MapTables.levels;
    // Both kinds yield exactly four maps.
    if (this.kind == 0) return index < 4;
    return index < 4;
  }

  @Override
  public Object nextElement() {
    if (this.kind == 0) {
      HashMap map = new HashMap();

      // Add the entries of the current row
      MapEntry[] entries = MapTables.entries[index];
      // MapTables.entries needs at least four rows. Within a row, a duplicate key keeps the later
      // entry.
      for (MapEntry entry : entries) map.put(entry.key, entry);

      index++; // advance
      return map;
    } else {
      index++;
      return new HashMap();
    }
  }
}
