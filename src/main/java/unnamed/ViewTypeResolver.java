/*
 * Maps a gravity value to the Aligner that places a chips row's views.
 */
package unnamed;

/**
 * Gives the aligner of a gravity (a chips row's; ChipsLayoutManager's gravity modifiers).
 */
public interface ViewTypeResolver {
    Aligner resolve(int gravity);
}
