package app.scan

/** [payload] icin arama suruyor. */
internal data class Searching(val payload: String) : ScanResult
