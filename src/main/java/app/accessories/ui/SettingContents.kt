package app.accessories.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The title of the setting entries (SettingKeys.settingOne). */
object SettingOneContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = x0.compose(composer) { Text("Ayarlar") }
}

/** The setting entries' button contents (SettingKeys.settingTwo .. settingTen), each a text in its button's row. */
enum class SettingContents(private val text: String) : (RowScope, Composer, Int) -> Unit {
    SETTING_TWO("Kaydet"),
    SETTING_THREE("Değiştir"),
    SETTING_FOUR("Vazgeç"),
    SETTING_FIVE("Tamam"),
    SETTING_SIX("Sil"),
    SETTING_SEVEN("Ekle"),
    SETTING_EIGHT("Sıfırla"),
    SETTING_NINE("Kapat"),
    SETTING_TEN("Geri");

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = x0.compose(composer) { Text(text) }
}
