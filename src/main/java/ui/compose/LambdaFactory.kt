/*
 * Two shared two-argument lambdas chosen by variant: FIRST checks its argument types and returns
 * b_2(1), and SECOND reads two values from the state's d.b and d.c and passes both to Z5.o_2.h.
 */
package ui.compose

class LambdaFactory(arity: Int, @JvmField val variant: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    companion object {
        @JvmField
        val FIRST = LambdaFactory(2, 0)

        @JvmField
        val SECOND = LambdaFactory(2, 1)
    }

    override fun invoke(receiver: Any?, value: Any?): Any? {
        when (this.variant) {
            0 -> {
                // value must be a non-null Number, or the cast throws.
                receiver as t_2?
                (value as Number).toInt()
                return b_2(1)
            }
            else -> {
                receiver as K0.b_2?
                val pages = arrayOfNulls<Int>(2)
                val state: x_2? = value as x_2?
                pages[0] = state!!.d.b.g()
                pages[1] = state.d.c.g()
                return Z5.o_2.h(*pages)
            }
        }
    }
}
