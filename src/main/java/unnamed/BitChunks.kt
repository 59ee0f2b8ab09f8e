/*
 * For example, size 10 gives count 11 (binary 1011), length 3 and bits 3 (binary 011), since the
 * top bit is masked off.
 */
package unnamed

/**
 * How `size` keys split into full subtrees: the binary digits of size + 1 below its top bit
 * (`bits`), `length` of them.
 */
class BitChunks(size: Int) {
    @JvmField
    val length: Int
    @JvmField
    val bits: Long

    init {
        val count = size + 1
        length = Math.floor(Math.log(count.toDouble()) / Math.log(2.0)).toInt()
        bits = count.toLong() and ((1L shl length) - 1)
    }
}
