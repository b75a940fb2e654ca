package app.text

import androidx.compose.ui.text.input.OffsetMapping

/**
 * TextFormatter's offset mapping for the thousands separator: [toOut] maps each raw index to its
 * place in [out], [toRaw] back. [raw], [out] and [kind] are what the formatter hands over.
 */
class IndexOffsetMapping(
    private val toOut: IntArray,
    private val raw: String,
    private val toRaw: IntArray,
    private val out: CharSequence,
    private val kind: Int,
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int = toOut[offset.coerceIn(0, raw.length)]
    override fun transformedToOriginal(offset: Int): Int = toRaw[offset.coerceIn(0, out.length)]
}
