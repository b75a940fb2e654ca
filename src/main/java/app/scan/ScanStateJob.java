/*
 * A coroutine body that turns a ScanFlash into the value shown for a scan. It writes a Pair of the
 * flash id and a color into $resultState. The color is the warning background from ShopColors when
 * warning is true and the normal background otherwise. A null flash leaves the state as it was.
 * create copies the flash and the state into a new instance, invoke runs that copy at once, and
 * the body never suspends.
 */
package app.scan;

import app.branches.ui.ResultUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.Pair;
import app.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import graphics.Color;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import functions.SuspendCallback;
import theme.ShopColors;

public final class ScanStateJob extends SuspendLambda implements SuspendCallback {
    public final ScanFlash $flash;
    public final MutableState $resultState;

    public ScanStateJob(final ScanFlash flash,
                                   final MutableState $resultState,
                                   final Continuation continuation) {
        super(2, continuation);
        this.$flash = flash;
        this.$resultState = $resultState;
    }

    @Override
    public final Continuation create(final Continuation continuation,
                                                        final Object o) {
        return new ScanStateJob(this.$flash, this.$resultState,
                continuation);
    }

    @Override
    public final Object invoke(final Object o,
                               final Object o2) {
        ((ScanStateJob)this.create(
                (Continuation) o2,
                (CoroutineScope) o)).invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        CoroutineSingletons.COROUTINE_SUSPENDED.getClass();
        ResultUtils.throwOnFailure(o);
        final ScanFlash $flash = this.$flash;
        if ($flash != null) {
            // For example, ScanFlash(4, true) stores a Pair of 4 and a color made from
            // getWarningBg(), while ScanFlash(4, false) keeps 4 and uses getNormalBg().
            this.$resultState.setValue(new Pair(
                    new Integer($flash.id),
                    graphics.ColorKt.Color(($flash.warning ?
                            ShopColors.INSTANCE.getWarningBg() :
                            ShopColors.INSTANCE.getNormalBg()))));
        }
        return UnitValue.INSTANCE;
    }
}
