/*
 * Shared default entry pairing the STRING and INT64 field kinds with the value 0L.
 */
package unnamed;

public abstract class FieldConstants {
    public static final HashMap4 DEFAULT_ENTRY = new HashMap4(FieldKind.STRING, FieldKind.INT64, 0L);
}
