/*
 * Draws a black-and-white service intake receipt onto an Android Canvas, and reads and updates the
 * service records it shows through Supabase. drawReceipt moves one shared vertical cursor, a
 * FloatRef, down the page. Each helper advances that cursor by its paint's ascent and descent.
 * When the canvas is null, every draw call is skipped, so the same pass only measures the height.
 * fetchJobById and findJobByDeviceId read service_jobs_view, while addPhoto uploads to storage and
 * then writes the longer photo list back to service_jobs.
 */
package app.repair

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.shop.FormatUtils
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.storage.storage
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.Serializable
import kotlinx.datetime.toJavaInstant
import pro.elde.app.core.Shop
import pro.elde.app.features.service.ServiceJob
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Kabul fişi, siyah-beyaz.
 *
 * Çekirdek [drawReceipt] bir android Canvas alır ve yukarıdan aşağı çizer;
 * Canvas null ise hiçbir şey çizmeden yalnızca yüksekliği ölçer.
 */
internal object ReceiptRenderer {
    private val TURKISH_LOCALE = FormatUtils.TURKISH_LOCALE
    private val DATE_FORMAT = DateTimeFormatter.ofPattern("d MMM yyyy HH:mm", TURKISH_LOCALE)

    /**
     * With a page width of 300 and margins of 22, the content width used for wrapping is 300 -
     * 2*22 = 256.
     */
    private val PAGE_WIDTH    = 300f
    private val MARGIN        = 22f
    private val LINE_GAP      = 2f
    private val SECTION_GAP   = 18f
    private val SIZE_BUSINESS = 20f
    private val SIZE_BOLD     = 16f
    private val SIZE_BODY     = 13f
    private val SIZE_LABEL    = 11f
    private val SIZE_CAPTION  = 12f
    private val SIZE_FOOTER   = 10f

    /** Kimliğe göre servis kaydı. */
    suspend fun fetchJobById(id: String): ServiceJob = SupabaseClients.client.from("service_jobs_view")
        .select { filter { eq("id", id) } }
        .decodeList<ServiceJob>()
        .first()

