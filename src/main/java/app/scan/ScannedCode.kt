package app.scan

/** A scanned code; [symbology] is the barcode symbology when it is known. */
data class ScannedCode(val payload: String, val symbology: String?) {
    val value: String get() = payload
}
