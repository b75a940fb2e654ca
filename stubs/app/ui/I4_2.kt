// Facade: app.ui.I4_2 is Compose's lazy-grid DSL under a short name, in compiled form: b LazyVerticalGrid
// (R8 dropped reverseLayout, always false). Hands on to androidx.compose.foundation.lazy.grid.LazyVerticalGrid.
package app.ui

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("UNCHECKED_CAST")
object I4_2 {
    /**
     * Unlike LazyVerticalGrid, this stub always passes false for reverseLayout and passes 0
     * instead of changed, and any null argument throws rather than falling back to a default.
     */
    @JvmStatic fun b(
        columns: GridCells?, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>?, composer: Composer?, changed: Int,
    ) {
        val f: @Composable () -> Unit = {
            LazyVerticalGrid(columns!!, modifier!!, state!!, contentPadding!!, false, verticalArrangement!!, horizontalArrangement!!,
                flingBehavior!!, userScrollEnabled, content as LazyGridScope.() -> Unit)
        }
        (f as (Composer?, Int) -> Unit)(composer, 0)
    }
}
