// Facade: a4.x0_2 is Compose's LazyList (the lazy-list core that LazyColumn and LazyRow call) under a short name, in
// compiled form: a(modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscrollEffect,
// horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer, changed x2,
// default); R8 dropped reverseLayout (false) and beyondBoundsItemCount (0). LazyList is internal, so it hands on to
// androidx.compose.foundation.lazy.LazyColumn / LazyRow by isVertical (Compose 1.7.3 takes no overscrollEffect).
package a4

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
object x0_2 {
    @JvmStatic fun a(
        modifier: Modifier, state: LazyListState, contentPadding: PaddingValues, isVertical: Boolean, flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean, overscrollEffect: Any?, horizontalAlignment: Alignment.Horizontal?,
        verticalArrangement: Arrangement.Vertical?, verticalAlignment: Alignment.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
        content: Function1<*, *>, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val list = content as LazyListScope.() -> Unit
        val f: @Composable () -> Unit = {
            if (isVertical) LazyColumn(modifier, state, contentPadding, false, verticalArrangement ?: Arrangement.Top,
                horizontalAlignment ?: Alignment.Start, flingBehavior, userScrollEnabled, list)
            else LazyRow(modifier, state, contentPadding, false, horizontalArrangement ?: Arrangement.Start,
                verticalAlignment ?: Alignment.Top, flingBehavior, userScrollEnabled, list)
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
