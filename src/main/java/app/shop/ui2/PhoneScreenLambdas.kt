/*
 * Holds fixed composable content as top-level lambda values whose receiver is either RowScope, for
 * label rows, or LazyItemScope, for list item bodies. None captures local state, so each value is
 * created once when the file's class is initialised and the same instance is reused on every
 * composition. Text colour comes either from the aliased DangerColor import or from MaterialTheme.
 * Weight comes from B1.k_2.R, and icons come from their named sources. The JvmName annotation
 * makes these members belong to a Java class called PhoneScreenLambdas instead of the default name
 * derived from the file name.
 */
@file:JvmName("PhoneScreenLambdas")

package app.shop.ui2

import Y3.H6_2
import theme.ShopColors.danger as DangerColor
import app.ui.InfoText
import app.ui.ScreenComponents
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import x0.k
import x0.s
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders its fixed string through the shared InfoText component, as helpItem and oldPhonesItem
 * do.
 */
internal val shopInfoItem: @Composable LazyItemScope.() -> Unit = { InfoText("Yan\u0131tlar\u0131 i\u015fletme sahibi verir; burada durumu g\u00f6r\u00fcrs\u00fcn\u00fcz.") }
/**
 * Centres an indeterminate CircularProgressIndicator across the full width. fillerItem has an
 * identical body but is a separate instance.
 */
internal val listHeaderItem: @Composable LazyItemScope.() -> Unit = { Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){CircularProgressIndicator()} }
/**
 * DangerColor is theme.ShopColors.danger under an import alias, so changing that theme value
 * recolours every label that uses it here.
 */
internal val confirmNoButton: @Composable RowScope.() -> Unit = { Text("Teyit Etmiyorum", color = DangerColor) }
/**
 * The font weight is read from B1.k_2.R, which is shared with markTransferredButton and
 * deliveredButton.
 */
internal val confirmYesButton: @Composable RowScope.() -> Unit = { Text("Teyit ediyorum", fontWeight = B1.k_2.R) }
internal val cancelButton: @Composable RowScope.() -> Unit = { Text("\u0130ptal et", color = DangerColor) }
internal val cancelSaleButton: @Composable RowScope.() -> Unit = { Text("A\u011f sat\u0131\u015f\u0131n\u0131 iptal et", color = DangerColor) }
/**
 * The icon has a null contentDescription, so accessibility services treat it as decorative and
 * announce only the text. The 8 dp spacer separates the icon from the text.
 */
internal val markSoldButton: @Composable RowScope.() -> Unit = { Icon(C4.d_2.d(), null);Spacer(Modifier.width(8.dp));Text("A\u011fdaki i\u015fletmeyi se\u00e7in") }
internal val selectShopButton: @Composable RowScope.() -> Unit = { Text("Ba\u015fka i\u015fletmeye sat\u0131ld\u0131 olarak i\u015faretle") }
internal val markTransferredButton: @Composable RowScope.() -> Unit = { Text("Yan\u0131tla", fontWeight = B1.k_2.R) }
internal val deliveredButton: @Composable RowScope.() -> Unit = { Text("Teslim ald\u0131m", fontWeight = B1.k_2.R) }
/**
 * Uses the same icon, spacer and text layout as markSoldButton, but takes its icon from
 * E7.q_2.b().
 */
internal val markReceivedButton: @Composable RowScope.() -> Unit = { Icon(E7.q_2.b(), null);Spacer(Modifier.width(8.dp));Text("Elde A\u011f\u0131 i\u015fletmesine sat\u0131ld\u0131 olarak i\u015faretle") }
/**
 * backButton, cancelButtonAlt, cancelButtonSecond and cancelButtonThird render identical text.
 * Each is still a distinct lambda object, so reference comparisons between them are false.
 */
internal val backButton: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
internal val helpItem: @Composable LazyItemScope.() -> Unit = { InfoText("\u0130linizde Elde A\u011f\u0131'ndaki i\u015fletmeler listelenir. Se\u00e7ti\u011finiz i\u015fletmenin sahibine \"Teslim ald\u0131n\u0131z m\u0131?\" diye sorulur.") }
internal val cancelDialogButton: @Composable RowScope.() -> Unit = { Text("Bana Ait De\u011fil", color = DangerColor) }
internal val cancelButtonAlt: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
internal val shareButton: @Composable RowScope.() -> Unit = { Text("Hi\u00e7birini payla\u015fma", color = DangerColor) }
internal val shareAllButton: @Composable RowScope.() -> Unit = { Text("Ayr\u0131l", color = DangerColor) }
internal val leaveShopButton: @Composable RowScope.() -> Unit = { Text("Stoktakilerin hepsini payla\u015f") }
internal val leaveShopConfirmButton: @Composable RowScope.() -> Unit = { Text("A\u011fdan ayr\u0131l", color = DangerColor) }
internal val removeAllButton: @Composable RowScope.() -> Unit = { Text("Hepsini a\u011fdan kald\u0131r", color = DangerColor) }
/**
 * Explicit zero start padding is passed to ScreenComponents.PaddedText, as shopTitleItem also
 * does.
 */
internal val ownedPhonesItem: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("Elimde olanlar", modifier = Modifier.Companion.padding(start = 0.dp)) }
internal val cancelButtonSecond: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
internal val oldPhonesItem: @Composable LazyItemScope.() -> Unit = { InfoText("En eski 300 telefon g\u00f6steriliyor; teyit, a\u011fda g\u00f6sterdi\u011finiz b\u00fct\u00fcn telefonlar\u0131 kapsar.") }
/**
 * Colour and style come from the s and k properties imported from x0, read through MaterialTheme,
 * so they follow the theme in effect at composition.
 */
internal val confirmHintItem: @Composable LazyItemScope.() -> Unit = { Text("A\u011fda g\u00f6sterdi\u011finiz telefonlar\u0131n h\u00e2l\u00e2 elinizde oldu\u011funu teyit edin. Elinizde olmayanlar\u0131n i\u015faretini kald\u0131r\u0131n; a\u011fdan \u00e7\u0131kar\u0131l\u0131r. Teyit edilmeyen telefonlar 14 g\u00fcn sonra a\u011fda gizlenir.", color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.k) }
internal val fillerItem: @Composable LazyItemScope.() -> Unit = { Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally){CircularProgressIndicator()} }
/**
 * Passes an icon from H6_2.b(), a title, a body and null as the fourth argument of EmptyState.
 */
internal val noPendingItem: @Composable LazyItemScope.() -> Unit = { ScreenComponents.EmptyState(H6_2.b(), "Teyit bekleyen telefon yok", "A\u011fdaki telefonlar\u0131n\u0131z g\u00fcncel g\u00f6r\u00fcn\u00fcyor.", null) }
internal val undoButton: @Composable RowScope.() -> Unit = { Text("Geri al") }
@JvmField internal val cancelButtonThird: @Composable RowScope.() -> Unit = { Text("Vazge\u00e7") }
/**
 * Draws plain Text coloured by colorScheme.s, with no InfoText wrapper and no typography override.
 */
@JvmField internal val hiddenPhoneItem: @Composable LazyItemScope.() -> Unit = { Text("Bu telefon art\u0131k a\u011fda de\u011fil; sat\u0131lm\u0131\u015f ya da payla\u015f\u0131mdan \u00e7\u0131kar\u0131lm\u0131\u015f olabilir.", color = MaterialTheme.colorScheme.s) }
@JvmField internal val shopTitleItem: @Composable LazyItemScope.() -> Unit = { ScreenComponents.PaddedText("\u0130\u015fletme", modifier = Modifier.Companion.padding(start = 0.dp)) }
