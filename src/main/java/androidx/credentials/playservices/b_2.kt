package androidx.credentials.playservices

import androidx.camera.core.ImageProxy
import app.features.screens.ScreenActionHandler
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage

/**
 * The scan screen's frame analyzer (the build put it under this package name): each frame goes to
 * the barcode scanner, and the found codes go to ScreenActionHandler (kind 4), which closes the frame.
 */
class b_2(val scanner: w4.a_2, val codeType: Any?, val first: Any?, val second: Any?) {
    fun analyze(imageProxy: ImageProxy, image: InputImage) {
        scanner.process(image).addOnCompleteListener(TaskExecutors.MAIN_THREAD) { task ->
            if (task.isSuccessful) ScreenActionHandler(codeType, imageProxy, image, first, second, 4).invoke(task.result)
            else imageProxy.close()
        }
    }
}
