package app.labels

import accessories.dialogs.IntervalIcon
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.print.PrintManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.account.ui.checkAdminState
import app.branches.ui.PoolRangeDialog
import app.functions.Callback
import app.ui.AppDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import java.io.ByteArrayOutputStream
import java.io.File

// The label print sheet ("Boş etiket yazdır" in the shop menu) around the first commit's compiled body LabelPrintScreen,
// and the pieces that body names and no file declares.

/** The print sheet: LabelPrintScreen's body with its states; the general pool's labels for an app admin (is_app_admin). */
@Composable
fun LabelPrintSheet(session: ShopViewModel, onClose: () -> Unit) {
    val shop = session.stateFlow.collectAsState().value.shop ?: return
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val admin = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { checkAdminState(admin) }
    val pool = remember { mutableStateOf(false) }
    val pdf = remember { mutableStateOf<ByteArray?>(null) }
    val sheets = remember { mutableIntStateOf(1) }
    val rangeOpen = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    val printed = remember { mutableIntStateOf(0) }
    AppDialog("QR Etiketleri", onClose) {
        LabelPrintScreen(admin.value, scope, shop, session, context, pool, pdf, sheets, 5, rangeOpen, error, busy, printed)
            .invoke(B0.s_2.wrap(currentComposer), 0)
    }
    if (rangeOpen.value) PoolRangeDialog { rangeOpen.value = false }
}

/** The body's first card (ReasonCodes in the compiled form): the label kind and the sheet count, [PoolLabelContent]. */
class ReasonCodes(
    private val showGeneralOption: Boolean,
    private val shop: Shop,
    private val isPoolMode: MutableState<Boolean>,
    private val pdfBytes: MutableState<ByteArray?>,
    private val labelCount: MutableIntState,
    private val maxLabels: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        (@Composable { PoolLabelContent(showGeneralOption, shop, isPoolMode, pdfBytes, labelCount, maxLabels) } as (Composer, Int) -> Unit)(composer, 0)
}

/** The create button's content as the body hands it on: [LabelButtonContent]. */
class LabelButtonContent(private val generating: MutableState<Boolean>, private val labelCount: MutableIntState) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) =
        J0.plain<(RowScope, Composer, Int) -> Unit>(@Composable { row: RowScope -> row.LabelButtonContent(generating, labelCount) })(scope, composer, 0)
}

/** The general labels' range card (the merged ProductScreenContent's variant 23): "Aralıkla bas" opens the range dialog. */
class PoolRangeRow(private val open: MutableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = (@Composable {
        Row(
            Modifier.fillMaxWidth().clickable { open.value = true }.padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(IntervalIcon.vector(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(12.dp))
            Text("Aralıkla bas", Modifier.weight(1f))
            Text("›", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    } as (Composer, Int) -> Unit)(composer, 0)
}

/** The file's buttons: mode 0 sends the PDF to Android's print service, mode 1 shares it. */
class LabelFileAction(private val context: Context, private val pdf: ByteArray, private val mode: Int) : Callback {
    override fun invoke(): Any {
        if (mode == 0) {
            (context.getSystemService(Context.PRINT_SERVICE) as PrintManager).print("Varda etiketleri", PdfPrintAdapter(pdf), null)
        } else {
            val file = File(File(context.cacheDir, "share").apply { mkdirs() }, "Varda etiketleri.pdf").apply { writeBytes(pdf) }
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.files", file)
            context.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION),
                    file.name,
                ),
            )
        }
        return Unit
    }
}

/** The file buttons' contents. */
object LabelActionContents {
    @JvmField
    val primaryButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Print, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Yazıcıya gönder")
    }

    @JvmField
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Outlined.Share, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("PDF olarak paylaş")
    }
}

/** A label to print: its code (the QR code's text) and, on a shop's own label, the shop's name; [kind] is the job's (14 a shop's or the pool's sheet, 30 a pool range). */
class LabelEntry(val kind: Int, val code: String, val shopName: String?)

/** Labels to draw for printing, and what is told the number drawn once they are ([onPrinted], the range job's count). */
class PrintJob(val entries: List<LabelEntry>, private val onPrinted: ((Any?) -> Any?)?) {
    /**
     * The labels as an A4 PDF, 40 a sheet (4 × 10 of 52.5 × 29.7 mm, the "Kâğıt" row's paper): each a QR code of its code
     * (ZXing), the code beside it and, on a shop's own labels, the shop's name.
     */
    fun render(): ByteArray {
        val mm = 72f / 25.4f
        val width = 52.5f * mm
        val height = 29.7f * mm
        val dark = Paint().apply { color = Color.BLACK }
        val bold = Paint().apply { color = Color.BLACK; textSize = 8f; typeface = Typeface.DEFAULT_BOLD }
        val plain = Paint().apply { color = Color.DKGRAY; textSize = 6.5f }
        val doc = PdfDocument()
        entries.chunked(40).forEachIndexed { index, sheet ->
            val page = doc.startPage(PdfDocument.PageInfo.Builder(595, 842, index + 1).create())
            sheet.forEachIndexed { n, entry ->
                val left = n % 4 * width + 3 * mm
                val top = n / 4 * height + 3 * mm
                val qr = QRCodeWriter().encode(entry.code, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 0))
                val side = height - 6 * mm
                val cell = side / qr.width
                // One rectangle a run of dark modules in a row.
                for (y in 0 until qr.height) {
                    var x = 0
                    while (x < qr.width) {
                        if (!qr[x, y]) { x++; continue }
                        val start = x
                        while (x < qr.width && qr[x, y]) x++
                        page.canvas.drawRect(left + start * cell, top + y * cell, left + x * cell, top + (y + 1) * cell, dark)
                    }
                }
                // The code in the first commit's fixed glyph widths, the two-card mark above it (app/labels/Glyphs.java).
                val textLeft = left + side + 2 * mm
                val mark = Glyphs.createPaint(Color.BLACK)
                page.canvas.drawPath(Glyphs.buildPath(textLeft - 11.75f, top + side / 2 - 16f, Glyphs.primaryPoints), mark)
                page.canvas.drawPath(Glyphs.buildPath(textLeft - 11.75f, top + side / 2 - 16f, Glyphs.secondaryPoints), mark)
                Glyphs.drawText(page.canvas, entry.code, bold.textSize, Color.BLACK, textLeft, top + side / 2)
                entry.shopName?.let { page.canvas.drawText(it, left + side + 2 * mm, top + side / 2 + 10, plain) }
            }
            doc.finishPage(page)
        }
        onPrinted?.invoke(entries.size)
        return ByteArrayOutputStream().also { doc.writeTo(it); doc.close() }.toByteArray()
    }

    companion object {
        @JvmStatic fun of(entries: List<*>, onPrinted: ((Any?) -> Any?)?) = PrintJob(entries.map { it as LabelEntry }, onPrinted)
    }
}

/** A shop's labels ([pool]: the general pool's, without the shop's name) as the PDF ([ShopLabelNamesCollector]'s job). */
suspend fun renderLabelPdf(codes: List<String>, shop: Shop?, pool: Boolean): ByteArray = coroutineScope {
    @Suppress("UNCHECKED_CAST")
    (ShopLabelNamesCollector(codes, shop, mutableStateOf(pool), null) as suspend CoroutineScope.() -> PrintJob)(this).render()
}
