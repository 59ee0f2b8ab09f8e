/*
 * Holds two navigable sets and writes them to a Parcel as two lists, first then second, each in
 * its set's iteration order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.NavigableSet;

/** A pair of navigable sets that can be written to a parcel. */
public final class SortedSetPair implements Parcelable {
    public NavigableSet first;
    public NavigableSet second;

    public static final Creator<SortedSetPair> CREATOR = new PairCreator((byte) 14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        LinkedList parcelFirst = new LinkedList<>(first);
        LinkedList parcelSecond = new LinkedList<>(second);
        // The order matters: the CREATOR must read the lists back in this same order.
        dest.writeList(parcelFirst);
        dest.writeList(parcelSecond);
    }
}
