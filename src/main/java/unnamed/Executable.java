/*
 * One-method work item with no arguments or result.
 */
package unnamed;

/**
 * A piece of work run once what it waits for is ready.
 */
public interface Executable {
    void execute();
}
