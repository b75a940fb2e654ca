/*
 * Turns exceptions into short Turkish messages for the user. extractErrorMessage pulls a message
 * out of a subscription mapping, a JSON error body or a short plain API error, and falls back
 * otherwise. toUserMessage applies ordered checks: cancellation, subscription, auth, storage and
 * auth REST paths, network errors, known database constraint names, a filter for technical noise,
 * and finally the raw message with a capital first letter. Storage errors and generic fallbacks
 * are reported through ErrorReporter, and every alias routes to toUserMessage except the
 * two-argument format.
 */
package accessories.dialogs

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import app.shop.FormatUtils
import app.shop.SupabaseClients as JsonCodec
import app.shop.SubscriptionErrors
import pro.elde.app.core.ErrorReporter
import io.github.jan.supabase.exceptions.RestException as ApiException
import io.github.jan.supabase.auth.exception.AuthRestException as AuthException

// supabase-kt 3.0.3's RestException calls these description / statusCode, and keeps the URL only in its message.
private val ApiException.hint: String? get() = description
/**
 * Read by the storage branch for its 403 and 413 checks.
 */
private val ApiException.status: Int get() = statusCode

internal object ErrorFormatter {
    // The callers' names for toUserMessage / extractErrorMessage.
    fun format(e: Throwable): String = toUserMessage(e)
    /**
     * Throwables that are not Exceptions, such as Errors, skip extraction and get the fallback
     * directly.
     */
    fun format(e: Throwable, fallback: String): String = (e as? Exception)?.let { extractErrorMessage(it, fallback) } ?: fallback
    fun describe(e: Throwable): String = toUserMessage(e)
    fun formatError(e: Throwable): String = toUserMessage(e)
    /** Pulls the human message out of any API error shape. */
    fun extractErrorMessage(e: Exception, fallback: String?): String? {
        // A subscription-specific message takes priority over any text in the error itself.
        SubscriptionErrors.messageFor(e)?.let { return it }
        val apiError = e as? ApiException
        // Candidates are tried in order: the API error field, then its description, then the
        // exception message; nulls are dropped.
        val candidates = listOfNotNull(apiError?.error, apiError?.hint, e.message)
        // A plain candidate is accepted only if it is under 160 characters, contains no "http",
        // and equals the API error field itself, so the description or message text can only win
        // through the JSON branch.
        for (raw in candidates) {
            val msg = raw.trim()
            if (msg.startsWith("{")) {
                // For input like {"error":"Kod geçersiz"} this returns "Kod geçersiz". Invalid
                // JSON, a non-object, or a missing, null or blank "error" value yields null, and
                // the next candidate is tried.
                runCatching { JsonCodec.json.parseToJsonElement(msg).jsonObject["error"]?.jsonPrimitive?.contentOrNull }
                    .getOrNull()?.takeIf { it.isNotBlank() }?.let { return it }
            } else if (msg.isNotBlank() && msg.length < 160 && !msg.contains("http", ignoreCase = true) &&
                e is ApiException && msg == e.error) {
                // a plain short message is fine; skip raw HTML/text fallbacks
                return msg
            }
        }
        // Reached when no candidate qualifies; a null fallback gives null.
        return fallback
    }

