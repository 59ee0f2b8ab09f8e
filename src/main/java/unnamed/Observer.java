/*
 * Merges EventObserver and CallbackHandle into one type without adding members.
 */
package unnamed;

public interface Observer extends EventObserver, CallbackHandle {}
