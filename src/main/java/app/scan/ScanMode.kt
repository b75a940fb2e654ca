package app.scan

/** What the camera frame is set up to read: a QR label / barcode, an IMEI printed on a box or screen, or any code (a product's barcode). */
enum class ScanMode { QR, IMEI, ALL }
