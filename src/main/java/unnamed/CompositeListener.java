/*
 * Combines the Lifecycle and Observer2 contracts into one interface type, adding no members.
 */
package unnamed;

public interface CompositeListener extends Lifecycle, Observer2 { }
