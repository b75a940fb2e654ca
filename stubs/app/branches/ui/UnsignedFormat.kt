// Facade: app.branches.ui.UnsignedFormat is Kotlin's unsigned-number formatting under another name; hands on to ULong.toString(radix).
package app.branches.ui

object UnsignedFormat {
    @JvmStatic
    fun format(radix: Int, value: Long): String = value.toULong().toString(radix)
}
