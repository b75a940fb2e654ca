/*
 * Holds ready-made Compose content lambdas as fields of one singleton object: short Text labels
 * for slots that receive a RowScope, and whole rows for lazy lists that receive a LazyItemScope.
 * Each lambda is built once when the object initializes, so callers get the same instance every
 * time rather than a new lambda per composition. @JvmField turns each property into a plain static
 * field with no getter, so callers read it directly. Nothing here holds state; the labels differ
 * only in text, weight and color.
 */
package app.shop.ui2

import e0.k_2 as Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import N0.c_2 as Alignment
import B1.k_2 as FontWeight
import app.ui.InfoText
import app.ui.ScreenComponents
import icons.AppIcons
import theme.ShopColors

/** The network screens' button labels and list rows, as the compiled singleton tables (SettingKeys) name them. */
object PromptContent {

/**
 * The RowScope receiver means this lambda fits only content slots that provide a RowScope, such as
 * a Material3 button's content, with Text as one child of that row.
 */
@JvmField val retryTextButton: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }
@JvmField val okTextButton: @Composable RowScope.() -> Unit = { Text("Tamam", fontWeight = FontWeight.R) }
/**
 * Same text and weight as okTextButton, yet a separate field and lambda instance, so editing one
 * label leaves the other unchanged.
 */
@JvmField val okTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Tamam", fontWeight = FontWeight.R) }
/**
 * The five cancel fields from here on render the same text with default styling, and each must be
 * edited on its own if that label changes.
 */
@JvmField val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
@JvmField val cancelTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
@JvmField val cancelTextButtonB: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
@JvmField val cancelTextButtonC: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
@JvmField val cancelTextButtonDefault: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
@JvmField val confirmTextButton: @Composable RowScope.() -> Unit = { Text("Teyit ediyorum", fontWeight = FontWeight.R) }
@JvmField val confirmWithoutStockTextButton: @Composable RowScope.() -> Unit = { Text("Sto\u011fa Eklemeden Onayla") }
/**
 * ShopColors.Danger colors only the text, not the button; the notMine and remove labels below use
 * the same color.
 */
@JvmField val declineTextButton: @Composable RowScope.() -> Unit = { Text("Teyit etmiyorum", color = ShopColors.Danger) }
@JvmField val declineTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Teyit etmiyorum", color = ShopColors.Danger) }
@JvmField val notMineTextButton: @Composable RowScope.() -> Unit = { Text("Bana ait de\u011fil", color = ShopColors.Danger) }
@JvmField val notMineTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Bana ait de\u011fil", color = ShopColors.Danger) }
@JvmField val receivedTextButton: @Composable RowScope.() -> Unit = { Text("Teslim ald\u0131m", fontWeight = FontWeight.R) }
@JvmField val guarantorTextButton: @Composable RowScope.() -> Unit = { Text("Kar\u015f\u0131l\u0131kl\u0131 kefil ol", fontWeight = FontWeight.R) }
@JvmField val removeTextButton: @Composable RowScope.() -> Unit = { Text("Kald\u0131r", color = ShopColors.Danger) }
@JvmField val readRulesTextButton: @Composable RowScope.() -> Unit = { Text("Kurallar\u0131 oku") }
@JvmField val termsTextButton: @Composable RowScope.() -> Unit = { Text("Kullan\u0131m Ko\u015fullar\u0131 (market.example)") }
@JvmField val chequeTextButton: @Composable RowScope.() -> Unit = { Text("\u00c7ek") }
@JvmField val retryOutlinedButton: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }
@JvmField val retryTextButtonAlt: @Composable RowScope.() -> Unit = { Text("Tekrar dene") }
@JvmField val clearTextButton: @Composable RowScope.() -> Unit = { Text("Temizle") }
@JvmField val clearTextButtonSecond: @Composable RowScope.() -> Unit = { Text("Temizle") }
@JvmField val clearButton: @Composable RowScope.() -> Unit = { Text("Temizle") }
@JvmField val replyTextButton: @Composable RowScope.() -> Unit = { Text("Yan\u0131tla", fontWeight = FontWeight.R) }
/** The request status confirmation's label (RequestKeys.confirmStatusButtonLambda). */
@JvmField val confirmStatusButton: @Composable RowScope.() -> Unit = { Text("Onayla", fontWeight = FontWeight.R) }
/**
 * maxLines = 1 keeps this label on one line, so a narrow button cuts the text off instead of
 * growing taller.
 */
@JvmField val useLocationButton: @Composable RowScope.() -> Unit = { Text("Bu konumu kullan", maxLines = 1) }
/**
 * The LazyItemScope receiver makes this fit a lazy list's item slot. The row holds only a
 * CircularProgressIndicator, which spins indefinitely because no progress value is given.
 */
@JvmField val progressItem: @Composable LazyItemScope.() -> Unit = {
    Row(modifier = d_2.a, horizontalArrangement = Arrangement.e, verticalAlignment = Alignment.W) { CircularProgressIndicator() }
}
/**
 * A fixed caption row; InfoText receives only the text, so all styling comes from InfoText.
 */
@JvmField val last90DaysItem: @Composable LazyItemScope.() -> Unit = { InfoText("Son 90 g\u00fcn.") }
/**
 * Fills one list item with ScreenComponents.EmptyState, giving it an icon from
 * AppIcons.business(), a title and a subtitle, with modifier passed explicitly as null.
 */
@JvmField val businessNotFoundItem: @Composable LazyItemScope.() -> Unit = {
    ScreenComponents.EmptyState(icon = AppIcons.business(), title = "\u0130\u015fletme bulunamad\u0131",
        subtitle = "\u0130linizde a\u011fa kat\u0131lm\u0131\u015f ba\u015fka i\u015fletme yok ya da araman\u0131zla e\u015fle\u015fmedi.",
        modifier = null)
}
}
