package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creators of the app's parcels, one class for several; kind picks the parcel.
 * 6: ListParcel (a list of WordEntry).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 6:
                return new ListParcel(parcel.createTypedArrayList(WordEntry.CREATOR));
            default:
                throw new IllegalStateException("no parcel of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new ListParcel[size];
            default:
                throw new IllegalStateException("no parcel of kind " + kind);
        }
    }
}
