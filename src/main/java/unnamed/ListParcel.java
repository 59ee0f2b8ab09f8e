/*
 * Wraps an ArrayList so it can travel in a Parcel: writeToParcel writes it as a typed list, so its
 * elements must be Parcelable, and reading back goes through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

public final class ListParcel implements Parcelable {
    public static final Parcelable.Creator<ListParcel> CREATOR = new ParcelCreator((byte) 6);
    public ArrayList items;

    public ListParcel(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ListParcel.class == obj.getClass()) {
            ListParcel serializableObject = (ListParcel) obj;
            // Objects.equals makes two instances with null lists equal, and Objects.hash keeps
            // hashCode consistent with that.
            if (Objects.equals(this.items, serializableObject.items)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.items);
    }

    @Override
    public final String toString() {
        return "SerializableObject{ListArray=" + this.items + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(this.items);
    }

    /**
     * Leaves items null until it is assigned.
     */
    public ListParcel() {}
}
