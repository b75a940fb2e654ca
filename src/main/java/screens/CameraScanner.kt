package screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.scan.CameraBindingTask
import app.scan.ScanFrameLayout
import app.scan.ScanMode
import app.scan.ScannedCode
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.concurrent.Executors

/**
 * The camera's picture with the scan frame over it ([showOverlay]). Once the camera provider is ready,
 * CameraBindingTask binds the preview and the frame analyzer to the screen's lifecycle; each code read while
 * [enabled] goes to [onCode]. Leaving the screen unbinds the camera.
 */
@Composable
internal fun CameraScanner(mode: ScanMode, enabled: Boolean, showOverlay: Boolean, onCode: (ScannedCode) -> Unit) {
    val owner = LocalLifecycleOwner.current
    val executor = remember { Executors.newSingleThreadExecutor() }
    val scanner = remember { BarcodeScanning.getClient() }
    // The analyzer reads the newest callback from here; while disabled, codes are dropped.
    val codeState = remember { mutableStateOf<Any?>(null) }
    codeState.value = if (enabled) onCode else { _: ScannedCode -> }
    val unavailableState = remember { mutableStateOf<Any?>({}) }
    val providerState = remember { mutableStateOf<Any?>(null) }
    DisposableEffect(Unit) {
        onDispose {
            (providerState.value as? P.d_2)?.f()
            executor.shutdown()
            scanner.close()
        }
    }
    BoxWithConstraints(Modifier.fillMaxSize()) {
        AndroidView(
            factory = { context ->
                val preview = Q.j_2(context).apply { setScaleType(Q.h_2.FILL_CENTER) }
                // ProcessCameraProvider.getInstance: one provider for the app, initialised once.
                val provider = P.d_2.g
                val future = synchronized(provider.a) {
                    provider.b ?: Y3.O6_2.a(A.w_2(provider, A.y(context))).also { provider.b = it }
                }
                val ready = F.i.f(future, z3.i(5, A.F_2(7, B0.C0_2(8, context))), Y3.B0_2.a())
                val lifecycle = androidx.lifecycle.u_2.of(owner)
                ready.a(
                    CameraBindingTask(ready, executor, preview, scanner, mode, codeState, unavailableState, lifecycle, providerState),
                    Y3.w7_2.c(context),
                )
                preview
            },
            modifier = Modifier.fillMaxSize(),
        )
        if (showOverlay) {
            remember(mode) { ScanFrameLayout(mode, Color.White, null) }(this)
        }
    }
}

/** The scan frame over a dark screen where the camera's picture would be (the permission not given yet). */
@Composable
internal fun CameraPlaceholder(mode: ScanMode, hint: String?) {
    BoxWithConstraints(Modifier.fillMaxSize().background(Color.Black)) {
        remember(mode, hint) { ScanFrameLayout(mode, Color.White.copy(alpha = 0.4f), hint) }(this)
    }
}
