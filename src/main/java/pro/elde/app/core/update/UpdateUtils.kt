/*
 * Checks an update manifest and the downloaded file. parseManifest decodes leniently. It rejects a
 * manifest whose version code or size is not positive, whose name is blank or whose sha256 is not
 * 64 hex digits, and it resolves the APK URL against the base URL. sha256 gives a lowercase hex
 * digest that compares directly with the manifest's lowercased value. formatSize writes byte
 * counts as KB or MB text.
 */
package pro.elde.app.core.update

import java.io.File
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object UpdateUtils {

    /** Bilinmeyen anahtarları yok sayan, hoşgörülü ayrıştırıcı. */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
    }

    /** Bildirimi ayrıştırıp doğrular, APK adresini taban adrese göre çözer; geçersizse null döner. */
    fun parseManifest(text: String, baseUrl: String): UpdateManifest? {
        val m = runCatching { json.decodeFromString<UpdateManifest>(text) }.getOrNull() ?: return null
        if (m.versionCode <= 0 || m.versionName.isBlank() || m.size <= 0 || !SHA256_PATTERN.matches(m.sha256)) {
            return null
        }
        val url = runCatching {
            val baseUri = URI(baseUrl)
            val apkUri = baseUri.resolve(m.url.trim())
            val scheme = apkUri.scheme?.lowercase()
            // HTTPS is always allowed; plain HTTP only when the base URL is HTTP too, so an HTTPS
            // manifest cannot lead to an HTTP download.
            val apkOkScheme = scheme == "https" ||
                scheme == "http" && baseUri.scheme.equals("http", ignoreCase = true)
            // A blank host, or a malformed URI caught by runCatching, makes the whole manifest
            // null.
            if (apkOkScheme && !apkUri.host.isNullOrBlank()) apkUri.toString() else null
        }.getOrNull() ?: return null
        return m.copy(
            url = url,
            sha256 = m.sha256.lowercase(),
            notes = m.notes.map { it.trim() }.filter { it.isNotEmpty() },
        )
    }

    /** Dosyanın SHA-256 özetini küçük harfli onaltılık metin olarak döndürür;
     *  dosyayı 64 KB tamponla akış halinde okur. */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha256(file: File): String {
        val md = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buf = ByteArray(65_536)
            while (true) {
                val n = input.read(buf)
                if (n < 0) break
                md.update(buf, 0, n)
            }
        }
        // Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all.
        return md.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Below 1 MiB the size rounds up to whole KB: 1 byte gives "1 KB" and 1025 gives "2 KB". From
     * 1 MiB it shows one decimal below 100 MB and none above, with a comma decimal separator under
     * tr-TR, for example "1,0 MB".
     */
    fun formatSize(bytes: Long): String = if (bytes < 1_048_576) {
        "${(bytes + 1023) / 1024} KB" // 1 MB altı yukarı yuvarlanarak KB gösterilir
    } else {
        val mb = bytes / 1_048_576.0
        String.format(Locale.forLanguageTag("tr-TR"), if (mb >= 100) "%.0f MB" else "%.1f MB", mb)
    }
    private val SHA256_PATTERN = Regex("^[0-9a-fA-F]{64}$")
}
