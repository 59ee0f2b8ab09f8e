/*
 * Declares a callback type that adds no members of its own to BaseCallback.
 */
package unnamed;

public interface LayoutCallback extends BaseCallback {}
