package app.ui.common

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.shop.ui2.CacheKeys
import pro.elde.app.core.Shop

/**
 * The network shop page's menu entries (ShopContentLambda, kind 0; kind 8 of its lambdas), with the first commit's texts
 * and icons (CacheKeys, after the menu's icon): "İşletmeyi bildir" raises [report], and for the owner ([shop], the
 * signed-in one, as ShopActionsItem has it) "Bu işletmeyi gizle" raises [hide]; either closes the menu.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class ShopMenuLambda(
    private val shop: Any,
    private val menu: MutableState<Boolean>,
    private val report: Any,
    private val hide: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = x0.compose(composer as Composer) {
        DropdownMenuItem(
            text = B0.s_2.content(CacheKeys.cacheEntryKey2),
            onClick = { menu.value = false; (report as MutableState<Boolean>).value = true },
            leadingIcon = B0.s_2.content(CacheKeys.cacheEntryKey3),
        )
        if ((shop as Shop).isOwner()) {
            DropdownMenuItem(
                text = B0.s_2.content(CacheKeys.cacheEntryKey4),
                onClick = { menu.value = false; (hide as MutableState<Boolean>).value = true },
                leadingIcon = B0.s_2.content(CacheKeys.cacheEntryKey5),
            )
        }
    }
}
