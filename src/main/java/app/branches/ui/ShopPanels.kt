@file:JvmName("ShopPanels")

package app.branches.ui

import androidx.compose.runtime.Composable
import app.ui.SectionBody

/** The hint under a card of the label print sheet (the compiled LabelPrintScreen's ShopPanels.panelText): the shared SectionBody. */
@Composable
fun panelText(text: String) = SectionBody(text)
