// Stand-in: ML Kit text recognition (Google-only). There is no on-device text model here: a
// recognizer exists, and each process call fails as ML Kit does when its model is unavailable.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable

interface TextRecognizerOptionsInterface

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer()
}

class TextRecognizer internal constructor() : Closeable {
    fun process(image: InputImage): Task<Any> =
        Task.failed(MlKitException("Waiting for the text recognition model to be downloaded. Please wait.", MlKitException.UNAVAILABLE))

    override fun close() = Unit
}
