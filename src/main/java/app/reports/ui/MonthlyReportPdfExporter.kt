/*
 * Draws a one-page monthly accounting report onto a platform PdfDocument and writes it to a file
 * in the app cache. export lays the page out from top to bottom using a running y coordinate. The
 * order is a header with shop details and the period, then four summary cards, then two columns of
 * sections, then footer notes anchored to the bottom margin. Each column tracks its own y,
 * advanced by what ReportPdfHelpers.drawSection returns. All drawing goes through a single page
 * canvas between startPage and finishPage, and the document is closed after writing.
 */
package app.reports.ui

import app.shop.FormatUtils
import app.ui.MonthFormatter
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import java.io.File
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.MonthlyReport
import pro.elde.app.features.reports.ReportPdfHelpers

/**
 * Renders the monthly accounting report onto a single A4 page with the platform [PdfDocument]
 * and returns the file written to the cache's "share" folder.
 */
class MonthlyReportPdfExporter(
    private val report: MonthlyReport,
    private val shop: Shop,
    private val month: YearMonth,
    private val includeBranches: Boolean,
    private val context: Context,
) {
    fun export(): File {
        val pdf = PdfDocument()
        // The page is 595 by 842 points, which is A4 at 72 points per inch, and is page number 1.
        val page = pdf.startPage(
            PdfDocument.PageInfo.Builder(
                595,
                842,
                1,
            ).create(),
        )
        val positive = ReportPdfHelpers.POSITIVE_COLOR
        val pageCanvas = page.canvas
        pageCanvas.drawColor(Color.WHITE)

        // These values leave 36-point margins on both sides, so contentWidth is 523.
        val left = 36f
        val right = 559f
        val contentWidth = right - left

        // --- Header ---------------------------------------------------------
        var y = 36f
        // Text is drawn at y minus ascent. Because ascent is negative, the top of each glyph lands
        // on y rather than on its baseline.
        val shopPaint = ReportPdfHelpers.createTextPaint(18f, Color.BLACK, Typeface.BOLD)
        val addressPaint = ReportPdfHelpers.createTextPaint(9f, ReportPdfHelpers.MUTED_COLOR)
        val titlePaint = ReportPdfHelpers.createPaint(9f, 0.11f, ReportPdfHelpers.MUTED_COLOR, bold = true)
        val periodPaint = ReportPdfHelpers.createTextPaint(16f, Color.BLACK, Typeface.BOLD)

        val titleText = "AYLIK GELİR – GİDER RAPORU"
        val periodText = MonthFormatter.formatMonthTitle(month)
        // The right-hand block is sized to its wider line. The shop name and the meta line then
        // get the remaining width minus a 16-point gap, so they are fitted before they can reach
        // the right-aligned title.
        val labelWidth = maxOf(titlePaint.measureText(titleText), periodPaint.measureText(periodText))
        val shopNameWidth = contentWidth - labelWidth - 16f
        val shopLabel = if (includeBranches) "${shop.shopName} · Tüm şubeler" else shop.shopName
        pageCanvas.drawText(
            ReportPdfHelpers.fitText(shopLabel, shopPaint, shopNameWidth),
            left,
            y - shopPaint.ascent(),
            shopPaint,
        )

        titlePaint.textAlign = Paint.Align.RIGHT
        pageCanvas.drawText(titleText, right, y - titlePaint.ascent(), titlePaint)
        periodPaint.textAlign = Paint.Align.RIGHT
        // The period baseline sits below the title's descent plus 2 points, which stacks it under
        // the title in the same right-aligned block.
        pageCanvas.drawText(
            periodText,
            right,
            y - titlePaint.ascent() + titlePaint.descent() + 2f - periodPaint.ascent(),
            periodPaint,
        )
        // This advances past the shop line's full height plus 2 points.
        y += shopPaint.descent() - shopPaint.ascent() + 2f

        // Null and blank parts are dropped. With neither part present the line is empty and
        // nothing is drawn, but the next step still advances y by the same amount.
        val shopMetaLine = listOfNotNull(
            shop.address?.takeIf { it.isNotBlank() },
            shop.phone?.takeIf { it.isNotBlank() },
        ).joinToString(" · ")
        if (shopMetaLine.isNotEmpty()) {
            pageCanvas.drawText(
                ReportPdfHelpers.fitText(shopMetaLine, addressPaint, shopNameWidth),
                left,
                y - addressPaint.ascent(),
                addressPaint,
            )
        }
        y += addressPaint.descent() - addressPaint.ascent() + 14f

        val dividerPaint = Paint().apply { color = Color.rgb(204, 204, 204); strokeWidth = 0.5f }
        pageCanvas.drawLine(left, y, right, y, dividerPaint)
        y += 14f

        // --- Summary cards ----------------------------------------------------
        val t = report.totals
        // Only the last card is highlighted. Its label switches wording on the sign of netProfit,
        // and the same sign picks NEGATIVE_COLOR or POSITIVE_COLOR for its fill.
        val summary = listOf(
            Triple("Gelir", t.revenue, false),
            Triple("Brüt kâr", t.grossProfit, false),
            Triple("Giderler", t.expenses, false),
            Triple(if (t.netProfit < 0) "Net zarar" else "Net kâr", t.netProfit, true),
        )
        val cardGap = 10f
        // With four cards and three 10-point gaps, each card is (523 - 30) / 4 = 123.25 points
        // wide.
        val cardWidth = (contentWidth - cardGap * (summary.size - 1)) / summary.size
        val cardHeight = 48f
        summary.forEachIndexed { index, (label, value, highlight) ->
            val cx = left + index * (cardWidth + cardGap)
            val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = if (highlight) {
                    if (value < 0) ReportPdfHelpers.NEGATIVE_COLOR else positive
                } else {
                    Color.rgb(242, 242, 242)
                }
            }
            pageCanvas.drawRoundRect(RectF(cx, y, cx + cardWidth, y + cardHeight), 6f, 6f, cardPaint)
            val labelPaint = ReportPdfHelpers.createTextPaint(
                8f,
                if (highlight) Color.argb(217, 255, 255, 255) else ReportPdfHelpers.MUTED_COLOR,
            )
            val valuePaint = ReportPdfHelpers.createTextPaint(14f, if (highlight) Color.WHITE else ReportPdfHelpers.DARK_COLOR, Typeface.BOLD)
            // The label is inset 10 points. The value's baseline follows the label's descent plus
            // 3 points and is fitted to the card width minus both 10-point insets.
            pageCanvas.drawText(label, cx + 10f, y + 10f - labelPaint.ascent(), labelPaint)
            pageCanvas.drawText(
                ReportPdfHelpers.fitText(ReportPdfHelpers.formatAmountLabel(value), valuePaint, cardWidth - 20f),
                cx + 10f,
                y + 10f - labelPaint.ascent() + labelPaint.descent() + 3f - valuePaint.ascent(),
                valuePaint,
            )
        }
        y += cardHeight + 14f

        val expenses = report.expenses
        val other = report.other
        val phones = report.phones
        val service = report.service
        val accessory = report.accessories
        val cash = report.cash

        // --- Two sections side by side ------------------------------------------
        val columnWidth = (contentWidth - 20f) / 2
        val leftX = left
        val rightX = left + columnWidth + 20f
        var leftY = y
        var rightY = y

        val salesRows = buildList {
            add("Sıfır telefon (${phones.newCount})" to phones.newRevenue)
            add("2. el telefon (${phones.usedCount})" to phones.usedRevenue)
            add("Aksesuar (${accessory.count})" to accessory.revenue)
            add("Servis (${service.count})" to service.revenue)
        }
        // drawSection returns the y below what it drew, and that value positions the next section
        // in the same column.
        leftY = ReportPdfHelpers.drawSection(pageCanvas, leftX, leftY, columnWidth, "Gelirler", salesRows, "Toplam gelir" to t.revenue)

        val costRows = listOf(
            "Telefon alışı" to phones.cost,
            "Satılan cihaz servis masrafı" to phones.serviceCost,
            "Aksesuar alışı" to accessory.cost,
            "Tamir masrafları" to service.cost,
            "Kart komisyonları" to t.cardFees,
        )
        // The returned y is discarded, so this is the last section in the left column.
        ReportPdfHelpers.drawSection(pageCanvas, leftX, leftY + 12f, columnWidth, "Satışların maliyeti", costRows, "Brüt kâr" to t.grossProfit)

        // Rows follow the declaration order of EntryKind entries, and only categories that have a
        // value in byCategory appear.
        val expenseRows = EntryKind.entries.mapNotNull { kind ->
            expenses.byCategory[kind.kind]?.let { kind.label to it }
        }
        rightY = ReportPdfHelpers.drawSection(pageCanvas, rightX, rightY, columnWidth, "İşletme giderleri", expenseRows, "Toplam gider" to expenses.total)

        // Outflows are negated so they print as negative amounts. The total comes from
        // report.netCash() rather than from summing these rows.
        val cashRows = listOf(
            "Nakit giren" to cash.inCash,
            "Kart giren" to cash.inCard,
            "Havale / EFT giren" to cash.inTransfer,
            "Takasta ödenen" to -cash.tradePayouts,
            "İadeler" to -(cash.refundsPhone + cash.refundsAccessory),
            "Giderler" to -expenses.total,
        )
        rightY = ReportPdfHelpers.drawSection(pageCanvas, rightX, rightY + 12f, columnWidth, "Kasa hareketi", cashRows, "Net kasa" to report.netCash())

        // --- Optional per-branch block ----------------------------------------
        report.branches?.takeIf { includeBranches }?.let { branches ->
            val branchRows = branches.map { it.name to it.totals.netProfit }
            // The block is drawn only when includeBranches is set and the report has branches. It
            // shows one net-profit row per branch and passes null in place of a total row.
            rightY = ReportPdfHelpers.drawSection(pageCanvas, rightX, rightY + 12f, columnWidth, "Şubeler (net kâr)", branchRows, null)
        }

        // --- Right column tail: stock ------------------------------------------
        val stockRows = listOf(
            "Alınan cihaz (${other.purchasesCount})" to other.purchases,
            "Alınan aksesuar" to other.accessoryPurchases,
            "Takasla alınan (${phones.tradeInCount})" to phones.tradeInValue,
            "Ay sonu telefon stoğu (${other.stockCount})" to other.stockCost,
        )
        // The stock section ends the right column, and its returned height is not used.
        ReportPdfHelpers.drawSection(pageCanvas, rightX, rightY + 12f, columnWidth, "Stok", stockRows, null)

        // --- Footer notes -------------------------------------------------------
        val notes = buildList {
            // missingCost is a count of sales, and it is shown only when it is positive.
            if (t.missingCost > 0) {
                add("Not: ${t.missingCost} satışın alış fiyatı girilmemiştir; maliyeti sıfır sayılmıştır.")
            }
            add("Satışlar satış tarihine, servis gelirleri teslim tarihine göredir. İade edilen satışlarda iade sonrası kalan tutar gelire yazılır.")
            // The timestamp is taken when export runs, so two exports of the same data differ in
            // this line.
            add(
                "Bu rapor Elde uygulamasındaki kayıtlardan hazırlanmıştır; resmi muhasebe belgesi yerine geçmez. Oluşturma: " +
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", FormatUtils.TURKISH_LOCALE)),
            )
        }
        val noteColor = ReportPdfHelpers.MUTED_COLOR
        val notePaint = ReportPdfHelpers.createTextPaint(7.5f, noteColor)
        val staticLayouts = notes.map { text ->
            StaticLayout.Builder.obtain(text, 0, text.length, notePaint, contentWidth.toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()
        }
        // Notes are stacked upwards from the bottom margin.
        val footerHeight = staticLayouts.sumOf { it.height } + (staticLayouts.size - 1) * 3f
        // The bottom edge is 806, which is the page height minus the 36-point margin. Notes are
        // then laid out downwards from 806 - footerHeight.
        var fy = 806f - footerHeight
        staticLayouts.forEach { layout ->
            pageCanvas.save()
            pageCanvas.translate(left, fy)
            layout.draw(pageCanvas)
            pageCanvas.restore()
            fy += layout.height + 3
        }

        pdf.finishPage(page)

        // The mkdirs result is ignored. An existing folder is fine.
        val shareDir = File(context.cacheDir, "share").apply { mkdirs() }
        // The name depends only on the month, so exporting the same month again overwrites the
        // earlier file.
        val file = File(shareDir, "Muhasebe-${ReportDates.formatYearMonth(month)}.pdf")
        try {
            // close runs in finally, so the document is released even when writing throws.
            file.outputStream().use(pdf::writeTo)
        } finally {
            pdf.close()
        }
        return file
    }

}
