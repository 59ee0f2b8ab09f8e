package unnamed

/**
 * What a filtered view of a source (KeyClickAction kind 8) lets through of its values.
 */
interface ResultFilter
