package unnamed;

/**
 * The current user's settings that the game screens read: transliterationMode 1 shows a word's
 * Latin letters beside it ("tr"), layoutStyle 1 the flat look of the boards ("la").
 */
public final class UserSettings {
    public final int transliterationMode;
    public final int layoutStyle;

    public UserSettings(int transliterationMode, int layoutStyle) {
        this.transliterationMode = transliterationMode;
        this.layoutStyle = layoutStyle;
    }
}
