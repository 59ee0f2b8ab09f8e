/*
 * Parcelable wrapper around a PurchaseData that copies the product id, order id, purchase token
 * and purchase time out of its details for direct access. Only the PurchaseData itself is written
 * to a Parcel. Both constructors rebuild the copied fields from it, so a round trip gives the same
 * values. Identity rests on the order id alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;

public final class PurchaseInfo implements Parcelable {
    public static final Creator<PurchaseInfo> CREATOR = new ParcelCreator((byte) 14);
    public final PurchaseData purchaseData;
    public final String productId;
    public final String orderId;
    public final String purchaseToken;
    public final Date purchaseTime;

    public PurchaseInfo(Parcel parcel) {
        // The PurchaseData class loader is needed to recreate it; a null result makes data.details
        // throw NullPointerException.
        PurchaseData data = (PurchaseData) parcel.readParcelable(PurchaseData.class.getClassLoader());
        this.purchaseData = data;
        PurchaseDetails details = data.details;
        this.productId = details.productId;
        this.orderId = details.orderId;
        this.purchaseToken = details.purchaseToken;
        this.purchaseTime = details.purchaseTime;
    }

    public PurchaseInfo(PurchaseData data) {
        this.purchaseData = data;
        PurchaseDetails details = data.details;
        this.productId = details.productId;
        this.orderId = details.orderId;
        this.purchaseToken = details.purchaseToken;
        this.purchaseTime = details.purchaseTime;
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
        if (obj == null || PurchaseInfo.class != obj.getClass()) {
            return false;
        }
        String other = ((PurchaseInfo) obj).orderId;
        // Two purchases with the same order id are equal even if other fields differ. Two null
        // order ids are also equal, matching hashCode's 0.
        return this.orderId != null ? this.orderId.equals(other) : other == null;
    }

    @Override
    public final int hashCode() {
        String str = this.orderId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // Locale.US keeps the formatting independent of the device locale; the output includes the
        // purchase token and the data's signature.
        return String.format(Locale.US, "%s purchased at %s(%s). Token: %s, Signature: %s", new Object[]{this.productId, this.purchaseTime, this.orderId, this.purchaseToken, this.purchaseData.signature});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.purchaseData, flags);
    }
}
