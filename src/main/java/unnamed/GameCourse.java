/*
 * Mutable holder for the single course field that the choose-game list reads.
 */
package unnamed;

/**
 * The course state the choose-game list needs: firstGameStatus 1 once the course's first game is
 * finished (from then on, games not played yet show locked in the locked-games mode 8).
 */
public class GameCourse {
    public int firstGameStatus;
}
