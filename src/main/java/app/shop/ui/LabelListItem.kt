/*
 * Renders a label selector inside a lazy list item, passing the label map, the code currently held
 * in state and a change handler to LabelComposables.labelSelector. Both kinds draw the same
 * selector and differ only in the handler: kind 0 uses ValueSetter2 and any other kind uses
 * StateCallback, each built around the same state. The handler is rebuilt only when the state
 * holder changes or composer.O() returned the B0.l_2.a object.
 */
package app.shop.ui

import state.ValueHolder as g0_2
import B0.s_2
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.LabelComposables
import callbacks.StateCallback
import pro.elde.app.features.belrotix.LabelStore
import theme.Dimens

/**
 * labels and labelStore are passed to the selector unchanged. state must hold a String or null,
 * since its value is cast to String? on every call and any other type throws.
 */
class LabelListItem(
    @JvmField val labels: HashMap<*, *>,
    @JvmField val state: g0_2,
    @JvmField val labelStore: LabelStore,
    @JvmField val kind: Int,
) : Function3<LazyItemScope, s_2, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: s_2, changed: Int): Unit {
        val empty = B0.l_2.a
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val selectedCode = state.getValue() as String?
                    composer.a0(5004770)
                    val stateChanged = composer.h(state)
                    var onCodeChange = composer.O()
                    // Only the state holder is a key; labels and labelStore are passed directly on
                    // every call, so they need no key.
                    if (stateChanged || onCodeChange === empty) {
                        onCodeChange = ValueSetter2(state, 1)
                        composer.l0(onCodeChange)
                    }
                    composer.q(false)
                    LabelComposables.labelSelector(
                        labels,
                        selectedCode,
                        onCodeChange as Function1<*, *>,
                        null,
                        labelStore,
                        composer,
                        32768,
                    )
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val itemSpacing = Dimens.itemSpacing
                    val selectedCode = state.getValue() as String?
                    composer.a0(5004770)
                    val stateChanged = composer.h(state)
                    var onCodeChange = composer.O()
                    if (stateChanged || onCodeChange === empty) {
                        onCodeChange = StateCallback(state, 18)
                        composer.l0(onCodeChange)
                    }
                    composer.q(false)
                    LabelComposables.labelSelector(
                        labels,
                        selectedCode,
                        onCodeChange as Function1<*, *>,
                        null,
                        labelStore,
                        composer,
                        32768,
                    )
                }
            }
        }
    }
}

/** The state's value as the compiled form reads it. */
internal fun g0_2.getValue(): Any? = value
