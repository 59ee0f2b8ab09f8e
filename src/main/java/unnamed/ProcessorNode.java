/*
 * Base class carrying a mutable int state for a processing step.
 */
package unnamed;

/**
 * A camera processing step and its state (0 new, 1 running, 2 released).
 */
public class ProcessorNode {
    public int state;
}
