/*
 * Renders each extra of a count session as a labeled value row, in list order, unless the composer
 * skips the whole group.
 */
package pro.elde.app.features.count;

import java.util.List;

import app.callbacks.SuspendCallback;
import app.compose.state.UiComposer;
import app.lazy.UnitValue;
import app.ui.ScreenComponents;

public final class ExtrasRenderer implements SuspendCallback {

    public final CountSession session;

    public ExtrasRenderer(CountSession countSession) {
        this.session = countSession;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((UiComposer) obj, ((Number) obj2).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int i) {
        if ((i & 3) != 2 || !composer.isSkipping()) {
            // An empty extras list draws no rows, and the cast expects every element to be a
            // CountSession.Extra.
            for (CountSession.Extra extra : (List<CountSession.Extra>) this.session.extras) {
                ScreenComponents.LabeledValueRow(extra.label, extra.value, composer, 0);
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
