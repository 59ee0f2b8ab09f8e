/*
 * Holds only the level the handler was registered at, fixed at construction.
 */
package unnamed;

/**
 * A handler registered for a type, at its level.
 */
public final class TypeHandler {
    public final int level;

    public TypeHandler(int level) {
        this.level = level;
    }
}
