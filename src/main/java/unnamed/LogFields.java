/*
 * A single mutable flag. toBuilder copies it into a new LogFields, so the builder's changes never
 * reach this one.
 */
package unnamed;

/**
 * The fields of a billing log record; flag is its one switch.
 */
public final class LogFields {
    public boolean flag;

    public static void setFlag(LogFields fields, boolean flag) {
        fields.flag = flag;
    }

    /**
     * A builder over a copy, so these fields stay as they are.
     */
    public LogFieldsBuilder toBuilder() {
        LogFields copy = new LogFields();
        copy.flag = flag;
        return new LogFieldsBuilder(copy);
    }
}
