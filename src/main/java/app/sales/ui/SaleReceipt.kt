package app.sales.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.shop.FormatUtils
import app.ui.formatTimestamp
import pro.elde.app.core.Shop
import pro.elde.app.features.sales.SaleRow

/**
 * The sale's receipt (the sale sheet's "Fiş"): the shop, the date, the phone and its price, the receipt's other lines,
 * the total and the note that it is no invoice, drawn at 3× on white and shared as an image.
 */
fun shareSaleReceipt(context: Context, sale: SaleRow, shop: Shop?, lines: List<Pair<Any?, Any?>>) {
    shop?.let { app.auth.DeferredActionRunner(context, sale, it, ArrayList(lines), 5)() }
}

/** The sale's receipt drawn as a bitmap (the lines are (label, amount) pairs). */
fun renderSaleReceipt(sale: SaleRow, shop: Shop?, lines: List<*>): Bitmap {
    val width = 900
    val pad = 48f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    val extras = ArrayList(lines.map { it as Pair<*, *> }.map { (it.first as String) to (it.second as Number).toDouble() })
    val steps = buildList<(Canvas, Float) -> Float> {
        shop?.let { add(DualTextRenderer(true, it.name, pad, "", width, paint)) }
        add(DualTextRenderer(false, "Tarih", pad, formatTimestamp(sale.soldAt), width, paint))
        add(drawer(DrawableLambda(pad, width, paint)))
        add(DualTextRenderer(true, sale.displayName(), pad, FormatUtils.formatLira(sale.salePrice), width, paint))
        sale.imei?.let { add(DualTextRenderer(false, "IMEI", pad, it, width, paint)) }
        for ((label, amount) in extras) add(DualTextRenderer(false, label, pad, FormatUtils.formatLira(amount), width, paint))
        add(drawer(DrawableLambda(pad, width, paint)))
        add(SaleTotalDrawer(sale, extras, pad, width, paint))
        add(drawer(DrawableLambda(width, pad, paint)))
    }
    // Measured first on a throwaway canvas, then drawn on a bitmap of that height.
    val height = steps.fold(pad) { y, step -> step(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)), y) }
    val bitmap = Bitmap.createBitmap(width, height.toInt(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE) }
    steps.fold(pad) { y, step -> step(canvas, y) }
    return bitmap
}

private fun drawer(step: DrawableLambda): (Canvas, Float) -> Float = { canvas, y -> step(canvas, y) as Float }
