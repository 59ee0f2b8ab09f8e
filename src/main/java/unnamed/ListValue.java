/*
 * Implementers expose their frames and report whether the value stays constant across them.
 */
package unnamed;

import java.util.List;

/**
 * A value animated over a list of frames.
 */
public interface ListValue {
    List getList();

    /**
     * True when the value never changes: no frames, or one constant frame.
     */
    boolean isListEmptyOrSingleCheck();
}
