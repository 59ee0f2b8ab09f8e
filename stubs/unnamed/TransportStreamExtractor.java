// Stand-in for ExoPlayer (obfuscated in the code; not in the build): TsExtractor: g its payload readers by
// PID, m the count of PMTs still to read.
package unnamed;

import android.util.SparseArray;

public class TransportStreamExtractor {
    public final SparseArray g = new SparseArray();
    public int m;
}
