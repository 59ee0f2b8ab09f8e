/*
 * Stand-in for Play services' cloud messaging call envelope (not served by Maven Central): the
 * options, whether they apply and whether the call is enabled, written into the call's parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class Envelope implements Parcelable {
    public final ConnectionParams options;
    public final boolean applies;
    public boolean enabled = true;

    public Envelope(ConnectionParams options, boolean applies) {
        this.options = options;
        this.applies = applies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(options.first);
        parcel.writeInt(options.second);
        parcel.writeInt(options.flags);
        parcel.writeInt(options.waitForConnection ? 1 : 0);
        parcel.writeInt(applies ? 1 : 0);
        parcel.writeInt(enabled ? 1 : 0);
    }
}
