/*
 * Coroutine body that compares two captured lists and updates loading state and a banner. When
 * devices is empty but itemList is not, and neither loading nor refreshing is active, it sets
 * loading, calls refresher.confirm() and posts a success banner through
 * CountScreenKt.setMessageJob; when devices is non-empty it clears loading. invoke builds a fresh
 * instance through m and runs it directly, and the body returns Unit without suspending.
 */
package app.count.ui;

import androidx.compose.runtime.MutableState;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.features.count.CountScreenKt;

public final class StockCheckCoroutine extends e6.j_2 implements Function2 {
	
	public final ArrayList devices;
	public final List itemList;
	public final FeedbackPlayer refresher;
	public final MutableState isLoading;
	public final MutableState isRefreshing;
	public final CoroutineScope scope;
	public final MutableState snackbarState;
	public final MutableState resultState;
	
	public StockCheckCoroutine(final ArrayList devices, final List itemList, final FeedbackPlayer refresher, final MutableState isLoading, final MutableState isRefreshing, final CoroutineScope scope, final MutableState snackbarState, final MutableState resultState, final kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.devices = devices;
		this.itemList = itemList;
		this.refresher = refresher;
		this.isLoading = isLoading;
		this.isRefreshing = isRefreshing;
		this.scope = scope;
		this.snackbarState = snackbarState;
		this.resultState = resultState;
	}
	
	@Override
	public final Object invoke(final Object o, final Object o2) {
		// m copies every captured field into a new instance bound to the given continuation, so
		// each invoke runs on its own object; the scope argument is not kept.
		final StockCheckCoroutine coroutine = (StockCheckCoroutine) m((kotlin.coroutines.Continuation) o2, (CoroutineScope) o);
		final Unit unit = Unit.INSTANCE;
		coroutine.o(unit);
		return unit;
	}
	
	@Override
	public final kotlin.coroutines.Continuation m(final kotlin.coroutines.Continuation continuation, final Object o) {
		return new StockCheckCoroutine(this.devices, this.itemList, this.refresher, this.isLoading, this.isRefreshing, this.scope, this.snackbarState, this.resultState, continuation);
	}
	
	@Override
	public final Object o(final Object o) {
		final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		Z3.Z2_2.b(o);
		ArrayList devices = this.devices;
		// Nothing changes when both lists are empty, or when devices is empty while loading or
		// refreshing is already true.
		if (devices.isEmpty()) {
            final List list = this.itemList;
            if (!list.isEmpty()) {
                DateTimeFormatter formatter = CountScreenKt.timeFormatter;
                // Setting isLoading to true before posting means a repeat run with an empty
                // devices list sees loading active and posts no second banner, until a run with a
                // non-empty devices list resets it.
                if (!(Boolean) this.isLoading.getValue() && !((Boolean) this.isRefreshing.getValue()).booleanValue()) {
	                this.isLoading.setValue(Boolean.TRUE);
	                this.refresher.confirm();
	                // The message detail is built from the number of entries in itemList through
	                // l.c1_2.h, so with 12 items the count 12 is passed along with the fixed text.
	                Banner banner = new Banner(BannerTone.SUCCESS, "Tüm stok bulundu", l.c1_2.h(" cihazın hepsi yerinde", list.size()));
	                CountScreenKt.setMessageJob(this.scope, this.snackbarState, this.resultState, banner);
                }
            }
        }
        if (!devices.isEmpty()) {
        	DateTimeFormatter formatter = CountScreenKt.timeFormatter;
        	this.isLoading.setValue(Boolean.FALSE);
        }
		return Unit.INSTANCE;
	}
}
