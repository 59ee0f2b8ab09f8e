/*
 * Shared encoder whose static setup passes ErrorRecord, tag 2 and an ErrorTagValue(1) to
 * SqlFormatter.register; encode itself always throws what Errors.unsupported returns.
 */
package unnamed;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE;
    static {
        INSTANCE = new ErrorEncoder();
        Class<ErrorRecord> recordClass = ErrorRecord.class;
        ErrorTagValue encoder = new ErrorTagValue(1);
        SqlFormatter.register(SqlFormatter.annotate(recordClass, SqlFormatter.withTag(2, SqlFormatter.annotate(recordClass, encoder))));
    }

    @Override
    public final void encode(Object value, Object context)  {
        throw Errors.unsupported(value);
    }
}
