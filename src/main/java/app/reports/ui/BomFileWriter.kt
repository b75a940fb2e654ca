/*
 * Prepends three byte-order-mark bytes to the UTF-8 bytes of content and passes file and the
 * joined array to j6.i.b, as the body of a suspend lambda.
 */
package app.reports.ui

import kotlin.coroutines.Continuation
import continuations.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.util.Arrays

class BomFileWriter(val file: File, val content: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BomFileWriter(file, content, completion as Continuation<Any?>?) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        (create(p1, p2) as BomFileWriter).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        // UTF-8 byte order mark
        val bom = byteArrayOf(-17, -69, -65)
        val encoded = content.toByteArray(Charsets.UTF_8)
        // copyOf widens the marker with zero bytes that the next line overwrites; content "ab"
        // gives 3 + 2 = 5 bytes.
        val data = Arrays.copyOf(bom, bom.size + encoded.size)
        System.arraycopy(encoded, 0, data, bom.size, encoded.size)
        j6.i.b(file, data)
        return Unit
    }
}
