/*
 * Carries a purchase's details and signature across a Parcel. CREATOR reads the fields in exactly
 * the order writeToParcel writes them: product, order, token, time, then signature. A missing
 * purchase time is written as -1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A purchase as the store gave it: its details and the store's signature of them (PurchaseInfo).
 */
public final class PurchaseData implements Parcelable {
    public static final Creator<PurchaseData> CREATOR = new Creator<PurchaseData>() {
        @Override
        public PurchaseData createFromParcel(Parcel parcel) {
            // Reading must follow the write order below, or the fields come back mixed up.
            String productId = parcel.readString();
            String orderId = parcel.readString();
            String purchaseToken = parcel.readString();
            long time = parcel.readLong();
            // -1 stands for a purchase without a time.
            Date purchaseTime = time == -1 ? null : new Date(time);
            return new PurchaseData(new PurchaseDetails(productId, orderId, purchaseToken, purchaseTime), parcel.readString());
        }

        @Override
        public PurchaseData[] newArray(int size) {
            return new PurchaseData[size];
        }
    };

    public final PurchaseDetails details;
    public final String signature;

    public PurchaseData(PurchaseDetails details, String signature) {
        this.details = details;
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(details.productId);
        parcel.writeString(details.orderId);
        parcel.writeString(details.purchaseToken);
        // A null time is written as -1, so a real time of -1 ms would come back as null.
        parcel.writeLong(details.purchaseTime == null ? -1 : details.purchaseTime.getTime());
        parcel.writeString(signature);
    }
}
