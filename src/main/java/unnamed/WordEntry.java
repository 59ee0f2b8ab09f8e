/*
 * A Parcelable triple of id, word and translation; writeToParcel and CREATOR must keep one order,
 * the int and then the two strings, or a read would swap word and translation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A word of a matching round: its id, the word and its translation (the two sides of a pair).
 */
public final class WordEntry implements Parcelable {
    public static final Parcelable.Creator<WordEntry> CREATOR = new Parcelable.Creator<WordEntry>() {
        @Override
        public WordEntry createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the two readString calls fill word and
            // then translation.
            return new WordEntry(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public WordEntry[] newArray(int size) {
            return new WordEntry[size];
        }
    };

    public int id;
    public String word;
    public String translation;

    public WordEntry(int id, String word, String translation) {
        this.id = id;
        this.word = word;
        this.translation = translation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(word);
        parcel.writeString(translation);
    }
}
