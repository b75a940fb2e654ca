/*
 * Hands an already rendered PDF byte array to the Android print framework. onLayout reports a
 * single document whose layout has changed, and onWrite copies the whole array to the destination
 * descriptor.
 */
package app.labels

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import java.io.FileOutputStream

class PdfPrintAdapter(private val pdfData: ByteArray) : PrintDocumentAdapter() {
    override fun onLayout(
        oldAttributes: PrintAttributes?,
        new: PrintAttributes,
        cancel: CancellationSignal,
        cb: PrintDocumentAdapter.LayoutResultCallback,
        extras: Bundle?,
    ) {
        // A cancel that arrives before layout is reported as cancellation, and the method returns
        // without finishing.
        if (cancel.isCanceled) {
            cb.onLayoutCancelled()
            return
        }
        cb.onLayoutFinished(
            PrintDocumentInfo.Builder("Varda etiketleri.pdf").setContentType(0).build(),
            true,
        )
    }

    override fun onWrite(
        pages: Array<out PageRange>,
        dest: ParcelFileDescriptor,
        cancel: CancellationSignal,
        cb: PrintDocumentAdapter.WriteResultCallback,
    ) {
        try {
            FileOutputStream(dest.fileDescriptor).use { stream ->
                stream.write(this.pdfData)
            }
            // The full byte array is written whatever page ranges were requested, so all pages are
            // reported as written.
            cb.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
        } catch (e: Exception) {
            cb.onWriteFailed(e.message)
        }
    }
}
