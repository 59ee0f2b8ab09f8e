/*
 * Passes an image record's base address, size, name and uuid to an object encoder context under
 * four fixed field keys, with the uuid sent as UTF-8 bytes or as null when it is absent.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements Encoder {
    public static final BinaryImageEncoder INSTANCE = new BinaryImageEncoder();
    public static final FieldName baseAddressKey = FieldName.of("baseAddress");
    public static final FieldName sizeKey = FieldName.of("size");
    public static final FieldName nameKey = FieldName.of("name");
    public static final FieldName uuidKey = FieldName.of("uuid");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so any other pair of types throws
        // ClassCastException before anything reaches the context.
        ImageRecord image = (ImageRecord)obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)obj2;
        long baseAddress = ((ImageInfo)image).baseAddress;
        objectEncoderContext.g(baseAddressKey, baseAddress);
        ImageInfo imageInfo = (ImageInfo)image;
        long size = imageInfo.size;
        objectEncoderContext.g(sizeKey, size);
        objectEncoderContext.a(nameKey, imageInfo.name);
        String uuid = imageInfo.uuid;
        // A null uuid stays null instead of being encoded, so the context receives null for that
        // key.
        objectEncoderContext.a(uuidKey, (Object)(uuid != null ? uuid.getBytes(CharsetConstants.UTF_8) : null));
    }
}
