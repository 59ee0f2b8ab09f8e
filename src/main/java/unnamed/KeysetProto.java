/*
 * A keyset message read from protobuf wire bytes. parseFrom walks the fields until the reader
 * reports field 0: field 1 is the primary id, each field-2 record is parsed as a key, and any
 * other field is skipped. Keys are kept in wire order with duplicates included. The static addKey
 * and setPrimaryKeyId change the given instance in place.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A keyset: the primary key's id (field 1) and the keys (field 2).
 */
public final class KeysetProto extends GeneratedMessage2 {
    private static final KeysetProto DEFAULT_INSTANCE = new KeysetProto();
    private int primaryKeyId;
    private ArrayList<KeyProto> keys = new ArrayList<>();

    public static ObserverBase newBuilder() {
        return new WrapperObserver(DEFAULT_INSTANCE);
    }

    public static KeysetProto parseFrom(byte[] bytes, ProtoExtensions registry) throws ProtoParseException {
        KeysetProto keyset = new KeysetProto();
        WireReader reader = new WireReader(bytes);
        for (int field = reader.next(); field != 0; field = reader.next()) {
            if (field == 1) {
                // The varint is cast to int, which keeps its low 32 bits. If field 1 repeats, the
                // last value wins.
                keyset.primaryKeyId = (int) reader.readVarint();
            } else if (field == 2) {
                keyset.keys.add(KeyProto.parseFrom(reader.readBytes()));
            } else {
                reader.skip();
            }
        }
        return keyset;
    }

    public static void addKey(KeysetProto keyset, KeyProto key) {
        keyset.keys.add(key);
    }

    public static void setPrimaryKeyId(KeysetProto keyset, int primaryKeyId) {
        keyset.primaryKeyId = primaryKeyId;
    }

    @Override
    public GeneratedMessage2 copy() {
        KeysetProto copy = (KeysetProto) super.copy();
        // The copy gets its own key list, so addKey on the copy leaves the original's list alone.
        // The KeyProto objects themselves are shared between the two.
        copy.keys = new ArrayList<>(keys);
        return copy;
    }

    public int getPrimaryKeyId() {
        return primaryKeyId;
    }

    public int getKeyCount() {
        return keys.size();
    }

    public List<KeyProto> getKeyList() {
        // A read-only view, not a snapshot: keys added later through addKey show up in it.
        return Collections.unmodifiableList(keys);
    }
}
