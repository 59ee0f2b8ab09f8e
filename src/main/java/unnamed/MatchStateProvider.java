/*
 * Single query that returns an int state for a result position.
 */
package unnamed;

/**
 * Tells how the result at a position matches what is typed.
 */
public interface MatchStateProvider {
    int getMatchState(int position);
}
