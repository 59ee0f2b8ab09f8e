package unnamed;

/**
 * Told when the emoji data has loaded (EmojiCompat's init callback); an edit text's EmojiState
 * keeps the one it registered with the ListenerRegistry.
 */
public interface InitCallback {
}