    /** Turns any thrown error into a clean localized message. */
    fun toUserMessage(e: Throwable): String {
        // Checked first, so cancelled work reports "İşlem iptal edildi." instead of a failure;
        // Kotlin's coroutine CancellationException is this same type.
        if (e is CancellationException) return "İşlem iptal edildi."
        // Subscription errors have their own message.
        SubscriptionErrors.messageFor(e)?.let { return it }
        if (e is AuthException) {
            // The description is preferred over the error text; any text containing "expired" or
            // "invalid" becomes the wrong-or-expired code message, and other text is shown as it
            // is.
            val m = e.hint ?: e.error
            return if (m.contains("expired", ignoreCase = true) || m.contains("invalid", ignoreCase = true))
                "Kod hatalı ya da süresi dolmuş." else m
        }
        if (e is ApiException) {
            // Takes the text after "URL: " up to the end of that line; if the marker is missing,
            // substringAfter returns the whole message, so its first line is searched for the
            // paths instead.
            val path = runCatching { e.message.orEmpty().substringAfter("URL: ").substringBefore('\n') }
                .getOrDefault("")
            // Storage failures are always reported, then matched in order: row-level security or
            // 403 means no permission, "exceeded", "too large" or 413 means the file is too big,
            // "mime" means an unsupported type, and anything else gives a generic upload failure.
            if ("/storage/" in path) {
                ErrorReporter.report("storage", e)
                val detail = listOfNotNull(e.error, e.hint).joinToString(" ")
                return when {
                    detail.contains("row-level security", ignoreCase = true) || e.status == 403 ->
                        "Fotoğraf yüklenemedi: bu işlem için yetkiniz yok. İşletme sahibi olarak giriş yaptığınızdan emin olun."
                    detail.contains("exceeded", ignoreCase = true) || detail.contains("too large", ignoreCase = true) || e.status == 413 ->
                        "Fotoğraf çok büyük. Daha küçük bir fotoğraf seçin."
                    detail.contains("mime", ignoreCase = true) ->
                        "Bu dosya türü desteklenmiyor. Fotoğraf seçin."
                    else -> "Fotoğraf yüklenemedi. Bağlantınızı kontrol edip tekrar deneyin."
                }
            }
            // Auth-path failures get a generic sign-in message; REST errors on other paths fall
            // through to the checks below.
            if ("/auth/" in path) return "Giriş yapılamadı. Tekrar deneyin."
        }
        // Network and I/O failures get a check-your-connection message.
        if (e is IOException) return "Sunucuya bağlanılamadı. İnternet bağlantınızı kontrol edin."
        // raw is the API error field if present, otherwise the message, otherwise empty.
        val raw = (e as? ApiException)?.error ?: (e.message ?: "")
        // The constraint matching below searches raw joined with the description, but the noise
        // filter looks only at raw.
        val detail = listOfNotNull(raw, (e as? ApiException)?.hint).joinToString(" ")
        // The first matching case wins; known constraint and trigger names map to specific Turkish
        // messages.
        return when {
            "devices_one_active_per_imei" in detail || ("duplicate key" in detail && "imei" in detail) ->
                "Bu IMEI stokta başka bir cihazda kayıtlı."
            "violates foreign key" in detail && "sales" in detail ->
                "Satış geçmişi olan cihaz silinemez. Gerekirse durumunu değiştirin."
            "imei_check" in detail ->
                "IMEI 15 haneli olmalı."
            "devices_network_price_range" in detail ->
                "Ağ fiyatı en çok 10.000.000 ₺ olabilir."
            "başka bir işletmeye ait" in detail || "başka bir dükkâna ait" in detail ->
                "Bu etiket başka bir işletmeye ait; sizin işletmenizde kullanılamaz."
            "products_barcode_idx" in detail ->
                "Bu barkod başka bir üründe kayıtlı."
            // Never show raw backend/SQL noise to the user.
            listOf("schema cache", "relation", "column", "function", "permission denied",
                "violates", "syntax", "JWT", "does not exist", "could not",
                "invalid input", "JSON", "Serializ", "Expected", "kotlinx", "Exception")
                .any { raw.contains(it, ignoreCase = true) } -> {
                // Reported with a null tag, while the user sees only the generic retry message.
                ErrorReporter.report(null, e)
                "Bir sorun oluştu. Biraz sonra tekrar deneyin."
            }
            else -> {
                // Uppercases the first character with the Turkish locale, so a message starting
                // with "iptal" becomes "İptal", not "Iptal".
                val clean = raw.replaceFirstChar { it.titlecase(FormatUtils.TURKISH_LOCALE) }
                // A blank raw, for example an exception with no message, is reported and replaced
                // by the generic message.
                if (clean.isBlank()) {
                    ErrorReporter.report(null, e)
                    "Bir sorun oluştu. Biraz sonra tekrar deneyin."
                } else clean
            }
        }
    }
}

// The callers' top-level forms of ErrorFormatter.toUserMessage.
fun Throwable.toUserMessage(): String = ErrorFormatter.toUserMessage(this)
fun formatError(e: Throwable): String = ErrorFormatter.toUserMessage(e)
fun errorMessage(e: Throwable): String = ErrorFormatter.toUserMessage(e)
