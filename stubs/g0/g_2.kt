// Facade: g0.g_2 is Compose's LazyListScope (R8 merged it into its implementation) as a static holder:
// n = item (compiled form with the defaults mask: bit 1 = key left out; the content type is always the default),
// o = items(count, key, contentType, itemContent); the content lambdas get the LazyItemScope (and the index).
package g0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

object g_2 {
    @JvmStatic fun n(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, null, B0.s_2.content1<LazyItemScope>(content))
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(scope: LazyListScope, count: Int, key: Any?, contentType: Any?, content: Any) =
        scope.items(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }) { i ->
            J0.plain<Function4<Any?, Any?, Any?, Any?, Any?>>(content).invoke(this, i, B0.s_2.wrap(currentComposer), 0)
        }
}
