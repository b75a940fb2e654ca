/*
 * Captures a name, a long timestamp, an action callback, an item list, a content lambda and a
 * flags word. On each invoke it passes them with the given Composer to CountScreenKt.ScanSection.
 */
package app.count.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ContentLambda;
import pro.elde.app.features.count.CountScreenKt;

import java.util.List;

public final class CountLambda implements Function2<Composer, Integer, Unit> {
    public final String name;

    public final long timestamp;

    public final Function0 onAction;

    public final List items;

    public final ContentLambda content;

    public final int flags;

    public CountLambda(String name, long timestamp, Function0 onAction, List items, ContentLambda content, int flags) {
        this.name = name;
        this.timestamp = timestamp;
        this.onAction = onAction;
        this.items = items;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        Composer composer2 = composer;
        // Throws NullPointerException on a null Integer; the value itself is never used.
        i.getClass();

        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        // The cast to Function3 is checked at run time, so a ContentLambda that does not implement
        // Function3 throws ClassCastException here rather than at construction.
        CountScreenKt.ScanSection(name, timestamp, onAction, items, (kotlin.jvm.functions.Function3) content, composer2, changedFlags);

        return Unit.INSTANCE;
    }
}
