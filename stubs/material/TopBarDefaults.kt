// Facade: material.TopBarDefaults: colors(containerColor, composer) is Material 3's
// TopAppBarDefaults.topAppBarColors(containerColor). Hands on to androidx.compose.material3.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.runtime.Composer

object TopBarDefaults {
    @JvmStatic fun colors(containerColor: Any?, composer: Composer) = x0.T4_2.d(containerColor, composer)
}
