/*
 * Gives the fixed factor id "phone", which marks what kind of second factor this entry is.
 */
package unnamed;

/**
 * A phone number enrolled as second factor.
 */
public class PhoneFactorEntry extends MultiFactorEntry {
    @Override
    public String getFactorId() {
        return "phone";
    }
}
