/*
 * Navigator registered as "dialog" that builds DialogDestination objects. It forwards each pushed
 * entry to b().f, and on pop it passes the popped entry to b().e.
 */
package app.shop.dispatch

@D2.F_2("dialog")
class DialogNavigator : D2.G_2() {

    override fun a(): D2.t_2 {
        return DialogDestination(this)
    }

    override fun d(list: List<D2.f_2>, options: D2.C_2?) {
        for (entry in list) {
            b().f(entry)
        }
    }

    override fun e(entry: D2.f_2, flag: Boolean) {
        b().e(entry, flag)
        // The index is read after b().e. If the entry is absent, indexOf gives -1, so every entry
        // goes on to b().c.
        val index = (b().f.N.getValue() as Iterable<*>).indexOf(entry)
        // entries after the popped one are handed to the state
        (b().f.N.getValue() as Iterable<*>).forEachIndexed { i, other ->
            if (i > index) {
                b().c(other as D2.f_2)
            }
        }
    }
}
