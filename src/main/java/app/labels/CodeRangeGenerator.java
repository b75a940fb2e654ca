/*
 * Coroutine body that turns the integer range from start to end, in steps of one, into label
 * entries, each carrying a code made of the prefix ELDE and the number padded to seven characters,
 * and hands the list to PrintJob.of together with a QuantitySetter built on countState. invoke
 * creates a fresh instance through create and runs it at once, so each call starts from the
 * captured start, end and countState.
 */
package app.labels;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.jvm.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.ranges.NumberProgression;
import app.ranges.NumberProgressionIterator;
import app.ranges.NumberRange;
import app.shop.ui.QuantitySetter;
import app.strings.StringsBuilders;
import app.text.StringUtils;
import app.util.CollectionSizes;

import java.util.ArrayList;

public final class CodeRangeGenerator extends SuspendLambda implements SuspendCallback {
    public final int start;
    public final int end;
    public final MutableIntState countState;

    public CodeRangeGenerator(int i, int i2, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.start = i;
        this.end = i2;
        this.countState = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CodeRangeGenerator) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new CodeRangeGenerator(this.start, this.end, this.countState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Object emptyRange = NumberRange.EMPTY;
        NumberProgression range = new NumberRange(this.start, this.end, 1);
        // Only a capacity hint for the list; the entries added come from the iterator alone.
        int size = CollectionSizes.sizeOrDefault(range, 10);
        ArrayList arrayList = new ArrayList(size);
        NumberProgressionIterator it = range.iterator();
        // Sequential codes: "ELDE" followed by the number padded to seven digits.
        while (it.hasNext) {
            // For the value 42, padStart turns "42" into a seven-character string ending in 42,
            // which then follows ELDE.
            String code = StringsBuilders.withPrefix("ELDE", StringUtils.padStart(String.valueOf(it.nextInt()), 7));
            // The third argument, which ShopLabelNamesCollector fills with a shop name, stays null
            // for these codes.
            arrayList.add(new LabelEntry(30, code, null));
        }
        return PrintJob.of(arrayList, new QuantitySetter(this.countState, 5));
    }
}
