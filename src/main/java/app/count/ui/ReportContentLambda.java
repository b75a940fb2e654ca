/*
 * Two-argument callback that takes a composer and an int flag value and draws one of three report
 * fragments, chosen by index. Index 0 shows a text built from the item count, index 1 a row with
 * the summed revenue of BranchComparison items, and any other index invokes each item as its own
 * content with dividers between entries. Every branch first checks the flags and composer, and
 * every branch returns Unit.
 */
package app.count.ui;

import B0.s_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.shop.FormatUtils;
import app.ui.ReportComponents;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import pro.elde.app.features.reports.BranchComparison;

import x0.E3_2;
import x0.N4_2;
import x0.l0_2;
import x0.n0_2;

public final class ReportContentLambda implements Function2 {
	public final int index;
    public final List items;
    
    public ReportContentLambda(final int index, final List items) {
        this.index = index;
		this.items = items;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        int filter = index;
        Unit unit = Unit.INSTANCE;
        List groups = this.items;
        switch(filter) {
        	case 0:
        	{
	        	final s_2 composer = (s_2) o;
	            final int intValue = ((Number)o2).intValue();
	            // The body runs unless the low two bits of the flags equal 2 and composer.E()
	            // returns true; flags 0 gives 0 & 3 = 0 and runs the body, while flags 6 gives 6 &
	            // 3 = 2 and leaves the outcome to E().
	            if((intValue & 0x3) != 0x2 || !composer.E()) {
	                int size = groups.size();
	                // The list size and two text fragments go to t.r_2.c, and its result becomes
	                // the first argument of N4_2.b, along with the composer.
	                N4_2.b(t.r_2.c(size, "Bulunan olarak işaretlenen ", " cihaz sıfırlanır."), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE);
	            }
	            else {
	                composer.U();
	            }
	            return unit;
	        }
        	case 1:
        	{
        		final s_2 composer = (s_2) o;
	            final int intValue = ((Number)o2).intValue();
	            if((intValue & 0x3) != 0x2 || !composer.E()) {
	                Locale locale = FormatUtils.locale;
	                final Iterator i = groups.iterator();
	                // The sum starts at 0.0, so an empty list shows the formatted value of zero;
	                // any element that is not a BranchComparison makes the cast throw
	                // ClassCastException.
	                double totalRevenue = 0.0;
	                while(i.hasNext()) {
	                    totalRevenue += ((BranchComparison) i.next()).revenue;
	                }
	                String sumValue = FormatUtils.formatLira(totalRevenue);
	                ReportComponents.showInfoRow("Toplam ciro", sumValue, null, null, null, true, null, composer, 0x30006, 0x5C);
	            }
	            else {
	                composer.U();
	            }
	            return unit;
        	}
        	default:
        	{
                final s_2 composer = (s_2)o;
                final int intValue = ((Number)o2).intValue();
                if((intValue & 0x3) != 0x2 || !composer.E()) {
                    Iterator i = groups.iterator();
                    int position = 0;
                    while(i.hasNext()) {
                        // Each item is cast to Function2 and invoked with the composer and 0, so a
                        // list holding anything else throws ClassCastException.
                        Object next = i.next();
                        // position grows by one per item, so it turns negative only after passing
                        // Integer.MAX_VALUE, and then an index overflow is thrown instead of
                        // continuing.
                        if(position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((Function2)next).invoke(composer, 0);
                        // Each a0 call is matched by composer.q(false) below, whether or not a
                        // divider is drawn, so the two stay paired per item.
                        composer.a0(-434424362);
                        // Divider between entries, not after the last one
                        if (position < CollectionsKt.getLastIndex(groups)) {
                            E3_2.e(androidx.compose.foundation.layout.c_2.n(N0.o_2.N, 18, 0.0F, 0.0F, 0.0F, 14),
                                    0.0F, ((l0_2) composer.l(n0_2.a)).B, composer, 6, 2);
                        }
                        composer.q(false);
                        ++position;
                    }
                }
                else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
