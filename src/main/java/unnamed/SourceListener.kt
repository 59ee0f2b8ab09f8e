/*
 * onChanged overwrites holder.value with every value, null included; kind is not read here.
 */
package unnamed

/**
 * Hears a source's values for its holder; kind 19: the holder keeps the last one.
 */
class SourceListener(val holder: SourceHolder, val kind: Byte) {
    fun onChanged(value: Any?) {
        holder.value = value
    }
}
