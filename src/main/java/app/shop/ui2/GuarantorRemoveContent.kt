/*
 * Draws the text and icon pieces of the guarantor removal flow, one piece per variant: the menu
 * button icon, the menu item label, the confirmation question and the confirmation's note.
 * Variants 1 and above pick their wording from row.relation(), so the same row can read
 * differently depending on that value.
 */
package app.shop.ui2

import x0.Icon
import x0.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import pro.elde.app.features.network.GuarantorRow
import theme.ShopColors

class GuarantorRemoveContent(
    val row: GuarantorRow,
    val variant: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (variant) {
            // Variant 0 is the icon inside GuarantorCardContent's menu button, and its description
            // names the row for screen readers.
            0 -> Icon(
                imageVector = Y3.c5_2.c(),
                contentDescription = "${row.name} için seçenekler",
                tint = x0.n0_2.a.current.s,
            )
            // Only "guaranteeing" gets the withdraw label; every other relation value gets the
            // remove label.
            1 -> {
                val relation = row.relation()
                Text(
                    text = if (relation == "guaranteeing") "Kefillikten çekil" else "Kefilliği kaldır",
                    color = ShopColors.destructive,
                )
            }
            // The question has three wordings: one for "guaranteeing", one for "guarantor", and a
            // neutral one for any other relation.
            2 -> {
                val relation = row.relation()
                Text(
                    text = when (relation) {
                        "guaranteeing" -> "${row.name} işletmesine kefilliğiniz kaldırılsın mı?"
                        "guarantor" -> "${row.name} kefillerinizden çıkarılsın mı?"
                        else -> "${row.name} ile kefillik kaldırılsın mı?"
                    },
                )
            }
            else -> {
                // Any variant above 2 lands here, and a "mutual" relation adds that the guarantee
                // is removed in both directions.
                val relation = row.relation()
                Text(
                    text = if (relation == "mutual") {
                        "İki yönde de kalkar; bekleyen teyit istekleri de düşer. Karşı işletmede de kalkar."
                    } else {
                        "Bekleyen teyit istekleri de düşer. Karşı işletmede de kalkar."
                    },
                )
            }
        }
    }
}

/** The compiled form's call with the composer passed (GuarantorCardContent's menu button): draws the piece. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun GuarantorRemoveContent.invoke(composer: Composer, changed: Int) = invoke()
