/*
 * Stand-in for Play services' parcel helpers (zzc), which no registry serves: marker is the int a
 * parcel carries before a parcelable that is present.
 */
package unnamed;

public final class ParcelCodec {
    public static final int marker = 1;
}
