package host

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintJobInfo
import android.print.PrintManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/**
 * Stand-in: Android's print service. Robolectric has none (PrintManager.print does nothing without it). Here a print
 * lays the document out and writes it to a file, as the system's print dialog does before it prints, and keeps it as a
 * job: the host's `prints` step lists the jobs and tests read them. Registered in robolectric.properties.
 */
@Implements(PrintManager::class)
class ShadowPrintManager {
    @RealObject lateinit var manager: PrintManager

    class Job(val name: String, val file: File) {
        val pages get() = Regex("/Type /Page ").findAll(file.readText(Charsets.ISO_8859_1)).count()
        override fun toString() = "$name: ${file.absolutePath} ($pages sayfa)"
    }

    @Implementation
    fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob {
        val file = File.createTempFile("print", ".pdf")
        val a4 = attributes ?: PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build()
        adapter.onStart()
        adapter.onLayout(null, a4, CancellationSignal(), object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(info: PrintDocumentInfo, changed: Boolean) {}
        }, Bundle())
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_TRUNCATE).use { out ->
            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), out, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>) { jobs += Job(name, file) }
            })
        }
        adapter.onFinish()
        // The app's Kotlin checks the job that the framework promises (@NonNull), as a device gives it.
        return ReflectionHelpers.callConstructor(PrintJob::class.java, ClassParameter.from(PrintJobInfo::class.java, PrintJobInfo()),
            ClassParameter.from(PrintManager::class.java, manager))
    }

    companion object {
        /** The jobs printed since the start. */
        val jobs = ArrayList<Job>()
    }
}
