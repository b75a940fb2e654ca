/*
 * Turns the two r6_2 callbacks into a Boolean result for a suspended coroutine: a resumes it with
 * false and b with true, but only while it is still active.
 */
package app.shop.ui4

import app.ui.r6_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class BiometricAuthCallback(
    private val continuation: CancellableContinuation<Boolean>,
) : r6_2() {

    override fun a(errString: CharSequence) {
        if (continuation.isActive) continuation.resume(false)
    }

    override fun b(result: p.r_2) {
        if (continuation.isActive) continuation.resume(true)
    }
}
