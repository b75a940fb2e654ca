/*
 * Renders fixed Compose content chosen by a numeric index: section headings, explanatory text,
 * button labels, a progress row and two empty-state panels, all with inline Turkish copy. invoke
 * switches on caseIndex and ignores its scope argument, so any value may be passed. The companion
 * holds one shared instance for each index from 0 through 17, plus one alias, all exposed as JVM
 * static fields.
 */
package app.count.ui

import Y3.H5_2
import Y3.T5
import Y3.m0_2
import e0.k_2 as Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import x0.l
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import N0.c_2 as Alignment
import U0.r_2 as Color
import B1.k_2 as FontWeight
import androidx.compose.ui.unit.dp
import theme.ShopColors
import app.ui.EmptyState
import app.ui.PaddedText
import pro.elde.app.features.count.SectionTitle

// One instance per slot; caseIndex selects which content is rendered.
class SlotContent(val caseIndex: Int) : @Composable (Any) -> Unit {
  @Composable
  override fun invoke(
    scope: Any,
  ) {
    // Indexes above 16 and negative ones all fall to the else branch, so defaultHint (17) is only
    // one of many values that reach it.
    when (caseIndex) {
      0 ->
        PaddedText("Stok dışı okunanlar")
      // Cases 1 and 2 draw with the same color and typography entries.
      1 ->
        Text(
          "Bulunamayanlar, sayımın bittiği andaki stoğa göredir.",
          color = MaterialTheme.colorScheme.s,
          style = MaterialTheme.typography.l,
        )
      2 ->
        Text(
          "Hâlâ stokta görünen cihaza dokunup detayından satış, iade ya da stoktan çıkış girebilirsiniz.",
          color = MaterialTheme.colorScheme.s,
          style = MaterialTheme.typography.l,
        )
      3 ->
        PaddedText("Bulunamayanlar")
      4 ->
        PaddedText("Bulunamayanlar")
      // A Row that holds only a CircularProgressIndicator, sized by a modifier built from 32.dp.
      5 ->
        Row(
          modifier = c_2.j(d_2.a, 32.dp),
          horizontalArrangement = Arrangement.e,
          verticalAlignment = Alignment.W,
        ) {
          CircularProgressIndicator()
        }
      6 ->
        EmptyState(
          icon = m0_2.b(),
          title = "Henüz sayım yok",
          message = "Stok ekranındaki sayım düğmesiyle vitrindeki cihazları QR etiketinden okutun; biten sayımlar burada kalır.",
        )
      7 ->
        PaddedText("Stok dışı okunanlar")
      8 ->
        Text("Oku")
      9 ->
        SectionTitle(
          text = "Yanlışlıkla işaretlediyseniz sola kaydırıp geri alın.",
        )
      10 ->
        Text("Ayarları aç", style = MaterialTheme.typography.l)
      // The icon tint and the text color come from one value, so the two always match; the leading
      // space in the label separates it from the icon.
      11 -> {
        val icon = H5_2.a()
        val color = Color.d
        Icon(icon, contentDescription = null, tint = color)
        Text(" Taramaya devam et", color = color)
      }
      12 ->
        SectionTitle(
          text = "Etiketi okutulamayan cihazı sağdaki daireye dokunarak elle işaretleyin.",
        )
      13 ->
        Text("Baştan başla", color = ShopColors.warning)
      14 ->
        Text("Vazgeç")
      15 ->
        Text("Bitir", fontWeight = FontWeight.R)
      16 ->
        EmptyState(
          icon = T5.b(),
          title = "Henüz bulunan yok",
          message = "Vitrindeki cihazların QR etiketlerini sırayla okutun; okunan buraya geçer.",
        )
      else ->
        SectionTitle(
          text = "Vitrinde okunan ama stokta sayılmayan etiketler. Satılmış ya da stoktan çıkmış görünen cihaz vitrindeyse kaydını kontrol edin.",
        )
    }
  }

  companion object {
    @JvmField
    val outOfStockHeader = SlotContent(0)

    @JvmField
    val notFoundHeader = SlotContent(1)

    @JvmField
    val notFoundBody = SlotContent(2)

    @JvmField
    val notFoundTitle = SlotContent(3)

    /**
     * Index 4 renders the same heading text as index 3.
     */
    @JvmField
    val outOfStockSection = SlotContent(4)

    @JvmField
    val summaryLayout = SlotContent(5)

    @JvmField
    val emptyCountHint = SlotContent(6)

    /**
     * Index 7 renders the same heading text as index 0.
     */
    @JvmField
    val outOfStockReadList = SlotContent(7)

    @JvmField
    val scanButton = SlotContent(8)

    @JvmField
    val scanHint = SlotContent(9)

    @JvmField
    val openSettingsButton = SlotContent(10)

    @JvmField
    val continueScanButton = SlotContent(11)

    @JvmField
    val markedByHandHint = SlotContent(12)

    @JvmField
    val restartButton = SlotContent(13)

    @JvmField
    val cancelButton = SlotContent(14)

    @JvmField
    val finishButton = SlotContent(15)

    @JvmField
    val emptyScannedHint = SlotContent(16)

    /**
     * Index 17 has no case of its own and reaches the else branch.
     */
    @JvmField
    val defaultHint = SlotContent(17)

    /** [notFoundTitle] under the name that SettingKeysA keys it by. */
    @JvmField
    val emptyHeader = notFoundTitle
  }
}
