/*
 * A single function object whose kind field picks one of five behaviours. The values first, second
 * and flag are captured at construction and cast to the types that kind expects. Kind 0 registers
 * an InteractiveConfirmDialogOptions observer on the entry and returns an UnregisterTask. Kind 1
 * queues a DeviceEntry for each network item, and kind 2 turns an item into an OpenUriAction or
 * null. Kind 3 draws the animated stock icon into a DrawScope, and any other kind answers a yes/no
 * choice through a two-argument callback.
 */
package app.shop.dispatch

import android.content.Context
import android.net.Uri
import app.branches.ui.BranchActions
import app.branches.ui.ItemTexts
import app.loading.StockIcon
import app.loading.StockState
import app.shop.ui2.BoundedQueue
import app.shop.ui2.DeviceEntry
import app.shop.ui2.NetworkApi
import app.shop.ui2.NetworkShop
import app.shop.ui2.OpenUriAction
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import pro.elde.app.core.Shop
import pro.elde.app.features.network.NetworkItem

/**
 * The kind must match what first and second hold, or invoke fails with ClassCastException. The
 * secondary constructors fix kinds 1 and 2 so those pairs line up.
 */
class DispatchLambda(val kind: Int, val first: Any?, val second: Any?, val flag: Boolean) : (Any?) -> Any? {

    constructor(queue: BoundedQueue, shop: NetworkShop, flag: Boolean) : this(1, queue, shop, flag)