    /**
     * Bu cihaza ait açık servis kaydı. Kayıt yoksa ya da sorgu başarısız
     * olursa null.
     */
    suspend fun findJobByDeviceId(deviceId: String): ServiceJob? = runCatching {
        // runCatching turns any query failure into null, but onFailure rethrows
        // CancellationException so that coroutine cancellation still propagates.
        SupabaseClients.client.from("service_jobs_view")
            .select {
                filter {
                    eq("device_id", deviceId)
                    isIn("status", ServiceStatus.STATUS_OPEN)
                }
                // No ordering is set, so when a device has several open jobs, the one returned is
                // whichever row the database yields first.
                limit(1)
            }
            .decodeList<ServiceJob>()
            .firstOrNull()
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()

    /** Fişi çizer ve kullanılan toplam yüksekliği döndürür. */
    fun drawReceipt(c: Canvas?, job: ServiceJob, shop: Shop?): Float {
        val contentW = PAGE_WIDTH - MARGIN * 2
        // The cursor starts at the top margin and holds the current y position; every helper below
        // reads and advances it in place.
        val y = Ref.FloatRef().apply { element = MARGIN }

        // ── Başlık ──
        drawTextLine(
            y, c, shop?.shopName ?: "Örnek Servis",
            createTextPaint(SIZE_BUSINESS, bold = true),
        )

        val smallPaint =
            createTextPaint(SIZE_CAPTION, color = gray(0.3f))
        // An empty or null address or phone is skipped entirely, so no blank line is reserved for
        // it.
        shop?.address?.takeIf { it.isNotEmpty() }?.let { addr ->
            for (wl in wrapText(addr, smallPaint, contentW)) {
                drawTextLine(y, c, wl, smallPaint)
            }
        }
        shop?.phone?.takeIf { it.isNotEmpty() }?.let { phone ->
            drawTextLine(y, c, phone, smallPaint)
        }
        y.element += SECTION_GAP

        // ── Fiş başlığı + etiket ──
        val titlePaint = createTextPaint(SIZE_LABEL, bold = true, color = gray(0.45f)).apply {
            letterSpacing = 0.11f
        }
        val tagPaint = createTextPaint(SIZE_BODY, bold = true, mono = true)
        val top = y.element
        // The title and the tag share one baseline. ascent() is negative, so subtracting it moves
        // the cursor down by the tag's ascent.
        y.element = top - tagPaint.ascent()
        c?.drawText("SERVİS KABUL FİŞİ", MARGIN, y.element, titlePaint)
        // The tag is right-aligned: x = 300 - 22 - tag width.
        c?.drawText(job.tagLabel, PAGE_WIDTH - MARGIN - tagPaint.measureText(job.tagLabel), y.element, tagPaint)
        y.element += tagPaint.descent()
        // Satır yüksekliği başlangıçtan geri gidemez.
        if (y.element < top) {
            y.element = top
        }

        // The creation time is shown in the device's own time zone, not UTC.
        val created = job.createdAt.toJavaInstant().atZone(ZoneId.systemDefault())
        drawLabeledField(
            y, c,
            "Tarih", created.format(DATE_FORMAT), contentW, mono = false,
        )
        drawSeparator(y, c)
        y.element += 4f

        // ── Cihaz ──
        for (line in wrapText(job.deviceLabel, createTextPaint(SIZE_BOLD, bold = true), contentW)) {
            drawTextLine(
                y, c, line,
                createTextPaint(SIZE_BOLD, bold = true),
            )
        }
        y.element += 4f

        // ── Alanlar ──
        job.customerName?.let { drawLabeledField(y, c, "Müşteri", it, contentW, mono = false) }
        job.imei?.let { drawLabeledField(y, c, "IMEI", it, contentW, mono = true) }
        drawLabeledField(y, c, "Şikâyet", job.issueSummary, contentW, mono = false)

        job.intakeNote?.takeIf { it.isNotEmpty() }?.let { note ->
            drawLabeledField(y, c, "Geliş durumu", note, contentW, mono = false)
        }
        drawSeparator(y, c)

        job.estimate?.let { drawLabeledField(y, c, "Tahmini ücret", FormatUtils.formatLira(it.toDouble()), contentW, mono = false) }
        // The deposit row appears only when the deposit is above zero, so a deposit of 0.0 is left
        // off.
        if (job.deposit > 0.0) {
            drawLabeledField(y, c, "Kapora", FormatUtils.formatLira(job.deposit), contentW, mono = false)
        }
        job.dueDate?.let { due ->
            drawLabeledField(y, c, "Tahmini teslim", due.format(DateTimeFormatter.ofPattern("dd.MM.yyyy", TURKISH_LOCALE)), contentW, mono = false)
        }

        // ── Alt not ──
        y.element += SECTION_GAP
        val footPaint =
            createTextPaint(SIZE_FOOTER, color = gray(0.5f))
        val footTxt = "Cihazınızı teslim alırken bu fişi gösterin."
        y.element += -footPaint.ascent()
        // The footer is centred on the full page width: x = (300 - text width) / 2.
        c?.drawText(footTxt, (PAGE_WIDTH - footPaint.measureText(footTxt)) / 2f, y.element, footPaint)
        y.element += footPaint.descent()

        // The bottom margin is added so the returned height mirrors the top margin.
        return y.element + MARGIN
    }

    /** Solda etiket, sağa yaslı ve gerekirse satırlara bölünmüş değer. */
    private fun drawLabeledField(y: Ref.FloatRef, c: Canvas?, label: String, value: String, availWidth: Float, mono: Boolean) {
        val labelPaint = createTextPaint(SIZE_BODY, color = gray(0.45f))
        val valPaint = createTextPaint(SIZE_BODY, mono = mono)

        y.element += LINE_GAP

        val labelW = labelPaint.measureText(label)
        // The value column takes whatever the label leaves, minus a 12 gap. For example, a label
        // 40 wide gives 256 - 40 - 12 = 204.
        val valW = availWidth - labelW - 12f

        val lines = wrapText(value, valPaint, valW)

        // The first value line sits on the same baseline as the label.
        y.element += -valPaint.ascent()

        c?.drawText(label, MARGIN, y.element, labelPaint)

        for ((index, line) in lines.withIndex()) {
            if (index > 0) {
                // Each further wrapped line moves down one full line height, descent - ascent,
                // under the label.
                y.element += valPaint.descent() - valPaint.ascent()
            }
            c?.drawText(line, PAGE_WIDTH - MARGIN - valPaint.measureText(line), y.element, valPaint)
        }

        y.element += valPaint.descent() + LINE_GAP
    }

    private fun drawTextLine(y: Ref.FloatRef, c: Canvas?, text: String, paint: TextPaint) {
        // The cursor moves from the line top to the baseline, the text is drawn at the left
        // margin, and then the cursor moves below the descenders.
        y.element += -paint.ascent()
        c?.drawText(text, MARGIN, y.element, paint)
        y.element += paint.descent()
    }

    private fun drawSeparator(y: Ref.FloatRef, c: Canvas?) {
        // The separator advances the cursor by 8 + 9 = 17 in total, with a 1-pixel grey bar drawn
        // between the two gaps.
        y.element += 8f
        c?.drawRect(MARGIN, y.element, PAGE_WIDTH - MARGIN, y.element + 1f, Paint().apply {
            color = gray(0.85f)
        })
        y.element += 9f
    }

    /** Verilen açıklıkta (0..1) gri ton. */
    private fun gray(level: Float): Int {
        // toInt truncates, so a level of 0.45 gives 114.75 and becomes 114.
        val v = (level * 255).toInt()
        return Color.rgb(v, v, v)
    }

    private fun createTextPaint(size: Float, bold: Boolean = false, color: Int = Color.BLACK, mono: Boolean = false): TextPaint {
        return TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).apply {
            textSize = size
            this.color = color
            typeface = Typeface.create(
                if (mono) Typeface.MONOSPACE else Typeface.SANS_SERIF,
                if (bold) Typeface.BOLD else Typeface.NORMAL,
            )
        }
    }

