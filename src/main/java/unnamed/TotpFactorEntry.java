/*
 * Identifies a one-time password app factor by the fixed id totp.
 */
package unnamed;

/**
 * A time-based one-time password app enrolled as second factor.
 */
public class TotpFactorEntry extends MultiFactorEntry {
    @Override
    public String getFactorId() {
        return "totp";
    }
}
