// Facade: material icons under made-up names in accessories.dialogs: AddIcon is Icons.Outlined.AddCircle; DepositIcon is Icons.Outlined.Savings; ExitIcon is Icons.AutoMirrored.Outlined.Logout; FieldIcon is Icons.Outlined.Place; PriceIcon is Icons.Outlined.Sell; SoldIcon is Icons.Outlined.CheckCircle; TradeIcon is Icons.Outlined.SwapHoriz; PhoneIcon is Icons.Outlined.Build.
package accessories.dialogs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.AddCircle
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Savings
import androidx.compose.material.icons.outlined.Sell
import androidx.compose.material.icons.outlined.SwapHoriz
import androidx.compose.ui.graphics.vector.ImageVector

fun AddIcon(): ImageVector = Icons.Outlined.AddCircle
fun DepositIcon(): ImageVector = Icons.Outlined.Savings
fun ExitIcon(): ImageVector = Icons.AutoMirrored.Outlined.Logout
fun FieldIcon(): ImageVector = Icons.Outlined.Place
fun PriceIcon(): ImageVector = Icons.Outlined.Sell
fun SoldIcon(): ImageVector = Icons.Outlined.CheckCircle
fun TradeIcon(): ImageVector = Icons.Outlined.SwapHoriz
fun PhoneIcon(): ImageVector = Icons.Outlined.Build