    /**
     * Flag comes first here, unlike in the kind 1 constructor, but it still lands in the flag
     * property.
     */
    constructor(flag: Boolean, context: Context, shop: Shop) : this(2, context, shop, flag)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val dispatchEntry = first as D2.f_2
                val list = second as List<*>
                val observer = InteractiveConfirmDialogOptions(flag, list, dispatchEntry)
                // The same observer instance is handed to UnregisterTask, so that task gets
                // exactly the object registered here.
                dispatchEntry.U.j.a(observer)
                return UnregisterTask(0, dispatchEntry, observer)
            }
            1 -> {
                val queue = first as BoundedQueue
                val shop = second as NetworkShop
                val item = arg as NetworkItem
                // Each call appends one entry. The third DeviceEntry argument is always false and
                // the fourth is this lambda's flag.
                queue.entries.add(DeviceEntry(item, shop, false, flag))
                return Unit
            }
            2 -> {
                val context = first as Context
                val shop = second as Shop
                val item = arg as NetworkItem
                // A URI is built only when flag is false and the item is not its own. Otherwise,
                // or when contactUri yields null, the result is null.
                if (!flag) {
                    if (!item.isOwn()) {
                        val uri: Uri? = BranchActions.contactUri(
                            item.contact,
                            NetworkApi.messageFor(ItemTexts.describe(item), shop)
                        )
                        if (uri != null) {
                            return OpenUriAction(context, uri, 0)
                        }
                    }
                }
                return null
            }
            3 -> {
                val state = first as StockState
                val phase = second as Ref.FloatRef
                val scope = arg as androidx.compose.ui.graphics.drawscope.DrawScope
                val joined = state == StockState.JOIN
                val animated = flag
                // One phase unit is one full turn, so phase 0.25 gives angle π/2. Without
                // animation the angle stays 0, so everything below sits at rest.
                val angle = if (animated) phase.element * 2 * 3.1415927f else 0.0f
                val suspended = state == StockState.SUSPENDED
                // the icon is laid out on a 34-unit grid
                val scale = scope.size.width / 34.0f
                // Each point is a Long holding two float bit patterns, x in the high 32 bits and y
                // in the low 32. They are unpacked below with shr, a mask and Float.fromBits.
                val start = StockIcon.point(scale, 4.5f, 15.0f)
                val control1 = StockIcon.point(scale, 6.0f, 30.5f)
                val control2 = StockIcon.point(scale, 28.0f, 30.5f)
                val end = StockIcon.point(scale, 29.5f, 15.0f)
                val path = U0.j_2.a()
                val startX = (start shr 32).toInt()
                val startY = (start and 0xffffffffL).toInt()
                path.f(Float.fromBits(startX), Float.fromBits(startY))
                val control1X = (control1 shr 32).toInt()
                val control1Y = (control1 and 0xffffffffL).toInt()
                val control2X = (control2 shr 32).toInt()
                val control2Y = (control2 and 0xffffffffL).toInt()
                val endX = (end shr 32).toInt()
                val endY = (end and 0xffffffffL).toInt()
                // This is one cubic segment from start through both control points to end. The
                // same four points feed the moving dot further down.
                path.c(
                    Float.fromBits(control1X), Float.fromBits(control1Y),
                    Float.fromBits(control2X), Float.fromBits(control2Y),
                    Float.fromBits(endX), Float.fromBits(endY)
                )
                // Suspended swaps in a fixed pair of colours; every other state uses
                // StockIcon.defaultColors. Either list needs at least two entries because the
                // joined branch reads colors[1].
                val colors: List<*> = if (suspended) {
                    listOf(U0.r_2(U0.H_2.d(4291940822L)), U0.r_2(U0.H_2.d(4293256682L)))
                } else {
                    StockIcon.defaultColors
                }
                // Joined passes only the second colour, through U0.r_2.c with 0.55, and scale
                // times 3.0 to W0.h_2. Other states pass all colours between two fixed points,
                // with scale times 3.4.
                if (joined) {
                    W0.d_2.y(
                        scope, path, U0.r_2.c(0.55f, (colors[1] as U0.r_2).a), 0.0f,
                        W0.h_2(scale * 3.0f, 0.0f, 1, 0, null, 26), 52
                    )
                } else {
                    val gradientStart = StockIcon.point(scale, 4.0f, 30.0f)
                    val gradientEnd = StockIcon.point(scale, 30.0f, 12.0f)
                    W0.d_2.N(
                        scope, path, U0.z_2(colors, gradientStart, gradientEnd), 0.0f,
                        W0.h_2(scale * 3.4f, 0.0f, 1, 0, null, 26), 52
                    )
                }
                // Swing is zero at rest, so both side shapes get a zero offset.
                val swing = if (animated) 0.7f * scale else 0.0f
                // sin(angle + π) equals -sin(angle), so this shape moves opposite to the next one.
                // At angle π/2 this shape gets -swing and the next one gets +swing.
                StockIcon.drawSideShape(
                    scope, scale, joined, suspended, 21.2f, 14.2f, 9.0f, false,
                    sin((angle + 3.1415927f).toDouble()).toFloat() * swing
                )
                val angleRad = angle.toDouble()
                StockIcon.drawSideShape(
                    scope, scale, joined, suspended, 12.8f, 14.6f, -9.0f, true,
                    swing * sin(angleRad).toFloat()
                )
                if (animated) {
                    // point on the cubic curve that moves back and forth with the phase
                    val t = (1f - cos(angleRad).toFloat()) / 2 * 0.76f + 0.12f
                    val u = 1f - t
                    // These are the cubic Bézier weights u³, 3u²t, 3ut² and t³, summed over the
                    // four points separately for x and y. At t=0.5 they are 0.125, 0.375, 0.375
                    // and 0.125.
                    val weight0 = u * u * u
                    val ax = Float.fromBits(startX) * weight0
                    val u3 = 3 * u
                    val weight1 = u * u3 * t
                    val bx = Float.fromBits(control1X) * weight1 + ax
                    val weight2 = u3 * t * t
                    val cx = Float.fromBits(control2X) * weight2 + bx
                    val weight3 = t * t * t
                    val x = Float.fromBits(endX) * weight3 + cx
                    val ay = Float.fromBits(startY) * weight0
                    val by = Float.fromBits(control1Y) * weight1 + ay
                    val cy = Float.fromBits(control2Y) * weight2 + by
                    val y = Float.fromBits(endY) * weight3 + cy
                    // Packs x and y back into a Long with the same high/low layout as the curve
                    // points.
                    val center = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    val glowColors = listOf(
                        U0.r_2(U0.r_2.c(0.95f, U0.H_2.d(4290772953L))),
                        U0.r_2(U0.r_2.g)
                    )
                    val radius = scale * 4.2f
                    W0.d_2.f(scope, U0.G_2(glowColors, center, radius), radius, center, 0.0f, 120)
                    W0.d_2.n0(scope, U0.r_2.d, 1.6f * scale, center, null, 120)
                }
                return Unit
            }
            else -> {
                // If arg is false, it always calls callback(null, null). If arg is true and flag
                // is false, it passes "yes" and the date, or today plus 12 months when the date is
                // null. If arg is true and flag is true, nothing is called.
                val callback = first as (Any?, Any?) -> Any?
                val localDate = second as LocalDate?
                if (!(arg as Boolean)) {
                    callback(null, null)
                } else if (!flag) {
                    callback("yes", localDate ?: LocalDate.now().plusMonths(12L))
                }
                return Unit
            }
        }
    }
}
