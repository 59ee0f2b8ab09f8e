/*
 * Reads JSON tokens as BigDecimal values, returning null for a null token, and writes a BigDecimal
 * back through the output writer.
 */
package unnamed;

import java.math.BigDecimal;

public class BigDecimalTypeAdapter extends ValueAdapter {
    @Override
    public final Object read(JsonInput reader) {
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        // Any non-null token is read as text and handed to NumberParsing; text that fails to parse
        // is reported with that text and the reader's path.
        String text = reader.nextString();
        try {
            return NumberParsing.parseBigDecimal(text);
        } catch (NumberFormatException e) {
            StringBuilder sb = new StringBuilder("Failed parsing '");
            sb.append(text);
            sb.append("' as BigDecimal; at path ");
            sb.append(reader.locationPath());
            throw new JsonFormatError(sb.toString(), e, (byte) 9);
        }
    }

    @Override
    public final void write(JsonOutput writer, Object obj) {
        writer.value((BigDecimal) obj);
    }
}
