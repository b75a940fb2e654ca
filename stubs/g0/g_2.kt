// Facade: g0.g_2.n is Compose's LazyListScope.item (compiled form with the defaults mask: bit 1 = key left out;
// the content type is always the default); the content lambda gets the LazyItemScope.
package g0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

object g_2 {
    @JvmStatic fun n(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, null, B0.s_2.content1<LazyItemScope>(content))
}
