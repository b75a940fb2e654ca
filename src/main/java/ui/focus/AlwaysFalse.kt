/*
 * Zero-argument callable that returns false on every call, shared through INSTANCE.
 */
package ui.focus

import kotlin.jvm.internal.Lambda

class AlwaysFalse(arity: Int) : Lambda<Boolean>(arity), () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = AlwaysFalse(0)
    }
}
