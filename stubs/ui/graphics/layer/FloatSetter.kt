// Name: ui.graphics.layer.FloatSetter is Compose's GraphicsLayerScope (the receiver of a graphicsLayer block; the
// compiled Crossfade copy in ui.compose.animation sets its alpha through it, see set there).
package ui.graphics.layer

typealias FloatSetter = androidx.compose.ui.graphics.GraphicsLayerScope
