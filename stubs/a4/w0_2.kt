// Facade: a4.w0_2 is Compose's lazy-list DSL (LazyDslKt) under a short name, in compiled form: a LazyColumn, c LazyRow,
// b and d the same without overscrollEffect and default mask. R8 dropped reverseLayout (always false); the default masks
// keep the original positions (1 state, 2 contentPadding, 4 arrangement, 5 alignment, 6 flingBehavior,
// 7 userScrollEnabled). Compose 1.7.3's lazy lists take no overscrollEffect, so it is not handed on.
// Hands on to androidx.compose.foundation.lazy.LazyColumn / LazyRow.
package a4

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
object w0_2 {
    /**
     * Unlike the compiled LazyColumn, which checks each default bit, this reads only bit 128, so
     * userScrollEnabled is true when it is set, as in Compose; every other argument takes
     * Compose's default only when it is null, and changed is dropped for 0.
     */
    @JvmStatic fun a(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = b(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled || default and 128 != 0, content, composer, 0)

    @JvmStatic fun b(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val f: @Composable () -> Unit = {
            LazyColumn(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
                verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
                flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled, content as LazyListScope.() -> Unit)
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Works as a does, but for LazyRow: only bit 128 of default is read, and the other arguments
     * fall back to their defaults only when null.
     */
    @JvmStatic fun c(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
    ) = d(modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior,
        userScrollEnabled || default and 128 != 0, content, composer, 0)

    @JvmStatic fun d(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: Composer, changed: Int,
    ) {
        val f: @Composable () -> Unit = {
            LazyRow(modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
                horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
                flingBehavior ?: ScrollableDefaults.flingBehavior(), userScrollEnabled, content as LazyListScope.() -> Unit)
        }
        (f as (Composer, Int) -> Unit)(composer, 0)
    }
}
