/*
 * Builds a full-screen loading indicator whose dots fade in and then scale up. LoadingDots checks
 * once whether system animations are off and holds four dot alphas plus an outer scale in
 * Animatables that start at 0. A one-shot LaunchedEffect drives these through
 * DotsAnimationSequence, which calls onFinish at the end. The outer scale feeds the graphics
 * layers of both the background box and the 230 dp canvas, and the canvas drawer reads the dot
 * alphas.
 */
@file:JvmName("LoadingIndicator")

package app.loading

import android.provider.Settings
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import drawing.LoadingDotsDrawer

// Color constants
val dotColorFirst = Color(4280360250L)
val dotColorSecond = Color(4278781967L)
val dotColorThird = Color(4286213119L)
val dotColorFourth = Color(4280267878L)
val dotColorFifth = Color(4283163796L)

// Packs the scaled x into the high 32 bits and the scaled y into the low 32 bits.
fun pack(unit: Float, x: Float, y: Float): Long {
    // The low half is masked because toLong sign-extends: y = -1 gives raw bits 0xBF800000, a
    // negative Int, which without the mask would fill the high 32 bits and wipe out x.
    return (x * unit).toRawBits().toLong() shl 32 or ((y * unit).toRawBits().toLong() and 0xffffffffL)
}

@Composable
fun LoadingDots(onFinish: () -> Unit) {
    val context = LocalContext.current
    val haptics = LocalHapticFeedback.current

    // A duration scale of 0 means the user turned animations off. If the setting is missing or
    // can't be read, the catch falls back to full motion. Because of remember, this is read only
    // once each time the composable enters composition.
    val reduceMotionEnabled = remember {
        try {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
            ) == 0f
        } catch (e: Throwable) {
            false
        }
    }

    val dot1Alpha = remember { Animatable(0f) }
    val dot2Alpha = remember { Animatable(0f) }
    val dot3Alpha = remember { Animatable(0f) }
    val dot4Alpha = remember { Animatable(0f) }
    val outerScale = remember { Animatable(0f) }
    // Keyed on Unit, so the sequence starts once and is cancelled if LoadingDots leaves
    // composition.
    LaunchedEffect(Unit) {
        DotsAnimationSequence(
            reduceMotionEnabled,
            dot1Alpha,
            dot2Alpha,
            dot3Alpha,
            dot4Alpha,
            outerScale,
            onFinish,
            haptics,
        )
    }

    Box(
        Modifier.fillMaxSize()
            .graphicsLayer(OuterScaleLayer(outerScale, 0))
            .background(
                v4.a_2.l(
                    listOf(dotColorFirst, dotColorSecond),
                ),
            ),
        Alignment.Center,
    ) {
        Canvas(
            Modifier.size(
                230.dp,
            ).graphicsLayer(OuterScaleLayer(outerScale, 1)),
            LoadingDotsDrawer(dot4Alpha, dot1Alpha, dot2Alpha, dot3Alpha, 7),
        )
    }
}
