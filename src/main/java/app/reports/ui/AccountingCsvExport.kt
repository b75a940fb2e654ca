/*
 * Builds a monthly accounting sheet as semicolon-separated text for one or more shops and writes
 * it to a shareable cache file. buildRows queries sales, accessory sales, delivered service jobs
 * and expenses for one shop and turns each record into an 11-column row after a header row. The
 * private num, text, imeiCell and paymentSummary helpers format the cells. exportAccountingCsv
 * calls buildRows for each shop in list order, merges the results under one header and writes the
 * file.
 */
package app.reports.ui

import android.content.Context
import app.features.branchstock.BranchStockRepository
import app.shop.FormatUtils
import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import io.github.jan.supabase.postgrest.query.Order
import java.io.File
import java.math.BigDecimal
import java.math.BigInteger
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import pro.elde.app.features.reports.AccountingCsv
import pro.elde.app.features.reports.BranchComparison
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.paymentMethodLabel

/**
 * Muhasebe CSV'si — Excel'de açılmaya hazır.
 *
 * Seçili mağazalar + aylık dönem için: Satışlar (telefon+aksesuar ayrı) · Servisler · Giderler
 * satırlarını, Türkçe başlıklı UTF-8 BOM'lu CSV olarak üretir → Excel doğrudan
 * açar. Çoklu mağazada ilk sütun Şube'dir.
 */
object AccountingCsvExport {

    /**
     * Converts to Istanbul local time first, so a sale just after local midnight gets the local
     * day even though it is still the previous day in UTC.
     */
    private fun Instant.asDate(): String =
        toJavaInstant().atZone(ReportDates.istanbulZone)
            .format(DateTimeFormatter.ofPattern("dd.MM.yyyy", FormatUtils.TURKISH_LOCALE))

    /** Şube karşılaştırması (`branch_comparison` RPC); hata olursa boş liste döner. */
    suspend fun loadBranchComparison(shopId: String, days: Int): List<BranchComparison> =
        runCatching {
            SupabaseClients.supabase.postgrest.rpc("branch_comparison", buildJsonObject {
                put("p_shop", shopId)
                put("p_days", days)
            }).decodeList<BranchComparison>()
        }.getOrDefault(emptyList())

    /** Sayı → Excel için yalın Türkçe metin (1234.5 → "1234,5"). */
    private fun num(d: Double?): String {
        // Null becomes an empty cell rather than 0, so missing values stay distinct from real
        // zeros.
        if (d == null) return ""
        // stripTrailingZeros can give exponent form, which toPlainString expands: 1500.0 becomes
        // 1.5E+3 and then "1500", never "1500,0".
        val bd = BigDecimal.valueOf(d)
        // Sıfırda stripTrailingZeros "0.0" bırakabildiği için ayrı ele alınır.
        val s = (if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()).toPlainString()
        // No thousands separator is added, so the cell stays a bare number in Turkish decimal
        // notation.
        return s.replace('.', ',')
    }

    /** Serbest metin → CSV hücresi: formül gibi başlayan değerin önüne ' konur,
     *  ayraç/tırnak/satır sonu içeren değer tırnak içine alınır. */
    private fun text(s: String?): String {
        if (s.isNullOrEmpty()) return ""
        // A leading =, +, -, @, tab or carriage return would be read as a formula, so "-5" becomes
        // "'-5".
        val v = if (s.first() in "=+-@\t\r") "'$s" else s
        // Quoting is decided on the already prefixed value, and embedded quotes are doubled, so
        // a;"b" is written as "a;""b""".
        return if (v.any { it == ';' || it == '"' || it == '\n' || it == '\r' }) {
            "\"" + v.replace("\"", "\"\"") + "\""
        } else {
            v
        }
    }

    /** IMEI → baştaki sıfırlar kaybolmasın diye ="…" biçiminde hücre. */
    private fun imeiCell(imei: String?): String {
        if (imei.isNullOrEmpty()) return ""
        // Only purely alphanumeric values get the formula-literal form; anything with spaces or
        // dashes goes through normal text escaping.
        return if (imei.all { it.isLetterOrDigit() }) "=\"$imei\"" else text(imei)
    }

