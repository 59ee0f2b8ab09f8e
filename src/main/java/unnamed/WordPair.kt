package unnamed

/**
 * A pair of the matching game: a word (left column) and its translation (right column); the
 * options of both columns carry its id as their tag.
 */
class WordPair(val id: Int, val leftText: String, val rightText: String)
