/*
 * Stand-in for Cloud Firestore's internals (com.google.firebase.firestore), which no registry serves:
 * what parsing user data gathers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * What parsing data for a write gathers: the paths it sets (fieldMask) and the transforms of its
 * server values. dataSource: 1 set, 2 merge, 3 update, 4 an argument, 5 an argument that may hold
 * arrays.
 */
public final class ParseAccumulator {
    public static final ParseAccumulator EMPTY = new ParseAccumulator((byte) 0, 4);

    public final byte kind;
    public final int dataSource;
    public final HashSet fieldMask = new HashSet();
    public final ArrayList fieldTransforms = new ArrayList();

    public ParseAccumulator(byte kind, int dataSource) {
        this.kind = kind;
        this.dataSource = dataSource;
    }
}
