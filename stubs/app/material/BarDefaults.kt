// Facade: app.material.BarDefaults is Material 3's TopAppBarDefaults under a made-up name: colors(containerColor,
// composer) is topAppBarColors(containerColor), expandedHeight is TopAppBarExpandedHeight (in dp).
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.material

import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer

object BarDefaults {
    @JvmField val expandedHeight = TopAppBarDefaults.TopAppBarExpandedHeight.value

    @JvmStatic fun colors(containerColor: Any?, composer: Composer) = x0.T4_2.d(containerColor, composer)
}
