/*
 * Supplies composable bodies and color lookups as three-argument function objects, with one shared
 * instance per kind in the companion; the kind fixed at construction picks the branch in invoke.
 * Every branch casts p1 to a scope or a ReportLine, p2 to the Composer and p3 to a Number flag, so
 * callers must pass exactly those types. Kinds 0 to 11 emit button labels or list items into the
 * composer and return Unit. Kind 12, and any kind outside 0 to 12, reads theme values and returns
 * a color. The two layout items open a node with e0(), set its measure policy, locals, key hash
 * and modifier, emit children, and close with q(true).
 */
package app.sales.ui

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.lazy.LazyItemScope
import graphics.Color2
import helpers.Outlines
import icons.SearchIcon
import layout.Arrangements
import layout.BoxPolicies
import layout.ButtonScope
import layout.RowPolicies
import layout.Spacers
import material.AppColors
import material.IconComponent
import material.LocalTypography
import material.ProgressIndicator
import material.TextComponent
import material.ThemeLocal
import material.ThemeTypography
import node.ComposeUiNodeSetters
import app.reports.ui.ReportLine
import app.compose.state.ComposeUpdater
import app.compose.state.Composer
import theme.ShopColors
import ui.Alignment
import ui.Modifier
import ui.ModifierMaterializer

