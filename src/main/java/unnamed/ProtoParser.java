/*
 * Reads the whole stream into memory, then walks its fields with WireReader. It keeps only the
 * field matching ConstantsHolder.MARKER and skips every other field.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An encrypted keyset as stored: the encrypted keyset bytes (field 2).
 */
public final class ProtoParser {
    /**
     * Stays EMPTY when the bytes hold no matching field.
     */
    private KeyMaterial encryptedKeyset = KeyMaterial.EMPTY;

    public static ProtoParser parseFrom(InputStream in, ProtoExtensions registry) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads until end of stream in 4096-byte chunks; the stream is left open.
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        ProtoParser parsed = new ProtoParser();
        WireReader reader = new WireReader(out.toByteArray());
        // A field of 0 ends the walk.
        for (int field = reader.next(); field != 0; field = reader.next()) {
            if (field == ConstantsHolder.MARKER) {
                // When the field repeats, the last value wins.
                parsed.encryptedKeyset = new KeyMaterial(reader.readBytes());
            } else {
                // Unknown fields are skipped, so their bytes do not throw the reader off.
                reader.skip();
            }
        }
        return parsed;
    }

    public KeyMaterial getEncryptedKeyset() {
        return encryptedKeyset;
    }
}
