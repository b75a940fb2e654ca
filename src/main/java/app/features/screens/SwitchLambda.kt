/*
 * Implements many small one-argument callbacks in one class: kind picks a branch, first to fourth
 * hold the captured values, and p1 is the argument passed at call time. Each branch casts those
 * slots to the types it needs and mostly returns Unit. Branches cover back-stack insertion,
 * filling lazy lists, permission and tab callbacks, a scaled splash drawing, label-store calls,
 * configuring an upload request and reading a byte channel. The secondary constructor fixes kind
 * 10 for upload requests. A kind that doesn't match its captured values fails with a
 * ClassCastException when invoked.
 */
package app.features.screens

import android.content.Context
import android.graphics.PathMeasure
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.lifecycle.LifecycleOwner
import app.count.ui.CountItemRow
import app.count.ui.CountRecordSection
import app.count.ui.CountRecordSingletons
import app.navigation.BackStackEntry
import app.navigation.Destination
import app.sales.ui.CustomSalesPeriod
import app.sales.ui.DayRange
import app.sales.ui.SalesViewModel
import app.sales.ui.launchUpdate
import app.scan.CameraPermissionObserver
import labels.DataSource as DeviceKind
import app.belrotix.ui.ToggleLabelTask
import app.splash.glowColor
import app.splash.scaledOffset
import app.splash.trailEndColor
import app.splash.trailStartColor
import app.storage.BucketApi
import app.storage.UploadBody
import app.storage.UploadData
import app.storage.UploadOptions
import app.loading.LabelSection as ScreenTab
import app.ui.common.LabelResultCallback
import app.ui.common.MessageSection
import app.ui.lists.ItemTypeLambda
import app.ui.lists.UserListSection
import app.ui.screens.HeaderSection
import app.ui.screens.PermissionTask
import app.ui.screens.ScopeType
import app.ui.users.UserListSingletons
import app.util.callPhone
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.defaultForFilePath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import pro.elde.app.core.Messenger
import pro.elde.app.features.count.CountRecord
import pro.elde.app.features.belrotix.LabelStore
import pro.elde.app.features.belrotix.ShopLabel
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class SwitchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Sets kind 10 and stores method, path, data and options as first to fourth.
     */
    constructor(method: HttpMethod, api: BucketApi, path: String, data: UploadData, options: UploadOptions) :
        this(
            method,
            path,
            data,
            options,
            10,
        )


    /**
     * The opt-in covers Job.getCancellationException, which the channel-read branch uses.
     */
    @OptIn(InternalCoroutinesApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val shouldTry = first as Ref.BooleanRef
            val controller = second as NavigationController
            val destination = third as Destination
            val args = fourth as Bundle?
            val entry = p1 as BackStackEntry
            // The flag is set before the entry is added, so the caller can see that this callback
            // ran.
            shouldTry.element = true
            controller.addEntryToBackStack(destination, args, entry, emptyList())
            Unit
        }

        1 -> {
            val count = first as CountRecord
            val selectMode = second as Function1<String, Unit>
            val selected = third as State<Set<String>>
            val con = fourth as MutableState<Boolean>
            val lz = p1 as LazyListScope
            // The two count sections, with variants 0 and 1, are always emitted, even when there
            // are no items or extras.
            lz.item(
                content = CountRecordSection(count, 0),
            )
            lz.item(
                content = CountRecordSection(count, 1),
            )

            val items = count.items
            // Example: 3 items and no extras give header, one items block of 3 rows, and footer
            // after the two sections; an empty items list skips all three.
            if (items.isNotEmpty()) {
                lz.item(
                    content = CountRecordSingletons.itemsHeader,
                )
                lz.items(
                    count = items.size,
                    key = null,
                    contentType = ItemTypeLambda(2, items),
                    itemContent = CountItemRow(items, selectMode, selected, con, 0),
                )
                lz.item(content = CountRecordSingletons.itemsFooter)
            }

            // Ekstra alanlar
            if (count.extras.isNotEmpty()) {
                lz.item(
                    content = CountRecordSingletons.extrasHeader,
                )
                lz.item(
                    content = CountRecordSection(count, 2),
                )
            }
            Unit
        }

        2 -> {
            val scope = first as CoroutineScope
            val context = second as Context
            val firstState = third as MutableState<Boolean>
            val secondState = fourth as MutableState<String?>
            val map = p1 as Map<String, Boolean>
            // Runs when at least one requested permission was granted; an empty map yields false,
            // so nothing launches.
            val granted = map.values.any { value -> value }
            if (granted) {
                scope.launch(block = PermissionTask(context, firstState, secondState))
            }
            Unit
        }

        3 -> {
            // The delegates read the current state values; note that context here is the String?
            // value, not an Android Context.
            val scopeType by first as MutableState<ScopeType?>
            val context by second as MutableState<String?>
            val activity = third as Context
            val permissionRequest = fourth as MutableState<String?>
            // Only the PHONES scope leads to a call; other scopes and null do nothing.
            if (scopeType == ScopeType.PHONES) {
                callPhone(activity, permissionRequest, context)
            }
            Unit
        }

        4 -> {
            val currentUser = first as List<app.sales.domain.User?>?
            val currentPage = second as MutableState<Int>
            val shopContext = third as MutableState<String?>
            val view = fourth as MutableState<String>
            val listScope = p1 as LazyListScope
            listScope.item(content = HeaderSection(currentPage, 13))
            val sectionContext = shopContext.value
            // The message row is added only while shopContext holds a value.
            if (sectionContext != null) {
                listScope.item(content = MessageSection(sectionContext, 23))
            }

            when {
                // Null means the users have not loaded yet, which is distinct from an empty list
                // that shows the empty row.
                currentUser == null -> {
                    listScope.item(
                        content = UserListSingletons.loading,
                    )
                }
                currentUser.isEmpty() -> {
                    listScope.item(
                        content = UserListSingletons.empty,
                    )
                }
                else -> {
                    listScope.item(
                        content = UserListSection(1, currentPage, view, currentUser),
                    )
                }
            }
            Unit
        }

        5 -> {
            val dialogVisible = first as MutableState<Boolean>
            val scope = second as CoroutineScope
            val viewModel = third as SalesViewModel
            val shopId = fourth as String
            val pendingRange = p1 as DayRange
            // The dialog is hidden first, then the update runs for a custom period built from the
            // chosen range.
            dialogVisible.value = false
            launchUpdate(scope, viewModel, shopId, CustomSalesPeriod(pendingRange))
            Unit
        }

        6 -> {
            val lifecycleOwner = first as LifecycleOwner
            val applicationContext = second as Context
            val permissionState = third as MutableState<Boolean>
            val requestState = fourth as MutableState<Boolean>
            val effectScope = p1 as DisposableEffectScope

            val eventObserver = CameraPermissionObserver(applicationContext, permissionState, requestState)
            lifecycleOwner.lifecycle.addObserver(eventObserver)
            // The last expression is the onDispose result, which DisposableEffect needs; removing
            // the observer there pairs every addObserver with a removal when the effect leaves.
            effectScope.onDispose {
                lifecycleOwner.lifecycle.removeObserver(eventObserver)
            }
        }

        7 -> {
            val progress = first as Animatable<Float, *>
            val pathLength = second as Animatable<Float, *>
            val rightCard = third as Animatable<Float, *>
            val leftCard = fourth as Animatable<Float, *>
            val origin = p1 as DrawScope
            // Coordinates are in a 1024-wide design space; for a 512 px wide canvas, scale is 0.5.
            val scale = origin.size.width / 1024f

            // arka dairesel parıltı
            val ringProgress = progress.value
            // Progress 0 gives 0.6 × 430 = 258 design units, and progress 1 gives 516; alpha rises
            // from 0.3 to 1.0 over the same range.
            val ringRadius = (ringProgress * 0.6f + 0.6f) * (430f * scale)
            origin.drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        glowColor.copy(alpha = 0.55f),
                        Color.Transparent,
                    ),
                    center = scaledOffset(scale, 512f, 500f),
                    radius = ringRadius,
                ),
                radius = ringRadius,
                center = scaledOffset(scale, 512f, 500f),
                alpha = ringProgress * 0.7f + 0.3f,
            )

            // ilerlemeye göre uzayan çizgi
            val path = Path().apply {
                // The trail is two joined cubic curves, from (210,600) through (580,852) to
                // (836,540), in design units.
                moveTo(scale * 210f, scale * 600f)
                cubicTo(scale * 250f, scale * 800f, scale * 420f, scale * 880f, scale * 580f, scale * 852f)
                cubicTo(scale * 720f, scale * 828f, scale * 812f, scale * 720f, scale * 836f, scale * 540f)
            }
            val pathMeasure = PathMeasure().apply {
                setPath(path.asAndroidPath(), false)
            }
            val dotPath = Path()
            // Copies only the first fraction of the curve; a pathLength of 0.5 draws the first
            // half of its measured length.
            pathMeasure.getSegment(0f, pathLength.value * pathMeasure.length, dotPath.asAndroidPath(), true)
            // Nothing is drawn at 0 or below, which avoids a zero-length round-capped stroke.
            if (pathLength.value > 0f) {
                origin.drawPath(
                    path = dotPath,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            trailStartColor,
                            trailEndColor,
                        ),
                        start = scaledOffset(scale, 200f, 880f),
                        end = scaledOffset(scale, 840f, 520f),
                    ),
                    style = Stroke(width = scale * 90f, cap = StrokeCap.Round),
                )
            }

            // sağdaki döndürülmüş kart
            val rightProgress = rightCard.value
            if (rightProgress > 0f) {
                // The card rises 80 units and turns from −2° to 8° as progress goes from 0 to 1.
                val center = scaledOffset(scale, 615f, 540f - rightProgress * 80f)
                origin.rotate(degrees = rightProgress * 10f - 2f, pivot = center) {
                    // Alpha is clamped because the animated value may leave 0..1 while the card is
                    // still drawn.
                    drawRoundRect(
                        color = Color(0xFF2E2399),
                        topLeft = Offset(center.x - scale * 145f, center.y - 260f * scale),
                        size = Size(290f * scale, scale * 520f),
                        cornerRadius = CornerRadius(72f * scale),
                        alpha = rightProgress.coerceIn(0f, 1f),
                    )
                }
            }

            // soldaki döndürülmüş kart: gölge, gövde ve parlama
            val leftProgress = leftCard.value
            if (leftProgress > 0f) {
                // The centre moves from y = 330 to 475 and the rotation from −32° to −14° as
                // progress goes from 0 to 1.
                val center = scaledOffset(scale, 501f, leftProgress * 145f + 330f)
                origin.rotate(degrees = 18f * leftProgress - 32f, pivot = center) {
                    val topLeft = Offset(center.x - 150f * scale, center.y - 270f * scale)
                    val cardSize = Size(300f * scale, scale * 540f)
                    val cornerRadius = CornerRadius(scale * 74f)
                    // The shadow is the card shape shifted 22 units down and drawn before the
                    // body, so the body covers it.
                    drawRoundRect(
                        color = Color.Black.copy(alpha = 0.35f),
                        topLeft = topLeft + Offset(0f, 22f * scale),
                        size = cardSize,
                        cornerRadius = cornerRadius,
                        alpha = leftProgress.coerceIn(0f, 1f),
                    )
                    drawRoundRect(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF8380FF),
                                Color(0xFF3D2FC9),
                            ),
                            start = topLeft,
                            end = topLeft + Offset(cardSize.width, cardSize.height),
                        ),
                        topLeft = topLeft,
                        size = cardSize,
                        cornerRadius = cornerRadius,
                        alpha = leftProgress.coerceIn(0f, 1f),
                    )
                    // The highlight bar is 80 by 20 units, centred horizontally and 28 units below
                    // the card's top edge.
                    drawRoundRect(
                        color = Color.White.copy(alpha = 0.3f),
                        topLeft = Offset(center.x - 40f * scale, 28f * scale + topLeft.y),
                        size = Size(scale * 80f, 20f * scale),
                        cornerRadius = CornerRadius(scale * 10f),
                        alpha = leftProgress.coerceIn(0f, 1f),
                    )
                }
            }
            Unit
        }

        8 -> {
            val labelStore = first as LabelStore
            val type = second as DeviceKind
            val shopId = third as String
            val messenger = fourth as Messenger
            val serialNumbers = p1 as Set<String>
            // The whole set of serial numbers goes to one updateLabels call, and the
            // Messenger-backed callback reports the result.
            labelStore.updateLabels(type, shopId, serialNumbers, LabelResultCallback(messenger, 2))
            Unit
        }

        9 -> {
            val scope = first as CoroutineScope
            val store = second as LabelStore
            val label = third as ShopLabel
            val messenger = fourth as Messenger
            val checked = p1 as Boolean
            // The toggle runs in a coroutine, so the check callback returns at once.
            scope.launch(block = ToggleLabelTask(store, label, checked, messenger))
            Unit
        }

        10 -> {
            val method = first as HttpMethod
            val path = second as String
            val data = third as UploadData
            val options = fourth as UploadOptions
            val builder = p1 as HttpRequestBuilder
            builder.method = method
            // bodyType is cleared after the body is set, leaving UploadBody as the content without
            // type metadata.
            builder.body = UploadBody(options, path, data)
            builder.bodyType = null
            // An explicit content type from options wins; otherwise it is guessed from the path's
            // file extension.
            builder.header("Content-Type", options.contentType ?: ContentType.defaultForFilePath(path))
            builder.header("x-upsert", false.toString())
            // Overrides run last, so they can replace the method, body or headers set above.
            options.httpOverrides.forEach { it(builder) }
            Unit
        }

        11 -> {
            val busy = first as SnapshotStateMap<*, Boolean>
            val selectedTab = second as MutableState<ScreenTab>
            val focusManager = third as FocusManager
            val visitedTabs = fourth as MutableState<Set<ScreenTab>>
            val tab = p1 as ScreenTab
            // Sekme yalnızca süren bir iş yokken değişir
            if (tab != selectedTab.value && !busy.values.any { it }) {
                focusManager.clearFocus()
                // visitedTabs is a set, so returning to a tab adds no duplicate.
                visitedTabs.value = visitedTabs.value + tab
                selectedTab.value = tab
            }
            Unit
        }

        else -> {
            val readResult = first as Ref.IntRef
            val channel = second as ReadableByteChannel
            val request = third as HttpRequestData
            val context = fourth as CoroutineContext
            val buffer = p1 as ByteBuffer
            val read = try {
                // The byte count goes into readResult, and per ReadableByteChannel it is −1 at end
                // of stream.
                channel.read(buffer)
            } catch (ex: Throwable) {
                // İş iptal edildiyse iptal nedeni öne çıkar
                val cause = runCatching { context.job.getCancellationException() }.getOrNull() ?: ex
                // A java.net timeout is wrapped in Ktor's SocketTimeoutException carrying the
                // request, and any other cause is rethrown as is.
                throw if (cause is SocketTimeoutException) {
                    io.ktor.client.plugins.SocketTimeoutException(request, cause)
                } else cause
            }
            readResult.element = read
            Unit
        }
    }
}