    /**
     * Greedy wrapping adds words while the measured width fits. A word wider than maxWidth is
     * placed alone on its own line and is never split.
     */
    private fun wrapText(text: String, paint: TextPaint, maxWidth: Float): List<String> {
        // Basit, boşluğa göre bölen satır kırıcı.
        val words = text.split(" ")
        val result = mutableListOf<String>()
        var line = ""
        for (word in words) {
            val test = if (line.isEmpty()) word else "$line $word"
            if (paint.measureText(test) <= maxWidth) {
                line = test
            } else {
                if (line.isNotEmpty()) result.add(line)
                line = word
            }
        }
        if (line.isNotEmpty()) result.add(line)
        // Empty text still yields one empty line, so callers always draw at least one line and
        // advance the cursor.
        return if (result.isEmpty()) listOf("") else result
    }

    // ── Fotoğraf ekleme ──
    // Fotoğrafı device-photos kovasına yükler, yolunu kaydın fotoğraf
    // listesine ekler ve yeni listeyi döndürür.
    suspend fun addPhoto(bytes: ByteArray, job: ServiceJob): List<String> {
        // This local class serializes only the photo_paths column, so the update touches just that
        // field.
        @Serializable
        class U(val photo_paths: List<String>)

        // A random UUID keeps names unique under shop/servis/job. upsert = false makes the upload
        // fail rather than overwrite an existing object.
        val path = "${job.shopId.lowercase()}/servis/${job.id.lowercase()}/${UUID.randomUUID().toString().lowercase()}.jpg"
        SupabaseClients.client.storage.from("device-photos").upload(
            path, bytes,
        ) { upsert = false }
        // The list is extended from the job passed in. If the upload throws, this line is not
        // reached and the row is not updated.
        val photos = job.photoPaths + path
        SupabaseClients.client.from("service_jobs")
            .update(U(photos)) {
                filter { eq("id", job.id) }
            }
        // The new list is returned so the caller can refresh its view without fetching the job
        // again.
        return photos
    }
}
