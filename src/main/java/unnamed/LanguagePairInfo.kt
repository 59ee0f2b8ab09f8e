/*
 * Only the format version is fixed at construction; source and target start null and are set
 * afterwards.
 */
package unnamed

/**
 * The languages of a logged translator event. `kind` is the event record's format version.
 */
class LanguagePairInfo(@JvmField val kind: Byte) {
    @JvmField
    var source: String? = null
    @JvmField
    var target: String? = null
}
