// Name: w4.a_2 is ML Kit's BarcodeScanner (the ZXing-backed stand-in) under a short name.
package w4

typealias a_2 = com.google.mlkit.vision.barcode.BarcodeScanner
