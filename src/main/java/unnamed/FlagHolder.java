/*
 * A single operation that asks the implementer to clear the flag it keeps for its owner.
 */
package unnamed;

/**
 * Asked to clear the flag it keeps for its owner.
 */
public interface FlagHolder {
    void clearFlag();
}
