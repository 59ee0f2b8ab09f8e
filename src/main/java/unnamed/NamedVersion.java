/*
 * Parcelable pair of a name and a version number, written as a headed object. Field 1 holds the
 * name string and field 2 holds a four-byte int. CREATOR reads it back through a SwitchingCreator
 * built with kind 9.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedVersion extends SafeParcelableBase {

    public static final Parcelable.Creator<NamedVersion> CREATOR = new SwitchingCreator((byte) 9);
    public final String name;
    public final int version;

    public NamedVersion(String name, int version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.name);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
