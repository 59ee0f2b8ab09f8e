/*
 * A MessageBuilder over a LogFields, with no setters of its own.
 */
package unnamed;

/**
 * Builds LogFields.
 */
public final class LogFieldsBuilder extends MessageBuilder {
    public LogFieldsBuilder(LogFields fields) {
        super(fields);
    }
}
