// Facade: the short names (R8's) of Compose members that app.compose's SemanticsContrastCheck calls: a coordinates'
// V (localToWindow), a semantics owner's a() (its unmerged root node), a node's c (its layout info) and e() (its bounds
// in the window), a layout info's C0 (isDeactivated). Each hands on to the real member.
package app.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner

fun LayoutCoordinates.V(relativeToLocal: Offset): Offset = localToWindow(relativeToLocal)

fun SemanticsOwner.a(): SemanticsNode = unmergedRootSemanticsNode

val SemanticsNode.c: LayoutInfo get() = layoutInfo

val LayoutInfo.C0: Boolean get() = isDeactivated

fun SemanticsNode.e(): Rect = boundsInWindow
