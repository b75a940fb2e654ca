// Facade: material.TopBarDefaults: colors / topAppBarColors(containerColor, composer) are Material 3's
// TopAppBarDefaults.topAppBarColors(containerColor) (also the compiled-form name of TopAppBarDefaults). Hands on to androidx.compose.material3.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.runtime.Composer

object TopBarDefaults {
    @JvmStatic fun colors(containerColor: Any?, composer: Composer) = x0.T4_2.d(containerColor, composer)
    @JvmStatic fun topAppBarColors(containerColor: Any?, composer: Composer) = x0.T4_2.d(containerColor, composer)
}
