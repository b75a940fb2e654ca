/*
 * Holds three ComposableLambda singletons that are built once when the class initializes. The
 * first adapts DotsVisibilityContent to a three-argument lambda by casting scope, composer and
 * changed to their types. The other two wrap the shared IconTextContent instances for mode 0 and
 * mode 1.
 */
package app.loading;

import app.compose.lambda.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda visibilityContent;
    public static final ComposableLambda iconContent;
    public static final ComposableLambda textContent;

    static {
        visibilityContent = new ComposableLambda(-461475008, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
            DotsVisibilityContentKt.DotsVisibilityContent((androidx.compose.animation.AnimatedVisibilityScope) scope, (androidx.compose.runtime.Composer) composer, (Integer) changed);
            return kotlin.Unit.INSTANCE;
        }, false);
        // iconContent and textContent reuse IconTextContent's static instances instead of creating
        // new ones, so every caller shares the same two bodies.
        IconTextContent iconBody = app.loading.IconTextContent.iconContent;
        iconContent = new ComposableLambda(215189855, iconBody, false);
        IconTextContent textBody = app.loading.IconTextContent.textContent;
        textContent = new ComposableLambda(92323772, textBody, false);
    }
}
