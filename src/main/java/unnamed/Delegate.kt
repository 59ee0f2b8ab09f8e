package unnamed

/**
 * What a DelegateHolder hands its work to.
 */
interface Delegate
