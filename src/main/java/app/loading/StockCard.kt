/*
 * Draws a 64 dp round stock item whose look follows a SaleDataSource status and a selected flag.
 * Animation runs only when three things hold together: the status is ACTIVE, the lifecycle is at
 * least RESUMED, and the system animator scale is non-zero. In that case an infinite transition
 * drives faz, which rotates the glyph, and dalga, which grows and fades a halo. The Box stacks
 * three layers: the optional halo, the shadowed disc with drawStatusGlyph on a Canvas, and a
 * corner badge chosen by the status ordinal. drawStatusGlyph works on a 24-unit grid scaled by
 * unit, so StockItem passes (12, 12) to centre the glyph.
 */
package app.loading

import A.f_2
import Y3.M4_2
import Y3.q5_2
import android.provider.Settings
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PriorityHigh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Used for the halo and for the disc shadow of every status except SUSPENDED.
 */
val accentColor = Color(0xFF7A6BFF)

/**
 * Of these two colors, the code below uses only the first, as the badge color for ordinal 1.
 */
val activeGradient = listOf(Color(0xFF1FB466), Color(0xFF4BE494))

/**
 * Gradient fill of a highlighted glyph that is not muted.
 */
val idleGradient = listOf(Color(0xFF9390FF), Color(0xFF4A3CD6))

/**
 * Solid fill of a plain glyph that is not muted.
 */
val neutralColor = Color(0xFF3A2EB0)

@Composable
fun StockItem(
    status: SaleDataSource,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // Only affects the alpha of the white borders: fainter on dark themes.
    val isDark = isSystemInDarkTheme()
    val ctx = LocalContext.current
    val haptic = LocalHapticFeedback.current
    val lifecycle = LocalLifecycleOwner.current
    // Turning the lifecycle state flow into Compose state makes leaving RESUMED recompose the
    // item, which stops the animations.
    val lifecycleState = lifecycle.lifecycle.currentStateFlow.collectAsState()

    // Read once when the item enters composition, so a later change to the animator scale is not
    // seen. A scale of exactly 0 disables animation, and 1 is the fallback when the setting is
    // absent.
    val animationsDisabled = remember {
        Settings.Global.getFloat(
            ctx.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ) == 0f
    }

    val active = status == SaleDataSource.ACTIVE && lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED) && !animationsDisabled

    // These stay 0 when not active, which gives an unrotated glyph and no halo.
    var faz = 0f
    var dalga = 0f
    // The transition is created conditionally, so its state is dropped whenever active turns
    // false, and both values restart from 0 when it turns true again.
    if (active) {
        val t = rememberInfiniteTransition()
        // A 3000 ms linear cycle from 0 to 1. Multiplied by 360 below, it gives one full glyph
        // turn every 3 seconds.
        faz = t.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(3000, easing = LinearEasing)),
            label = "faz"
        ).value
        // A 3200 ms cycle, so the halo pulse and the glyph rotation drift out of phase.
        dalga = t.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(3200, easing = LinearEasing)),
            label = "dalga"
        ).value
    }

    // A selected item grows by 6%, animated with the default spring whenever selected changes.
    val scale by animateFloatAsState(
        targetValue = if (selected) 1.06f else 1f
    )

    val suspended = status == SaleDataSource.SUSPENDED

    Box(
        modifier = modifier
            .size(64.dp)
            .semantics {
                this.selected = selected
                // The raw enum constant name is what accessibility services announce as the state.
                stateDescription = status.name
            },
        contentAlignment = Alignment.Center
    ) {
        if (active) {
            // Pulsing halo behind the circle while the item is active
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .scale(dalga * 0.32f + 1f)
                    .drawBehind {
                        drawCircle(accentColor.copy(alpha = (1f - dalga) * 0.35f))
                    }
            )
        }

        Box(
            modifier = Modifier
                .size(60.dp)
                .scale(scale)
                .shadow(
                    elevation = if (selected) 14.dp else 10.dp,
                    shape = CircleShape,
                    ambientColor = if (suspended) Color.Black else accentColor,
                    spotColor = if (suspended) Color.Black else accentColor
                )
                .clip(CircleShape)
                .background(
                    if (suspended) {
                        // SUSPENDED gets a grey disc and a black shadow, and every other status
                        // shares the dark disc with accent shadows.
                        Brush.linearGradient(listOf(Color(0xFF8E8E93), Color(0xFFAEAEB2)))
                    } else {
                        Brush.linearGradient(listOf(Color(0xFF2B2652), Color(0xFF0C0A16)))
                    }
                )
                .drawBehind {
                    // This tests the status directly rather than active, so the inner ring still
                    // shows when animations are off or the screen is paused. Its radius is 80% of
                    // the disc radius.
                    if (status == SaleDataSource.ACTIVE) {
                        drawCircle(Color.White.copy(alpha = 0.12f), radius = size.minDimension / 2f * 0.8f)
                    }
                }
                .border(3.dp, Color.White.copy(alpha = if (isDark) 0.18f else 0.9f), CircleShape)
                .clickable(
                    onClickLabel = "\u0130linizdeki i\u015fletmelerin telefonlar\u0131n\u0131 ve i\u015fletmeleri a\u00e7ar",
                    role = Role.Tab
                ) {
                    // Haptics fire only when tapping an unselected item, and onClick runs on every
                    // tap.
                    if (!selected) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier
                    .size(40.dp)
                    .alpha(if (suspended) 0.75f else 1f)
            ) {
                // Dividing by 24 maps the glyph grid onto the 40 dp canvas, so (12, 12) is the
                // canvas centre. With outlined false, an ACTIVE item takes the gradient branch and
                // every other status takes the solid one.
                drawStatusGlyph(
                    unit = size.minDimension / 24f,
                    outlined = false,
                    muted = suspended,
                    x = 12f,
                    y = 12f,
                    rotation = if (active) faz * 360f else 0f,
                    highlighted = status == SaleDataSource.ACTIVE,
                    lift = 0f
                )
            }
        }

        // Corner badge icon and color, chosen by status position
        val badge: Pair<ImageVector, Color>? = when (status.ordinal) {
            // The badge follows the declaration order of SaleDataSource, so reordering its
            // constants changes the badges. Ordinal 0 gets none, and any ordinal above 4 throws.
            0 -> null
            1 -> Pair(f_2.b(), activeGradient[0])
            2 -> Pair(M4_2.b(), Color(0xFFFF9500))
            3 -> Pair(Icons.Outlined.PriorityHigh, Color(0xFFFF9500))
            4 -> Pair(q5_2.a(), Color(0xFF8E8E93))
            else -> throw NoWhenBranchMatchedException()
        }

        // It is drawn last in the Box, so it sits over the disc at the top-end corner, shifted 1
        // dp inward on each axis.
        if (badge != null) {
            val (icon, badgeColor) = badge
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset((-1).dp, 1.dp)
                    .size(20.dp)
                    .shadow(2.dp, CircleShape)
                    .clip(CircleShape)
                    .background(badgeColor)
                    .border(1.5.dp, Color.White.copy(alpha = if (isDark) 0.25f else 1f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // The icon carries no description, and the status reaches accessibility through
                // the stateDescription set above.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(13.dp), tint = Color.White)
            }
        }
    }
}

