package access

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import pro.elde.app.core.ShopViewModel

/**
 * Yazma izni: salt okunur erişimde (abonelik bitmiş) form açılmaz; abonelik denetimi çalışır
 * ve diyalog kapanır. İzin varsa true.
 */
@Composable
fun checkWriteAccess(shopViewModel: ShopViewModel, onDismiss: () -> Unit): Boolean {
    if (!shopViewModel.isReadOnlyAccess()) return true
    LaunchedEffect(Unit) {
        shopViewModel.checkSubscription()
        onDismiss()
    }
    return false
}
