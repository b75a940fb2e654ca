package app.shop.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import pro.elde.app.features.network.ListingFilters;

/**
 * Callback that passes an updated ListingFilters copy to onChange.
 */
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
                // Flips active and keeps the other fields, based on mask 8159.
                this.onChange.invoke(ListingFilters.copy(this.filters,null,null,null,null,!this.filters.active,false,false,false,false,false,false,false,8159));
                break;
            }
            default:
            {
                ListingFilters rhs = this.filters;
                // Mask 63 keeps the first six fields and resets the rest to false, which clears
                // the toggles.
                this.onChange.invoke(ListingFilters.copy(rhs,null,null,null,null,false,false,false,false,false,false,false,false,63));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
