/*
 * Composable button content for a count record. It remembers a click action built from the
 * context, the record and the selection state, then hands that action, together with fixed button
 * content, to ButtonComponent.show.
 */
package pro.elde.app.features.count;

import android.content.Context;

import app.callbacks.Callback;
import app.callbacks.SuspendCallback;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import app.compose.state.UiComposer;
import app.count.ui.CountLambdas;
import app.lazy.UnitValue;
import app.shop.ui.ActionDispatch;
import app.ui.components.ButtonComponent;

public final class CountRecordContent implements SuspendCallback {

    public final Context context;

    public final MutableState selectedState;

    public final CountRecord record;

    public CountRecordContent(Context context, MutableState mutableState, CountRecord countRecord) {
        this.context = context;
        this.selectedState = mutableState;
        this.record = countRecord;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((UiComposer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        // The whole group is skipped when the low two flag bits equal 2 and the composer can skip.
        if ((i & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        composer.startReplaceableGroup(-1746271574);
        // The non-short-circuit | runs all three checks on every pass, so the same checks always
        // run in the same order.
        boolean changed = composer.changedInstance(this.context) | composer.changed(this.selectedState) | composer.changedInstance(this.record);
        Object rememberedValue = composer.rememberedValue();
        // The ActionDispatch is rebuilt only when one of the three inputs has changed or nothing
        // is remembered yet; otherwise the earlier instance is reused.
        if (changed || rememberedValue == ComposerEmpty.EMPTY) {
            rememberedValue = new ActionDispatch(this.context, this.record, this.selectedState, 8);
            composer.updateRememberedValue(rememberedValue);
        }
        Callback callback = (Callback) rememberedValue;
        composer.endGroup(false);
        // The remembered action becomes the button's click callback, and
        // CountLambdas.buttonContent supplies what the button shows.
        ButtonComponent.show(callback, null, false, null, CountLambdas.buttonContent, composer, 196608, 30);
    }
}
