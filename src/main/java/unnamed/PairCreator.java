/*
 * Rebuilds a SortedSetPair from a parcel by reading two lists in order and sorting each list into
 * a TreeSet.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * Reads a SortedSetPair back from a parcel: the first set, then the second, as written.
 */
public final class PairCreator implements Parcelable.Creator {
    public final byte kind;

    public PairCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        ArrayList first = new ArrayList();
        // The lists must be read in the order they were written. This class's loader resolves app
        // types inside them.
        source.readList(first, PairCreator.class.getClassLoader());
        ArrayList second = new ArrayList();
        source.readList(second, PairCreator.class.getClassLoader());
        SortedSetPair pair = new SortedSetPair();
        // TreeSet sorts by natural order and drops duplicates, so the elements must be mutually
        // comparable.
        pair.first = new TreeSet(first);
        pair.second = new TreeSet(second);
        return pair;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SortedSetPair[size];
    }
}
