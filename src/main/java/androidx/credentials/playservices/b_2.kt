package androidx.credentials.playservices

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import app.scan.ImeiExtractor
import app.scan.ScanMode
import app.scan.ScannedCode
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/**
 * The camera scanner's frame analyzer, which app/scan/CameraBindingTask.kt binds to the image analysis. Each frame
 * goes to the barcode scanner; the callback in [onCode] gets the first code read (in IMEI mode the first valid IMEI of
 * the codes, else of the frame's text), on the main thread. [onUnavailable]'s callback runs when the text can't be
 * read. The frame is closed when done with, so the camera sends the next.
 */
class b_2(
    private val scanner: BarcodeScanner,
    private val mode: ScanMode,
    private val onCode: MutableState<Any?>,
    private val onUnavailable: MutableState<Any?>,
) : (ImageProxy) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun found(code: ScannedCode) = (onCode.value as (ScannedCode) -> Any?)(code)

    override fun invoke(frame: ImageProxy) {
        val image = InputImage.fromBitmap(frame.toBitmap(), 0)
        scanner.process(image).addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            val codes = if (task.isSuccessful) task.result.filter { !it.rawValue.isNullOrEmpty() } else emptyList()
            val imei = codes.firstNotNullOfOrNull { ImeiExtractor.firstValidImei(it.rawValue!!) }
            when {
                mode != ScanMode.IMEI -> codes.firstOrNull()?.let { found(ScannedCode(it.rawValue!!, symbology(it.format))) }
                imei != null -> found(ScannedCode(imei, "imei"))
                else -> {
                    // An IMEI printed as text: the frame stays open until its text is read.
                    val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                    recognizer.process(image)
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD) { text ->
                            val read = if (text.isSuccessful) ImeiExtractor.firstValidImei(text.result.toString()) else null
                            if (read != null) found(ScannedCode(read, "imei"))
                            if (!text.isSuccessful) (onUnavailable.value as () -> Any?)()
                            recognizer.close()
                            frame.close()
                        }
                    return@addOnCompleteListener
                }
            }
            frame.close()
        }
    }

    private fun symbology(format: Int) = when (format) {
        Barcode.FORMAT_QR_CODE -> "qr"
        Barcode.FORMAT_CODE_128 -> "code128"
        Barcode.FORMAT_EAN_13 -> "ean13"
        Barcode.FORMAT_EAN_8 -> "ean8"
        Barcode.FORMAT_UPC_A -> "upca"
        else -> "barcode"
    }
}