    /** Parçalı ödemede yöntem başına tutarlar, değilse ödeme yönteminin etiketi. */
    private fun paymentSummary(method: String, split: Map<String, Double>?): String =
        if (split != null && split.size > 1) {
            // Amounts follow the fixed order cash, card, transfer, and keys outside these three
            // are dropped. A null split or one with a single entry uses the method label instead.
            listOf("cash", "card", "transfer").mapNotNull { key ->
                split[key]?.let { "${paymentMethodLabel(key)} ${FormatUtils.formatMoney(it)}" }
            }.joinToString(" + ")
        } else {
            paymentMethodLabel(method)
        }

    /** Seçili mağazalar için aylık muhasebe CSV'sini `cacheDir/share`
     *  altına üretir, dosyayı döndürür. */
    suspend fun exportAccountingCsv(
        context: Context,
        shops: List<Shop>,
        month: YearMonth,
    ): File {
        val rows = ArrayList<List<String>>()
        shops.forEachIndexed { idx, shop ->
            val body = buildRows(shop, month)
            if (shops.size == 1) {
                rows.addAll(body)
            } else {
                // buildRows always puts its header at index 0. With several shops only the first
                // shop's header is kept, with the branch title in front, and every data row starts
                // with the escaped shop name.
                body.forEachIndexed { i, r ->
                    when {
                        i == 0 && idx == 0 -> rows.add(listOf("Şube") + r)
                        i == 0 -> Unit
                        else -> rows.add(listOf(text(shop.shopName)) + r)
                    }
                }
            }
        }
        // There is no trailing line break, and cells are already escaped by the helpers.
        val csv = rows.joinToString("\r\n") { it.joinToString(";") }

        // The name depends only on the month and on whether several shops were chosen, so
        // exporting the same month again overwrites the earlier file.
        val suffix = if (shops.size > 1) "-Tum-subeler" else ""
        val fileName = "Muhasebe-${ReportDates.monthValue(month)}$suffix.csv"
        val dir = File(context.cacheDir, "share").apply { mkdirs() }
        val file = File(dir, fileName)
        withContext(Dispatchers.IO) {
            // U+FEFF is the UTF-8 byte-order mark that lets Excel detect the encoding of the
            // Turkish characters.
            file.writeText("\uFEFF" + csv, Charsets.UTF_8)
        }
        return file
    }

