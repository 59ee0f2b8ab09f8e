/*
 * Receives media-controller callbacks over Binder: onTransact reads each call's arguments from the
 * incoming parcel by transaction code and then at most logs. callbackRef is final and is built
 * around null, so every check on it takes the empty path. As a result, codes 1, 9, 11, 12 and 13
 * reach the final return true, while codes 2 and 4 to 8 log and return false.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements ControllerCallback {
    /**
     * A weak reference does not keep its target alive; this one is created holding null and is
     * never reassigned.
     */
    public final WeakReference callbackRef;

    public MediaControllerCallbackStub() {
        // Registers this object under the descriptor, so a lookup of that interface in the same
        // process gets this object itself.
        attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        callbackRef = new WeakReference<>(null);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) {
        if (callbackRef.get() == null) {
            return;
        }
        Logs.log();
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes 1 through 16777215 must carry the matching interface token; enforceInterface
        // throws SecurityException when it does not.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        }
        // This code is answered before the switch by writing the descriptor into the reply and
        // returning true.
        if (i == 1598968902) {
            parcel2.writeString("android.support.v4.media.session.IMediaControllerCallback");
            return true;
        }
        // Each case must read its arguments in the order the sender wrote them. Codes outside 1 to
        // 13 fall through to Binder's default handling.
        switch (i) {
            case 1:
                parcel.readString();
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                if (callbackRef.get() == null) {
                    break;
                }
                Logs.log();
                return false;
            case 2:
                Diagnostics.log();
                return false;
            case 3:
                // onPlaybackStateChanged returns at once while the reference is empty, and this
                // code still returns true.
                onPlaybackStateChanged((PlaybackStateCompat) ParcelUtils.readParcelable(parcel, PlaybackStateCompat.CREATOR));
                return true;
            case 4:
                MediaMetadataCompat mediaMetadataCompat = (MediaMetadataCompat) ParcelUtils.readParcelable(parcel, MediaMetadataCompat.CREATOR);
                Diagnostics.log();
                return false;
            case 5:
                parcel.createTypedArrayList(MediaSessionCompat$QueueItem.CREATOR);
                Diagnostics.log();
                return false;
            case 6:
                CharSequence charSequence = (CharSequence) ParcelUtils.readParcelable(parcel, TextUtils.CHAR_SEQUENCE_CREATOR);
                Diagnostics.log();
                return false;
            case 7:
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Diagnostics.log();
                return false;
            case 8:
                ParcelableVolumeInfo parcelableVolumeInfo = (ParcelableVolumeInfo) ParcelUtils.readParcelable(parcel, ParcelableVolumeInfo.CREATOR);
                Diagnostics.log();
                return false;
            case 9:
                parcel.readInt();
                if (callbackRef.get() == null) {
                    break;
                }
                Logs.log();
                return false;
            case 10:
                parcel.readInt();
                return true;
            case 11:
                parcel.readInt();
                if (callbackRef.get() == null) {
                    break;
                }
                Logs.log();
                return false;
            case 12:
                parcel.readInt();
                if (callbackRef.get() == null) {
                    break;
                }
                Logs.log();
                return false;
            case 13:
                if (callbackRef.get() == null) {
                    break;
                }
                Logs.log();
                return false;
            default:
                return super.onTransact(i, parcel, parcel2, i2);
        }
        return true;
    }
}
