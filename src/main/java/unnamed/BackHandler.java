/*
 * Lets a screen take the back key before its host does.
 */
package unnamed;

/**
 * Told of the back key first; true when it took it (the screen stays), false to let the host go
 * back.
 */
public interface BackHandler {
    boolean onBackPressed();
}
