package app.shop.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inventory2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/** The empty stock's icon (DeviceResultsContent). */
fun emptyStockIcon(): ImageVector = Icons.Outlined.Inventory2

/** The empty stock's add button label (DeviceResultsContent). */
val EmptyStockButtonContent: @Composable RowScope.() -> Unit = { Text("Cihaz Ekle") }
