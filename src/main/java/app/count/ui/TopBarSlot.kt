/*
 * Passes its second argument and 0 to content unless (changed and 0x11) equals 16 and c.E() is
 * true. All three kinds run the same code.
 */
package app.count.ui

import B0.s_2

class TopBarSlot(val content: (s_2, Int) -> Unit, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val c = p2 as s_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> if ((changed and 0x11) == 16 && c.E()) c.U() else content(c, 0)
            1 -> if ((changed and 0x11) == 16 && c.E()) c.U() else content(c, 0)
            else -> if ((changed and 0x11) == 16 && c.E()) c.U() else content(c, 0)
        }
        return Unit
    }
}
