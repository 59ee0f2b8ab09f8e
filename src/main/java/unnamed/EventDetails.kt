package unnamed

/**
 * What a logged translator event is about: its language pair.
 */
class EventDetails(@JvmField val info: LanguagePairInfo)
