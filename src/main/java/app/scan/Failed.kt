package app.scan

/** Okuma basarisiz; [message] hatayi anlatir. */
internal data class Failed(val message: String) : ScanResult
