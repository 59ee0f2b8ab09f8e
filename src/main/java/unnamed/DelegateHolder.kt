/*
 * Single-accessor contract; callers get the worker through getDelegate.
 */
package unnamed

/**
 * Holds the delegate that does its work.
 */
interface DelegateHolder {
    fun getDelegate(): Delegate
}
