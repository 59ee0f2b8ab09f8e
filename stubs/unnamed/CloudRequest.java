/*
 * Stand-in for Play services' cloud messaging request (not served by Maven Central): the calling
 * app's version code, written into the service call's parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CloudRequest implements Parcelable {
    public int appVersion;

    public CloudRequest(int appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(appVersion);
    }
}
