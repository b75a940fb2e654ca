package app.mapflow

/** Bit pattern with the high bit of every metadata byte set. */
private const val HIGH_BITS = -0x7f7f7f7f7f7f7f80L

/**
 * Builds the sequence body that yields every element stored in the slot table of [source],
 * walking the metadata words group by group and skipping empty or deleted slots.
 */
fun MapKeyFlow(
    source: PrefScope,
): suspend SequenceScope<Any?>.() -> Unit = {
    val set = source.parent
    val elements = set.elements
    val metadata = set.metadata
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        // Each metadata word holds one byte per slot, 8 slots per word.
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Groups whose slots are all empty or deleted are skipped.
            if ((slot.inv() shl 7 and slot and HIGH_BITS) != HIGH_BITS) {
                // The last metadata word is scanned for 7 slots only.
                val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until bitCount) {
                    // A slot is full when the high bit of its byte is clear.
                    if ((slot and 0xFFL) < 0x80L) {
                        // Slot j of word i is element i * 8 + j; e.g. word 2, byte 3 reads element
                        // 19.
                        yield(elements[(i shl 3) + j])
                    }
                    // Brings the next slot's byte into the low 8 bits.
                    slot = slot shr 8
                }
                if (bitCount != 8) break
            }
        }
    }
}
