// The first commit's "move to another shop" of AccessoryDialogs.kt (in the build), moved here unchanged; out of the build:
// accessories.ui.MoveToShopSheetContent is declared nowhere and no RPC in the tree moves a product to another shop.
// AccessoryDetailScreen held the state and the branch (and handed showMove to AccessoryDetailActions, whose menu
// opened it); the sheet follows.
package accessories.dialogs

import accessories.ui.MoveToShopSheetContent

// AccessoryDetailScreen:
    val showMove = remember { mutableStateOf(false) }
                showAdjust, showDuplicate, current, showMove, showDelete,
    // A moved product is also written to the store so the list reflects the new shop without a
    // reload.
    if (showMove.value) {
        MoveToShopSheet(
            current.value,
            session,
            onDismiss = { showMove.value = false },
            onMoved = { moved ->
                current.value = moved
                store.upsert(moved)
            },
        )
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MoveToShopSheet(
    product: Product,
    session: ShopSession,
    onDismiss: () -> Unit,
    onMoved: (Product) -> Unit,
) {
    if (!requireActiveShop(session, onDismiss)) return
    // The product's own shop is left out of the targets; the list is computed once per sheet, and
    // if it is empty no shop is preselected.
    val otherShops = remember { session.shops().filter { it.id != product.shopId } }
    val selectedShopId = remember { mutableStateOf(otherShops.firstOrNull()?.id) }
    // Moving starts at one unit.
    val quantity = remember { mutableIntStateOf(1) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.sheetInsets(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        MoveToShopSheetContent(selectedShopId, saving, error, quantity, scope, otherShops, onDismiss, onMoved, session, product)
    }
}

