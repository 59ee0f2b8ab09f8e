/*
 * Parcels a list of WordItem by writing the whole ArrayList with Java serialization, so every item
 * goes through Serializable rather than field-by-field writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A list of words, as a screen keeps it in its saved state.
 */
public final class WordListParcelable implements Parcelable {
    public static final Parcelable.Creator<WordListParcelable> CREATOR = new Parcelable.Creator<WordListParcelable>() {
        @Override
        @SuppressWarnings("unchecked")
        public WordListParcelable createFromParcel(Parcel parcel) {
            // readSerializable returns Object and the cast is unchecked, so a wrong element type
            // fails only where an item is read.
            return new WordListParcelable((ArrayList<WordItem>) parcel.readSerializable());
        }

        @Override
        public WordListParcelable[] newArray(int size) {
            return new WordListParcelable[size];
        }
    };

    public final ArrayList<WordItem> items;

    public WordListParcelable(ArrayList<WordItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(items);
    }
}
