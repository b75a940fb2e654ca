package scanner

/** The kind of code a scanner reads. */
enum class ScanFormat { QR }
