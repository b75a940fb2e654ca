/*
 * Lowers the shared counter by one when a Compose disposable effect is disposed, never letting it
 * go below zero.
 */
package app.ui.actions;

import androidx.compose.runtime.DisposableEffectResult;

import L7.U_2;

/**
 * Decrements the shared counter on dispose, clamping at zero.
 */
public final class CounterDecrementer implements DisposableEffectResult {
    @Override
    public void dispose() {
        U_2 flow = CounterState.counter;
        while (true) {
            Object prev = flow.getValue();
            int v = ((Number) prev).intValue();
            int next = v - 1;
            if (next < 0) next = 0;
            // Loops, re-reading the value each time, until i returns true for the pair; when the
            // value is 0 the pair written is 0 and 0.
            if (flow.i(prev, next)) return;
        }
    }
}