/**
 * Draws a rounded rectangle, 8.2 by 14.4 units, centred on (x, y) in unit-scaled coordinates. It
 * uses one of three styles: a stroked outline, a gradient fill with a highlight strip, or a solid
 * fill. outlined takes precedence over highlighted, and muted only changes the colors of the two
 * filled styles.
 */
fun DrawScope.drawStatusGlyph(
    unit: Float,
    outlined: Boolean,
    muted: Boolean,
    x: Float,
    y: Float,
    rotation: Float,
    highlighted: Boolean,
    lift: Float
) {
    // lift is subtracted in pixels, not units, and raises the glyph. StockItem always passes 0.
    translate(left = x * unit, top = y * unit - lift) {
        // After the translate, Offset.Zero is the glyph centre, so the rectangle spins in place.
        rotate(degrees = rotation, pivot = Offset.Zero) {
            // These values centre the rectangle on the origin. With unit 2 it spans x from -8.2 to
            // 8.2 and y from -14.4 to 14.4, and corners round at 5.2 px.
            val topLeft = Offset(-4.1f * unit, -7.2f * unit)
            val glyphSize = Size(8.2f * unit, 14.4f * unit)
            val cornerRadius = CornerRadius(2.6f * unit)
            if (outlined) {
                drawRoundRect(
                    color = Color.White.copy(alpha = if (highlighted) 0.95f else 0.65f),
                    topLeft = topLeft,
                    size = glyphSize,
                    cornerRadius = cornerRadius,
                    style = Stroke(width = 1.5f * unit)
                )
            } else if (highlighted) {
                // The gradient runs diagonally from the rectangle's top-left corner to its
                // bottom-right corner.
                val colors = if (muted) listOf(Color(0xFFC7C7CC), Color(0xFF8E8E93)) else idleGradient
                val end = Offset(topLeft.x + glyphSize.width, topLeft.y + glyphSize.height)
                drawRoundRect(
                    brush = Brush.linearGradient(colors, start = topLeft, end = end),
                    topLeft = topLeft,
                    size = glyphSize,
                    cornerRadius = cornerRadius
                )
                // Highlight strip near the top edge
                drawRoundRect(
                    color = Color.White.copy(alpha = 0.45f),
                    topLeft = Offset(-1.4f * unit, -6.0f * unit),
                    size = Size(2.8f * unit, 0.9f * unit),
                    cornerRadius = CornerRadius(unit * 0.45f)
                )
            } else {
                drawRoundRect(
                    color = if (muted) Color(0xFF636366) else neutralColor,
                    topLeft = topLeft,
                    size = glyphSize,
                    cornerRadius = cornerRadius
                )
            }
        }
    }
}

/**
 * Converts a point on the unit grid to pixels. For example, unit 5 with (12, 12) gives Offset(60,
 * 60).
 */
fun scaledOffset(unit: Float, x: Float, y: Float): Offset = Offset(x * unit, y * unit)
