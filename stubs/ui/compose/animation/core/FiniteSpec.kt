// Name: ui.compose.animation.core.FiniteSpec is Compose's FiniteAnimationSpec<Float> under another name (Crossfade's animationSpec).
package ui.compose.animation.core

typealias FiniteSpec = androidx.compose.animation.core.FiniteAnimationSpec<Float>
