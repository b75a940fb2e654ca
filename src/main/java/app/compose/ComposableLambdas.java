/*
 * Wraps the four shared BackButtonLambda variants in ComposableBlock constants once, at class
 * initialization. Callers then reuse these blocks instead of building new ones each time.
 */
package app.compose;

import app.compose.runtime.ComposableBlock;

public abstract class ComposableLambdas {

    public static final ComposableBlock lambdaPlain;

    public static final ComposableBlock lambdaEmpty;

    public static final ComposableBlock lambdaBackAlt;

    public static final ComposableBlock lambdaBack;

    static {
        BackButtonLambda backButtonLambda = BackButtonLambda.PLAIN;
        // Each block pairs its own fixed numeric key with one variant and a false flag, and no two
        // blocks share a key.
        lambdaPlain = new ComposableBlock(-548798794, backButtonLambda, false);
        BackButtonLambda backButtonLambda2 = BackButtonLambda.EMPTY;
        lambdaEmpty = new ComposableBlock(-971317522, backButtonLambda2, false);
        BackButtonLambda backButtonLambda3 = BackButtonLambda.WITH_BACK_ALT;
        lambdaBackAlt = new ComposableBlock(1097546177, backButtonLambda3, false);
        BackButtonLambda backButtonLambda4 = BackButtonLambda.WITH_BACK;
        lambdaBack = new ComposableBlock(-561109805, backButtonLambda4, false);
    }
}
