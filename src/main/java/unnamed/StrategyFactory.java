/*
 * A single method, createStrategy, returns the LayoutStrategy a chips layout uses.
 */
package unnamed;

/**
 * Makes the strategy that places the items of a chips layout's rows.
 */
public interface StrategyFactory {
    LayoutStrategy createStrategy();
}
