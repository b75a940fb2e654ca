package pro.elde.app.core.update

import kotlinx.serialization.Serializable

/** Güncelleme bildirimi: sürüm bilgisi, APK adresi, özeti ve sürüm notları. */
@Serializable
data class UpdateManifest(
    val versionCode: Int,
    val versionName: String,
    val url: String,
    val sha256: String,
    val size: Long,
    val minVersionCode: Int = 0,
    val notes: List<String> = emptyList(),
    val date: String? = null,
)
