// Facade: x0.T4_2 is Material 3's TopAppBarDefaults under a short name, in compiled form: a is
// pinnedScrollBehavior(), c topAppBarColors(containerColor, scrolledContainerColor), d
// topAppBarColors(containerColor). Hands on to androidx.compose.material3.TopAppBarDefaults. The scroll behaviour
// a() gives carries R8's name (R) of its nestedScrollConnection.
@file:OptIn(ExperimentalMaterial3Api::class)

package x0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer

object T4_2 {
    @JvmStatic
    fun a(composer: Composer): ScrollBehavior {
        lateinit var r: TopAppBarScrollBehavior
        compose(composer) { r = TopAppBarDefaults.pinnedScrollBehavior() }
        return ScrollBehavior(r)
    }

    class ScrollBehavior(behavior: TopAppBarScrollBehavior) : TopAppBarScrollBehavior by behavior {
        val R: androidx.compose.ui.input.nestedscroll.NestedScrollConnection get() = nestedScrollConnection
    }

    @JvmStatic
    fun c(containerColor: Any?, scrolledContainerColor: Any?, composer: Composer): Any {
        lateinit var r: TopAppBarColors
        compose(composer) { r = TopAppBarDefaults.topAppBarColors(color(containerColor), color(scrolledContainerColor)) }
        return r
    }

    @JvmStatic
    fun d(containerColor: Any?, composer: Composer): Any {
        lateinit var r: TopAppBarColors
        compose(composer) { r = TopAppBarDefaults.topAppBarColors(color(containerColor)) }
        return r
    }
}
