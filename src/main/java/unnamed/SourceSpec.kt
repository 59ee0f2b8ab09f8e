package unnamed

/**
 * Where a merged handler of kind 2 takes its values from; the handler starts with no value taken
 * (its slot holds the empty marker).
 */
interface SourceSpec
