/*
 * Extends ImageItem with a subtitle string, shown under the title.
 */
package unnamed;

/**
 * A row of the goal list: an ImageItem with a line below its title.
 */
public class GoalItem extends ImageItem {
    public String subtitle;
}
