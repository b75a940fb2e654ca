// Facade: common.ComposeUtils (the string part the Java files call) is Kotlin's string concatenation helper under a
// readable name: concat(parts...) joins the parts' texts, as a string template does.
package common

object ComposeUtils {
    @JvmStatic fun concat(vararg parts: Any?): String = parts.joinToString("")
}
