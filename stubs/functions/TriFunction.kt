// Facade: functions.TriFunction is Kotlin's Function3 under another name, with the member name the files implement,
// apply(p1, p2, p3) (invoke hands on to it); a fun interface over the real Function3.
package functions

fun interface TriFunction : (Any?, Any?, Any?) -> Any? {
    fun apply(p1: Any?, p2: Any?, p3: Any?): Any?
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = apply(p1, p2, p3)
}
