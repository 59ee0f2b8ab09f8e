/*
 * Stand-in for Block Store's RestoreCredentialRequest (com.google.android.gms.auth.blockstore
 * .restorecredential), which no registry serves: the request's bundle, written into a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * No CREATOR is declared, so it can be written to a parcel but not read back, unlike the Block
 * Store class.
 */
public final class RestoreCredentialRequest implements Parcelable {
    public final Bundle requestBundle;

    public RestoreCredentialRequest(Bundle requestBundle) {
        this.requestBundle = requestBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(requestBundle);
    }
}
