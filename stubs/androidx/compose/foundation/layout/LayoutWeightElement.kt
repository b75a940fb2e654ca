// Facade: LayoutWeightElement(weight, fill) as the compiled code builds it: Compose's weight modifier
// element (internal in Kotlin), made through RowScope.weight (androidx.compose.foundation.layout).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("LayoutWeightElementFacade")

package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(RowScopeInstance) { Modifier.weight(weight, fill) }
