package app.scan

/** Okunan etiket.
 *  [known]: sistem bu etiketi taniyor mu. */
internal data class FreeTag(val code: ScannedCode, val known: Boolean) : ScanResult
