package app.scan

/** What the camera frame is set up to read: a QR label / barcode, or an IMEI printed on a box or screen. */
enum class ScanMode { QR, IMEI }
