/*
 * Plain data holder for one cell of the games list; padding cells are built with their size and
 * nothing else.
 */
package unnamed;

/**
 * A cell of the games list: the game, its title, its progress percent and power level, its size
 * (gameType and level both hold the cell size) and status (1 available, 2 locked, 0 an empty
 * cell that pads a row).
 */
public class GameCell {
    public int id;
    public String title;
    public int percent;
    public int powerLevel;
    public int gameType;
    public int level;
    public int status;

    public GameCell() {
    }

    /**
     * An empty cell of the given size.
     */
    public GameCell(int cellSize) {
        // Both size fields get the same value, so code reading either one sees the cell size, and
        // status stays 0, which marks the cell as empty.
        gameType = cellSize;
        level = cellSize;
    }
}
