/*
 * Composable body that draws SellDeviceScreen for one device. It forwards the captured view models
 * and the done and failure callbacks along with the composer. Every screen argument is fixed at
 * construction, so each call renders with the same inputs and only the composer differs between
 * calls.
 */
package app.accessories.ui;

import app.shop.CatalogViewModel;
import app.ui.SellDeviceScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class DeviceActionRunner implements Function2 {
    /**
     * Both switch branches make the identical call, so any variant value draws the same screen
     * with the same arguments.
     */
    public final int $variant;
    public final ProductsViewModel $accessories;
    public final CatalogViewModel $catalog;
    public final ShopViewModel $connection;
    public final Device $device;
    public final StockViewModel $manager;
    public final Function0 $onDone;
    public final Function0 $onFailed;
    
    /**
     * changed is accepted but not stored, and variant only selects a switch branch.
     */
    public DeviceActionRunner(final Device $device, final ShopViewModel $connection, final StockViewModel $manager, final CatalogViewModel $catalog, final ProductsViewModel $accessories, final Function0 $onDone, final Function0 $onFailed, final int changed, final int variant) {
        this.$variant = variant;
        this.$device = $device;
        this.$connection = $connection;
        this.$manager = $manager;
        this.$catalog = $catalog;
        this.$accessories = $accessories;
        this.$onDone = $onDone;
        this.$onFailed = $onFailed;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($variant) {
            case 0:
                {
                    B0.s_2 composerImpl = (B0.s_2) composer;
                    // The composer's own changed argument is not used. The flags value is derived
                    // from the same fixed constant on every call.
                    int flags = B0.b_2.B(32769);
                    SellDeviceScreen.render($device, $connection, $manager, $catalog, $accessories, $onDone, $onFailed, composerImpl, flags);
                    break;
                }
            default:
                {
                    B0.s_2 composerImpl = (B0.s_2) composer;
                    int flags = B0.b_2.B(32769);
                    SellDeviceScreen.render($device, $connection, $manager, $catalog, $accessories, $onDone, $onFailed, composerImpl, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
