/*
 * When run, takes the provider from cameraProviderFuture and builds a preview fed by previewView's
 * surface provider. It also builds an image analysis at 1280 by 720 whose analyzer combines
 * analysisHandler, scanCodeType and the two states, and installs that analyzer before binding both
 * to lifecycleOwner. Success publishes the provider in cameraProviderState. A throwable from the
 * binding step is logged and passed to ResultUtils.failure instead of propagating, so the state
 * keeps its old value.
 */
package app.scan

import A.m0_2
import app.scan.ScanMode as ScanCodeType
import app.branches.ui.ResultUtils
import android.util.Log
import android.util.Size
import java.util.concurrent.ExecutorService

class CameraBindingTask(
    val cameraProviderFuture: F.b_2<*>,
    val executor: ExecutorService,
    val previewView: Q.j_2,
    val analysisHandler: w4.a_2,
    val scanCodeType: ScanCodeType,
    val firstState: B0.g0_2<Any?>,
    val secondState: B0.g0_2<Any?>,
    val lifecycleOwner: androidx.lifecycle.u_2,
    val cameraProviderState: B0.g0_2<Any?>
) : Runnable {
    override fun run() {
        // A throwable from get or this cast escapes run, because the try block only covers
        // binding.
        val cameraProvider = this.cameraProviderFuture.get() as P.d_2
        val previewBuilder = A.j0_2()
        val previewConfig = C.k0_2(C.j0_2.f(previewBuilder.b))
        C.W_2.y(previewConfig)
        val preview = m0_2(previewConfig)
        preview.p = m0_2.w
        val surfaceProvider = previewView.getSurfaceProvider()
        preview.C(surfaceProvider)
        val analysisBuilder = A.J_2(0)
        val size = Size(1280, 720)
        analysisBuilder.b.s(C.W_2.n, size)
        analysisBuilder.b.s(C.T_2.O, 0)
        val analysisConfig = C.T_2(C.j0_2.f(analysisBuilder.b))
        C.W_2.y(analysisConfig)
        val imageAnalysis = A.M_2(analysisConfig)
        val executor = this.executor
        val handler = this.analysisHandler
        val codeType = this.scanCodeType
        val first = this.firstState
        val second = this.secondState
        val analyzer = androidx.credentials.playservices.b_2(handler, codeType, first, second)
        // Attach the analyzer and its executor to the image analysis use case
        synchronized(imageAnalysis.p) {
            val abstractAnalyzer = imageAnalysis.o
            val holder = A.F_2(0, analyzer)
            synchronized(abstractAnalyzer.e0) {
                abstractAnalyzer.N = holder
                abstractAnalyzer.T = executor
            }
            // m is called only when no analyzer is stored in q yet, so attaching again skips it.
            if (imageAnalysis.q == null) {
                imageAnalysis.m()
            }
            imageAnalysis.q = analyzer
        }
        try {
            // f is called on the same provider before c binds preview and imageAnalysis.
            cameraProvider.f()
            val owner = this.lifecycleOwner
            val cameraSelector = A.t_2.c
            cameraProvider.c(owner, cameraSelector, preview, imageAnalysis)
            this.cameraProviderState.value = cameraProvider
        } catch (throwable: Throwable) {
            Log.e("CameraBindingTask", "Binding camera use cases failed", throwable)
            ResultUtils.failure(throwable)
        }
    }
}
