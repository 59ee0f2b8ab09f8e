package unnamed

/**
 * What loads a list for a merged handler of kind 14; the handler is told the items (or the
 * failure) and has them shown in a dialog on the UI thread.
 */
interface ListLoader