// Composable contents for button labels and list items, and colors for report lines.
// The kind selects which body runs.
class ComposableContent(val kind: Int) : (Any, Any, Any) -> Any {
    /**
     * The casts with as throw ClassCastException when a caller passes the wrong type, for example
     * a ButtonScope to kind 5 or a flag that is not a Number; nothing is checked beforehand.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        // The when has no else branch, so kind 13 and every other value outside 0 to 12 skip it
        // and fall through to the profit color code below.
        when (kind) {
            0 -> { // "Sil" button label in the danger color
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                // The flag is converted with toInt from whatever Number arrives, so a Long or
                // Double flag is cut to its integer value.
                val flag = (p3 as Number).toInt()
                // Only bits 0x01 and 0x10 of the flag are tested. A flag of 16 gives 16 and then
                // defers to E(): when E() returns true, only U() runs and no text is emitted. A
                // flag of 17 or 0 fails the test, and the label is emitted.
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The label is emitted with ShopColors.danger as the third argument; every
                    // other slot gets 0, 0L, false or null, and the trailing ints are passed as
                    // they stand.
                    TextComponent.text(
                        "Sil",
                        null,
                        ShopColors.danger,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066,
                    )
                }
                // Unit is returned on both paths because the function type requires an Any result.
                return Unit
            }

            1 -> { // "İade Al" outlined button label in the danger color
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Apart from the string, this call matches kind 0 argument for argument,
                    // including the danger color.
                    TextComponent.text(
                        "İade Al",
                        null,
                        ShopColors.danger,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066,
                    )
                }
                return Unit
            }

            2 -> { // "Müşteri Bilgisini Sil" button label in the danger color
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Again the danger-colored call of kind 0, with only the string changed.
                    TextComponent.text(
                        "Müşteri Bilgisini Sil",
                        null,
                        ShopColors.danger,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131066,
                    )
                }
                return Unit
            }

            3 -> { // "Vazgeç" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Neutral labels pass 0L where the danger labels pass ShopColors.danger, and
                    // they end with a different trailing int.
                    TextComponent.text(
                        "Vazgeç",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            // Kind 4 produces exactly the same output as kind 3, and so does kind 9, so the three
            // cancel instances are interchangeable.
            4 -> { // "Vazgeç" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    TextComponent.text(
                        "Vazgeç",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            5 -> { // list item: padded box with a progress indicator
                // Kinds 5, 7 and 11 cast p1 to LazyItemScope rather than ButtonScope, so they
                // require a list item scope as their first argument.
                val it = p1 as LazyItemScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The box modifier comes from c_2.j applied to d_2.a with 32f; the box measure
                    // policy is built with Alignment.R and false.
                    val boxModifier = c_2.j(d_2.a, 32f)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignment.R, false)
                    // The key hash P and the locals map from n() are captured before e0() opens
                    // the node, and they are written into it only after the node exists.
                    val keyHash = composer.P
                    val localMap = composer.n()
                    // The modifier is materialized against the composer before the node starts,
                    // and the result is what setModifier receives later.
                    val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                    val factory = ComposeUiNodeSetters.create
                    composer.e0()
                    // When O is true, the node factory is handed to m(); otherwise o0() runs
                    // instead. In both cases the setters below run afterwards.
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    // The setters run in this order: measure policy, composition locals, key hash,
                    // then modifier. Kind 7 repeats the same order.
                    ComposeUpdater.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash setter is applied only when O is true or O() no longer equals
                    // the hash captured above; otherwise the write is skipped.
                    if (composer.O || composer.O() != keyHash) {
                        Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeUiNodeSetters.setModifier)
                    // The only child of the box is a circular progress indicator, called with null
                    // and zero arguments and the trailing ints as they stand.
                    ProgressIndicator.circular(
                        null,
                        0L,
                        0f,
                        0L,
                        0,
                        composer,
                        0,
                        31,
                    )
                    // q(true) follows the children and pairs with the e0() above; kind 7 ends its
                    // row the same way, and the text-only kinds call neither.
                    composer.q(true)
                }
                return Unit
            }

            6 -> { // "Uygula" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    TextComponent.text(
                        "Uygula",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            7 -> { // list item: row with a search icon and the search hint
                val it = p1 as LazyItemScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The same 6f goes to c_2.l for the row modifier and to d_2.q for the spacer
                    // between icon and text, so one change moves both.
                    val spacing = 6f
                    // Modifier.N is reused as the base of the row, icon and spacer modifiers.
                    val base = Modifier.N
                    val rowModifier = c_2.l(base, spacing, 0.0f, 2)
                    val verticalAlignment = Alignment.X
                    val measurePolicy =
                        RowPolicies.measurePolicy(Arrangements.horizontal, verticalAlignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.n()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val factory = ComposeUiNodeSetters.create
                    composer.e0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.o0()
                    }
                    ComposeUpdater.set(composer, measurePolicy, ComposeUiNodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(composer, localMap, ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
                    if (composer.O || composer.O() != keyHash) {
                        Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeUpdater.set(composer, materialized, ComposeUiNodeSetters.setModifier)
                    // Row children are emitted in this order: the search icon, the spacer, then
                    // the hint text.
                    val icon = SearchIcon.vector()
                    // The icon modifier is d_2.m on the base with 16f; the icon call passes null
                    // as its second argument.
                    val iconModifier = d_2.m(base, 16f)
                    val colorsLocal = LocalTypography.a
                    // The icon tint and the hint text color are both ThemeTypography.mutedColor,
                    // each read again through composer.l(colorsLocal).
                    IconComponent.icon(
                        icon,
                        null,
                        iconModifier,
                        (composer.l(colorsLocal) as ThemeTypography).mutedColor,
                        composer,
                        432,
                        0,
                    )
                    Spacers.spacer(composer, d_2.q(base, spacing))
                    // The caption style comes from AppColors through ThemeLocal.current and goes
                    // in the style slot of the text call, where the label kinds pass null.
                    val style = (composer.l(ThemeLocal.current) as AppColors).captionStyle
                    TextComponent.text(
                        "Tüm satışlarda aranıyor (model, IMEI, müşteri, aksesuar)",
                        null,
                        (composer.l(colorsLocal) as ThemeTypography).mutedColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        6,
                        0,
                        65530,
                    )
                    // Closes the row opened by e0(), after all three children.
                    composer.q(true)
                }
                return Unit
            }

            8 -> { // "Son 30 güne dön" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    TextComponent.text(
                        "Son 30 güne dön",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            9 -> { // "Vazgeç" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    TextComponent.text(
                        "Vazgeç",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            10 -> { // "Tekrar dene" button label
                val it = p1 as ButtonScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    TextComponent.text(
                        "Tekrar dene",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        131070,
                    )
                }
                return Unit
            }

            11 -> { // list item: notice that only the newest 100 results are shown
                // Kind 11 emits a single text without opening a node, so it has no e0() and
                // q(true) pair.
                val it = p1 as LazyItemScope
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                if ((flag and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // Despite its name, textColor2 holds the caption style: it fills the style
                    // slot, while the muted color fills the color slot.
                    val textColor2 = (composer.l(ThemeLocal.current) as AppColors).captionStyle
                    val color = (composer.l(LocalTypography.a) as ThemeTypography).mutedColor
                    // The modifier c_2.l(Modifier.N, 6f, 0.0f, 2) matches the row modifier of kind
                    // 7, and the leading int here is 48 rather than the 6 used by the label kinds.
                    TextComponent.text(
                        "En yeni 100 sonuç gösteriliyor. Daha eskiler için aramayı daraltın.",
                        c_2.l(Modifier.N, 6f, 0.0f, 2),
                        color,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        textColor2,
                        composer,
                        48,
                        0,
                        65528,
                    )
                }
                return Unit
            }

            12 -> { // color of a report line: always the muted color
                val it = p1 as ReportLine
                // The returned color never depends on the report line passed in.
                val composer = p2 as Composer
                val flag = (p3 as Number).toInt()
                // a0 with a fixed key and q(false) bracket the theme read, so the muted color is
                // resolved between them.
                composer.a0(-2001864464)
                val color = (composer.l(LocalTypography.a) as ThemeTypography).mutedColor
                composer.q(false)
                // The muted color is always wrapped in Color2, unlike the profit branch, which
                // wraps only Long values.
                return Color2(color)
            }
        }
        // color of a report line by its profit: danger when negative, muted when zero, success when positive
        val it = p1 as ReportLine
        // Reached for kind 13 and for every kind outside 0 to 12, so the ReportLine cast above
        // throws ClassCastException if such a kind is given a ButtonScope.
        val composer = p2 as Composer
        val flag = (p3 as Number).toInt()
        // Two a0 groups open here and are closed by the two q(false) calls below, after the color
        // has been chosen inside them.
        composer.a0(-602534503)
        composer.a0(1798742586)
        val profit = it.profit
        // The sign decides the color: a profit of -5.0 gives danger, 0.0 gives the muted color,
        // and 12.5 gives success. NaN fails both comparisons and also gives success.
        val color = if (profit < 0.0) {
            ShopColors.danger
        } else {
            if (profit == 0.0) {
                (composer.l(LocalTypography.a) as ThemeTypography).mutedColor
            } else {
                ShopColors.success
            }
        }
        composer.q(false)
        composer.q(false)
        // A Long color is wrapped in Color2, and any other value is returned as it is, so the
        // caller receives whatever type the chosen source holds.
        return if (color is Long) Color2(color) else color
    }

    /**
     * One shared instance per kind; each holds nothing but its kind, so the same instance can
     * serve every call site.
     */
    companion object {
        @JvmField
        val DELETE_LABEL = ComposableContent(0)

        @JvmField
        val REFUND_LABEL = ComposableContent(1)

        @JvmField
        val DELETE_CUSTOMER_LABEL = ComposableContent(2)

        @JvmField
        val CANCEL_LABEL = ComposableContent(3)

        /**
         * CANCEL_LABEL, CANCEL_LABEL_2 and CANCEL_LABEL_3 all render the same neutral label.
         */
        @JvmField
        val CANCEL_LABEL_2 = ComposableContent(4)

        @JvmField
        val LOADING_ITEM = ComposableContent(5)

        @JvmField
        val APPLY_LABEL = ComposableContent(6)

        @JvmField
        val SEARCH_HINT_ITEM = ComposableContent(7)

        @JvmField
        val LAST_30_DAYS_LABEL = ComposableContent(8)

        @JvmField
        val CANCEL_LABEL_3 = ComposableContent(9)

        @JvmField
        val RETRY_LABEL = ComposableContent(10)

        @JvmField
        val RESULT_LIMIT_ITEM = ComposableContent(11)

        @JvmField
        val NEUTRAL_COLOR = ComposableContent(12)

        /**
         * PROFIT_COLOR uses kind 13, which has no branch of its own and runs the fall-through code
         * after the when.
         */
        @JvmField
        val PROFIT_COLOR = ComposableContent(13)
    }
}
