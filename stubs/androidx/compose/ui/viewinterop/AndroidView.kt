// Stand-in: androidx.compose.ui.viewinterop.AndroidView (Google-only). The view is made once from
// the factory with the composition's context and kept; update runs on each recomposition. The
// desktop scene cannot draw an Android view, so the space is only laid out, and the view is measured and laid out
// to that space's size (as its host would), so what it computes from its size (a map's centre) holds.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier.onSizeChanged { size ->
        view.measure(View.MeasureSpec.makeMeasureSpec(size.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size.height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, size.width, size.height)
    })
}
