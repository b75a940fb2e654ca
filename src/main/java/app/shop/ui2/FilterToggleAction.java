/*
 * Builds an updated ListingFilters from the captured one through copy and hands it to onChange;
 * the filters field itself is never reassigned. Kind 0 negates the battery85 flag, and any other
 * kind clears the last seven flags.
 */
package app.shop.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pro.elde.app.features.network.ListingFilters;

public final class FilterToggleAction implements Function0
{
    public final int kind;
    public final Function1 onChange;
    public final ListingFilters filters;

    public FilterToggleAction(Function1 onChange, ListingFilters filters, int kind)
    {
        this.kind=kind;
        this.onChange=onChange;
        this.filters=filters;
    }

    @Override
    public final Object invoke()
    {
        switch(this.kind){
            case 0:
            {
                // Arguments follow copy's order: model, shopId, storage, colors, condition,
                // battery85, then abroad, warranty, box, verified, guaranteed, hasPrice and
                // showMine. Only battery85 is negated, so invoking twice restores its original
                // value.
                this.onChange.invoke(this.filters.copy(this.filters.getModel(),this.filters.getShopId(),this.filters.getStorage(),this.filters.getColors(),this.filters.getCondition(),!this.filters.getBattery85(),this.filters.getAbroad(),this.filters.getWarranty(),this.filters.getBox(),this.filters.getVerified(),this.filters.getGuaranteed(),this.filters.getHasPrice(),this.filters.getShowMine()));
                break;
            }
            default:
            {
                ListingFilters rhs = this.filters;
                // The first six values are kept, and the seven trailing positions, abroad through
                // showMine, are set to false whatever they held before.
                this.onChange.invoke(rhs.copy(rhs.getModel(),rhs.getShopId(),rhs.getStorage(),rhs.getColors(),rhs.getCondition(),rhs.getBattery85(),false,false,false,false,false,false,false));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
