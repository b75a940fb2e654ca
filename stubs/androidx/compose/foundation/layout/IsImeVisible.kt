// Facade: WindowInsets.isImeVisible (Android's foundation-layout API, missing on desktop): the
// keyboard counts as visible when the real ime insets have a bottom edge.
@file:JvmName("IsImeVisibleFacade")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

val WindowInsets.Companion.isImeVisible: Boolean
    @Composable get() = ime.getBottom(LocalDensity.current) > 0