    /** Muhasebe için başlık + tüm satış/servis/gider satırları. */
    suspend fun buildRows(shop: Shop, month: YearMonth): List<List<String>> {
        val repo = BranchStockRepository
        // These are Istanbul local midnights as UTC ISO-8601 strings. With gte/lt they form a
        // half-open range, so a record at exactly the next month's first midnight falls into the
        // next month.
        val start = month.atDay(1).atStartOfDay(ReportDates.istanbulZone).toInstant().toString()
        val end = month.plusMonths(1).atDay(1).atStartOfDay(ReportDates.istanbulZone).toInstant().toString()

        // The lambda applies the from/to bounds supplied by fetchAllRows through range. Ordering
        // by sold_at keeps the row order stable across ranges.
        val sales = repo.fetchAllRows { from, to ->
            SupabaseClients.supabase.from("sales_with_profit").select {
                filter {
                    eq("shop_id", shop.shopId)
                    gte("sold_at", start)
                    lt("sold_at", end)
                }
                order("sold_at", Order.ASCENDING)
                range(from, to)
            }.decodeList<AccountingCsv.Sale>()
        }
        val items = repo.fetchAllRows { from, to ->
            SupabaseClients.supabase.from("product_sales_view").select {
                filter {
                    eq("shop_id", shop.shopId)
                    gte("sold_at", start)
                    lt("sold_at", end)
                }
                order("sold_at", Order.ASCENDING)
                range(from, to)
            }.decodeList<AccountingCsv.Item>()
        }
        val jobs = repo.fetchAllRows { from, to ->
            SupabaseClients.supabase.from("service_jobs").select {
                filter {
                    eq("shop_id", shop.shopId)
                    gte("delivered_at", start)
                    lt("delivered_at", end)
                }
                order("delivered_at", Order.ASCENDING)
                range(from, to)
            }.decodeList<AccountingCsv.Job>()
        }
        // Expenses are compared as plain yyyy-MM-01 strings, with no time zone involved. For March
        // this runs from March 1 up to, but not including, April 1.
        val expenses = SupabaseClients.supabase.from("shop_expenses").select(Columns.raw("id,category,amount,spent_on,note,recurring")) {
            filter {
                eq("shop_id", shop.shopId)
                gte("spent_on", String.format("%04d-%02d-01", month.year, month.monthValue))
                lt("spent_on", month.plusMonths(1).let { m -> String.format("%04d-%02d-01", m.year, m.monthValue) })
            }
            order("spent_on", Order.ASCENDING)
        }.decodeList<Expense>()

        val rows = ArrayList<List<String>>()
        // Every row added below must keep these 11 columns in this order.
        rows.add(listOf("Tarih", "Tür", "Açıklama", "IMEI", "Adet", "Gelir", "Maliyet", "Komisyon", "Kâr", "Ödeme", "Not"))

        sales.filter { !it.isVoid }.forEach { s ->
            val ret = s.returnedAt != null
            // A returned sale reports zero cost. Otherwise the cost is purchase price plus service
            // cost, with null counted as 0, so 8000 and 500 give 8500.
            val cogs = if (ret) 0.0 else (s.purchasePrice ?: 0.0) + (s.serviceCost ?: 0.0)
            // Any other condition, including null, is labelled second-hand.
            val kind = if (s.condition == "new") "Sıfır telefon" else "2. el telefon"
            val title = listOfNotNull(s.model, s.storageGb?.let { FormatUtils.formatStorage(it) }, s.color)
                .joinToString(" ")
            val notes = buildList {
                if (ret) add("İade (${num(s.refundAmount)})")
                // A trade-in note is also written when only a device is linked. If the value is
                // null, the amount part is left empty.
                if ((s.tradeInValue ?: 0.0) > 0 || s.tradeInDeviceId != null)
                    add("Takas ${s.tradeInModel ?: ""} ${num(s.tradeInValue)}")
                if ((s.depositAmount ?: 0.0) > 0) add("Kapora ${num(s.depositAmount)}")
            }.joinToString(" · ")
            rows.add(listOf(
                s.soldAt.asDate(), kind, text(title), imeiCell(s.imei), "1",
                num(s.netRevenue), num(cogs), num(s.cardFee ?: 0.0), num(s.profit),
                paymentSummary(s.paymentMethod, s.paymentSplit), text(notes),
            ))
        }
        items.forEach { it ->
            val split = it.paymentSplit
            // The first match wins, so an accessory tied to a phone sale shows as sold with the
            // phone even when it has a split payment.
            val method = when {
                it.saleId != null -> "Telefonla"
                !split.isNullOrEmpty() && split.size > 1 -> "Parçalı"
                else -> paymentMethodLabel(it.paymentMethod)
            }
            // A unit cost of 25 with a net quantity of 3 gives "75". A null unit cost leaves the
            // cell empty.
            rows.add(listOf(
                it.soldAt.asDate(), "Aksesuar", text(it.name), "", it.netQty.toString(), num(it.netRevenue),
                num(it.unitCost?.let { c -> c * it.netQty }), num(it.cardFee), num(it.profit),
                method, if (it.returnedQty > 0) "${it.returnedQty} iade" else "",
            ))
        }
        jobs.forEach { j ->
            val issues = if (j.issues.isEmpty()) {
                j.issueNote?.takeIf { it.isNotBlank() } ?: "Arıza belirtilmedi"
            } else {
                j.issues.joinToString(", ")
            }
            // A job without a delivery time gets an empty date cell, and the commission column
            // stays empty for services.
            rows.add(listOf(
                j.deliveredAt?.asDate().orEmpty(), "Servis", text(listOfNotNull(j.model, issues).joinToString(" – ")),
                imeiCell(j.imei), "1", num(j.fee), num(j.cost), "", num(j.profit),
                j.paymentMethod?.let { paymentMethodLabel(it) } ?: "",
                if (j.status == "returned") "Tamir edilmeden iade" else "",
            ))
        }
        // The first ten characters of yyyy-MM-dd are reversed into dd.MM.yyyy to match the other
        // rows. The profit column is the negated amount, so 1200 shows as cost "1200" and profit
        // "-1200".
        expenses.forEach { e ->
            rows.add(listOf(
                e.spentOn.take(10).split("-").reversed().joinToString("."),
                "Gider · ${e.toCategory().label}", text(e.note), "", "", "", num(e.amount), "",
                num(-e.amount), "", if (e.recurring) "Her ay" else "",
            ))
        }
        // Rows are grouped by kind (sales, accessories, services, expenses) and sorted by date
        // within each group, not merged into one timeline.
        return rows
    }
}
