/*
 * Carries one JSON request string and writes it into a parcel as a single string; the flags are
 * not used.
 */
package unnamed;

import android.os.Parcel;

/**
 * A request sent to a remote service: it writes itself into the call's parcel.
 */
public class ParcelableRequest {
    public final String requestJson;

    public ParcelableRequest(String requestJson) {
        this.requestJson = requestJson;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(requestJson);
    }
}
