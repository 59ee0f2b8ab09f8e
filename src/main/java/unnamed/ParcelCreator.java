/*
 * One Parcelable.Creator shared by two parcel types. The kind fixed at construction decides which
 * type both methods build, and any other kind throws.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creators of the app's parcels, one class for several; kind picks the parcel.
 * 6: ListParcel (a list of WordEntry). 14: PurchaseInfo (a purchase and its signature).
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
                // Reads the list with WordEntry's creator, so the writer must have used
                // writeTypedList with WordEntry items.
                return new ListParcel(parcel.createTypedArrayList(WordEntry.CREATOR));
            case 14:
                // PurchaseInfo reads its own fields from the parcel, in the order its writer put
                // them.
                return new PurchaseInfo(parcel);
            default:
                throw new IllegalStateException("no parcel of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new ListParcel[size];
            case 14:
                return new PurchaseInfo[size];
            default:
                throw new IllegalStateException("no parcel of kind " + kind);
        }
    }
}
