// Facade: compose.lazy.g_2 is g0.g_2 (LazyListScope.item / items in compiled form) under another package.
package compose.lazy

import androidx.compose.foundation.lazy.LazyListScope

object g_2 {
    @JvmStatic fun n(scope: LazyListScope, key: Any?, content: Any, mask: Int) = g0.g_2.n(scope, key, content, mask)
    @JvmStatic fun o(scope: LazyListScope, count: Int, key: Any?, contentType: Any?, content: Any) = g0.g_2.o(scope, count, key, contentType, content)
}
