/*
 * Reads a JSON token as a BigInteger, consuming a null token as null, and writes a BigInteger back
 * to the sink.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerTypeAdapter extends ValueTypeAdapter {

    @Override
    public final Object read(JsonInput reader) {
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        String text = reader.nextString();
        // Both the validation and the constructor can throw NumberFormatException, which becomes a
        // JsonFormatError carrying the reader's path.
        try {
            NumberChecks.validate(text);
            return new BigInteger(text);
        } catch (NumberFormatException e) {
            StringBuilder message = AnalyticsLogger.builderOf("Failed parsing '", text, "' as BigInteger; at path ");
            message.append(reader.getPath());
            throw new JsonFormatError(message.toString(), e, (byte) 9);
        }
    }

    @Override
    public final void write(JsonSink writer, Object obj) {
        writer.value((BigInteger) obj);
    }
}
