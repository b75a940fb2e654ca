package app.scan

/** Okunan metinden cikan IMEI ([ImeiExtractor.firstValidImei]). */
internal data class NewImei(val imei: String) : ScanResult
