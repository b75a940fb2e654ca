package app.scan

/** A scanned code; [symbology] is the barcode symbology when it is known. */
data class ScannedCode(val payload: String, val symbology: String?) {
    val value: String get() = payload
    /** The names the scan result list reads (ScannedCodeClick): the payload and its symbology. */
    val code: String get() = payload
    val kind: String? get() = symbology
}
