// Facade: j6.i is Kotlin's FilesKt (kotlin.io) under a short name: b(file, bytes) is File.writeBytes.
package j6

object i {
    @JvmStatic fun b(file: java.io.File, array: ByteArray) = file.writeBytes(array)
}
