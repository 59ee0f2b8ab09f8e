/*
 * Reads and writes Byte values as integer tokens, and maps null to a null token in both
 * directions.
 */
package unnamed;

public class ByteTypeAdapter extends TypeAdapterBase {
    @Override
    public final Object read(TokenReader in) {
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        int value;
        try {
            value = in.nextInt();
        } catch (NumberFormatException e) {
            throw new DataSyntaxException(e, (byte) 9);
        }
        // Accepts -128 through 255, so unsigned values wrap: 200 is returned as the byte -56,
        // while 256 or -129 throws an error that includes the reader's path.
        if (value > 255 || value < -128) {
            throw new DataSyntaxException(AnalyticsLogger.buildMessage(value, "Lossy conversion from ", " to byte; at path ").append(in.getPath()).toString(), (byte) 9);
        }
        return Byte.valueOf((byte) value);
    }

    @Override
    public final void write(TokenWriter out, Object obj) {
        Number number = (Number) obj;
        if (number == null) {
            out.nullValue();
        } else {
            out.value(number.byteValue());
        }
    }
}
