/*
 * A single public flag that starts false; nothing here clears it again.
 */
package unnamed;

/**
 * Set by EndianOutputStream (mode 1) when a write, flush or close of its file failed.
 */
public final class WriteStatus {
    public boolean failed;
}
