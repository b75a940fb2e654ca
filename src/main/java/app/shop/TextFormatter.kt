/*
 * Implements VisualTransformation with behaviour chosen by mode. It also carries two suspend
 * calls: preloadData wraps a ModuleCalls.call in runCatching, and clearSignOutFlag removes the
 * devSignedOut preference before running preloadData.
 */
package app.shop

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import app.auth.ClientModules
import app.auth.ModuleCalls
import app.config.ConfigBlock
import io.github.jan.supabase.auth.providers.builtin.Email as DefaultProvider
import app.text.IndexOffsetMapping

/**
 * Metin alanları için görsel dönüşümler: `1` binlik ayraç ekler, `2` metni olduğu gibi bırakır, diğer modlar küçük Latin
 * harflerini büyütür.
 */
class TextFormatter(val mode: Int) :
    VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText = when (mode) {
        1 -> {
            val raw = text.text
            val sb = StringBuilder()
            // Ham indeks → dönüşüm indeksi.
            val map = IntArray(raw.length + 1)
            for (i in raw.indices) {
                val ch = raw[i]
                // A dot is inserted before every position from which a multiple of three
                // characters remain, so "1234567" becomes "1.234.567"; any character is grouped,
                // not only digits.
                val remaining = raw.length - i
                // Sağdan her üç hanede bir binlik ayraç.
                if (i > 0 && remaining % 3 == 0) sb.append('.')
                // map[i] is the output index of raw character i, counted after any dot inserted in
                // front of it.
                map[i] = sb.length
                sb.append(ch)
            }
            // The end cursor maps to the end of the output.
            map[raw.length] = sb.length
            // Dönüşüm indeksi → ham indeks.
            val rev = IntArray(sb.length + 1)
            var rawIdx = 0
            for (out in 0..sb.length) {
                // For "1234" the output is "1.234" and map is [0,2,3,4,5]; the dot at output 1
                // maps to raw 1, output 3 maps to raw 2, and output 5 maps to raw length 4. rawIdx
                // never passes the last raw index, so empty input leaves rev[0] = 0.
                while (rawIdx < raw.length - 1 && out > map[rawIdx] && out <= sb.length) {
                    rawIdx++
                }
                // Son ham karakterin ötesindeki çıkış indeksleri ham uzunluğa eşlenir.
                rev[out] = if (out > map[rawIdx]) raw.length else rawIdx
            }
            TransformedText(AnnotatedString(sb.toString()), IndexOffsetMapping(map, raw, rev, sb, 6))
        }
        2 -> TransformedText(text, OffsetMapping.Identity)
        else -> {
            val up = buildString(text.text.length) {
                // Only ASCII a–z are uppercased, so letters such as ı, ş and ç stay lowercase;
                // because the length never changes, Identity offset mapping holds.
                for (c in text.text) append(if (c in 'a'..'z') c.uppercaseChar() else c)
            }
            TransformedText(AnnotatedString(up), OffsetMapping.Identity)
        }
    }

    companion object {
        /**
         * Any mode other than 1 or 2 behaves like UPPERCASE.
         */
        val UPPERCASE = TextFormatter(0)
        val THOUSANDS: VisualTransformation = TextFormatter(1)
        val IDENTITY: VisualTransformation = TextFormatter(2)
    }

    /**
     * runCatching turns any exception thrown by the call into a failed Result.
     */
    @JvmName("preloadData")
    suspend fun preloadData(): Result<Unit> = runCatching {
        ModuleCalls.call(ClientModules.module(SupabaseClients.supabase), DefaultProvider, ConfigBlock(5))
    }

    /**
     * Seen from Java as refresh. apply() updates the in-memory preferences at once and writes them
     * to disk in the background, and preloadData then runs in either case.
     */
    @JvmName("refresh")
    suspend fun clearSignOutFlag(context: Context): Result<Unit> {
        context.getSharedPreferences("elde", 0).edit().remove("devSignedOut").apply()
        return preloadData()
    }
}
