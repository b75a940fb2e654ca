/*
 * Builds Turkish display text for price prefixes and lists of storage sizes.
 */
package app.branches.ui

import app.shop.FormatUtils
import kotlin.math.abs

internal object StorageFormatter {

    /** Fiyatı Türkçe ayrılma ekiyle "... başlayan" biçiminde yazar. */
    fun formatAmountPrefix(d: Double): String {
        val price = FormatUtils.formatLira(d)
        // The suffix comes from the rounded absolute value. Math.rint rounds halves to even, so
        // 2.5 counts as 2, and -30 counts as 30.
        val v = abs(Math.rint(d).toLong())
        val suffix = when {
            // Worked cases: 30 ends in 0 with tens digit 3 and gets "dan"; 25 has units digit 5
            // and gets "ten"; 1500 is a multiple of 100 and gets "den".
            v == 0L || v % 1_000_000L == 0L -> "dan"
            v % 100L == 0L -> "den"
            else -> {
                val units = (v % 10L).toInt()
                val tens = ((v / 10L) % 10L).toInt()
                if (units != 0) {
                    when (units) {
                        1, 2, 7, 8 -> "den"
                        3, 4, 5 -> "ten"
                        6, 9 -> "dan"
                        else -> ""
                    }
                } else {
                    when (tens) {
                        1, 3, 9 -> "dan"
                        2, 5, 8 -> "den"
                        4, 6 -> "tan"
                        7 -> "ten"
                        else -> ""
                    }
                }
            }
        }
        return "$price'$suffix başlayan"
    }

    /** 1024'ten küçük değerleri GB olarak birleştirir, büyükleri TB olarak ekler. */
    fun formatStorageSizes(list: List<Number>): String? {
        val parts = buildList {
            // toInt truncates, so [256, 512, 2048] gives "256 · 512 GB · 2 TB" and 1536 becomes "1
            // TB". An empty list returns null.
            val gb = list
                .filter { it.toInt() < 1024 }
                .map { it.toInt().toString() }
            if (gb.isNotEmpty()) add(gb.joinToString(" · ") + " GB")

            val tb = list.filter { it.toInt() >= 1024 }.map { "${it.toInt() / 1024} TB" }
            addAll(tb)
        }

        return parts.takeIf { it.isNotEmpty() }?.joinToString(" · ")
    }
}
