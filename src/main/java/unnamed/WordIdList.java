/*
 * Carries word ids across a Parcel as a count followed by each id; the Creator reads that layout
 * back into a new list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The ids of the words a review is about, as a screen hands them to the game session
 * ("listWordsID").
 */
public final class WordIdList implements Parcelable {
    public final ArrayList<Integer> ids = new ArrayList<>();

    public WordIdList(ArrayList list) {
        for (Object id : list) {
            // Each element must be an Integer, or this cast throws ClassCastException; a null
            // element is accepted here but fails when unboxed on writing.
            ids.add((Integer) id);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ids.size());
        for (int id : ids) {
            dest.writeInt(id);
        }
    }

    public static final Creator<WordIdList> CREATOR = new Creator<WordIdList>() {
        @Override
        public WordIdList createFromParcel(Parcel source) {
            ArrayList<Integer> ids = new ArrayList<>();
            // The count comes first: ids [4, 9] are written as 2, 4, 9, and a count of 0 gives an
            // empty list.
            for (int i = source.readInt(); i > 0; i--) {
                ids.add(source.readInt());
            }
            return new WordIdList(ids);
        }

        @Override
        public WordIdList[] newArray(int size) {
            return new WordIdList[size];
        }
    };
}
