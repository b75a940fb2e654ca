/*
 * Composable body that renders one of two screens, depending on which constructor created it. A
 * TradeIn target goes to StockEditScreen.render with a done callback, and a ProductKind target
 * goes to ProductKindScreens.render with a ProductsViewModel. target and accessories hold
 * differently typed values for each kind, and invoke casts them back using $kind. The shared view
 * models and onChange are passed through unchanged.
 */
package app.accessories.ui;

import app.shop.CatalogViewModel;
import app.shop.ui4.ProductKind;
import app.ui.ProductKindScreens;
import app.ui.StockEditScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.accessories.ProductsViewModel;

public final class ActionLambda implements Function2 {
    /**
     * Set to 0 by the TradeIn constructor and 1 by the ProductKind constructor. Any value other
     * than 0 takes the ProductKind branch.
     */
    public final int $kind;
    public final Object target;
    public final ShopViewModel connection;
    public final StockViewModel manager;
    public final CatalogViewModel context;
    public final Function1 onChange;
    public final Object accessories;
    
    /**
     * The changed argument is not stored. Here accessories holds the Function0 that is later
     * passed as the done callback.
     */
    public ActionLambda(final TradeIn $target, final ShopViewModel $connection, final StockViewModel $manager, final CatalogViewModel $context, final Function1 $onChange, final Function0 accessories, final int changed) {
        this.$kind = 0;
        this.target = $target;
        this.connection = $connection;
        this.manager = $manager;
        this.context = $context;
        this.onChange = $onChange;
        this.accessories = accessories;
    }
    
    /**
     * Takes the products model before onChange, unlike the other constructor, but both still land
     * in the same fields. changed is again unused.
     */
    public ActionLambda(final ProductKind $target, final ShopViewModel $connection, final StockViewModel $manager, final CatalogViewModel $context, final ProductsViewModel accessories, final Function1 $onChange, final int changed) {
        this.$kind = 1;
        this.target = $target;
        this.connection = $connection;
        this.manager = $manager;
        this.context = $context;
        this.accessories = accessories;
        this.onChange = $onChange;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch ($kind) {
            case 0:
                {
                    TradeIn tradeIn = (TradeIn) target;
                    Function0 onDone = (Function0) accessories;
                    B0.s_2 composerImpl = (B0.s_2) composer;
                    int flags = B0.b_2.B(225801);
                    // The composer's changed argument is ignored here. flags comes only from
                    // B0.b_2.B called with a fixed constant.
                    StockEditScreen.render(tradeIn, connection, manager, context, onChange, onDone, composerImpl, flags);
                    break;
                }
            default:
                {
                    ProductKind kind = (ProductKind) target;
                    ProductsViewModel products = (ProductsViewModel) accessories;
                    B0.s_2 composerImpl = (B0.s_2) composer;
                    int flags = B0.b_2.B(32769);
                    ProductKindScreens.render(kind, connection, manager, context, products, onChange, composerImpl, flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
