/*
 * Walks a Parcel laid out as fields between start and end, where each field starts with a size int
 * and an id int. seekField reads headers forward from cursor until it finds a field. beginField
 * writes a placeholder header and, on its next call, fills in the size of the previous field.
 * newChild opens a nested walker at the current position, with a prefix two spaces deeper and the
 * same caches.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelBase {
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int cursor;
    public final String prefix;
    public final SparseIntArray fieldPositions;
    public int currentField;
    public int readFieldId;

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, CacheMap readCache, CacheMap writeCache, CacheMap classCache) {
        super(readCache, writeCache, classCache);
        this.fieldPositions = new SparseIntArray();
        this.currentField = -1;
        this.readFieldId = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.cursor = start;
        this.prefix = prefix;
    }

    @Override
    public final ParcelWriter newChild() {
        Parcel parcel = this.parcel;
        int position = parcel.dataPosition();
        int limit = this.cursor;
        // If the cursor is still at start, no field has been read, so the child may run to this
        // walker's end. Otherwise it stops at the cursor, the end of the last field read.
        if (limit == this.start) {
            limit = this.end;
        }
        return new ParcelWriter(parcel, position, limit, IdNames.joinInto(new StringBuilder(), this.prefix, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean seekField(int fieldId) {
        while (true) {
            int position = this.cursor;
            int limit = this.end;
            int current = this.readFieldId;
            if (position >= limit) {
                // Once the range is used up, the only possible match is the last header read.
                return current == fieldId;
            }
            if (current == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, so 10 orders before 9. The search stops once
            // the last id read orders after the one wanted.
            if (String.valueOf(current).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.cursor);
            int size = parcel.readInt();
            // The size counts the 8 header bytes, so the cursor lands on the next header. For
            // example, a header at 100 with size 20 moves the cursor to 120.
            this.readFieldId = parcel.readInt();
            this.cursor += size;
        }
    }

    @Override
    public final void beginField(int fieldId) {
        int previous = this.currentField;
        SparseIntArray positions = this.fieldPositions;
        Parcel parcel = this.parcel;
        if (previous >= 0) {
            // write the finished field's size into its header
            int headerPosition = positions.get(previous);
            int position = parcel.dataPosition();
            parcel.setDataPosition(headerPosition);
            parcel.writeInt(position - headerPosition);
            parcel.setDataPosition(position);
        }
        this.currentField = fieldId;
        // Zero is written as the size and is corrected when the next beginField call runs.
        positions.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(0), new CacheMap(0), new CacheMap(0));
    }
}
