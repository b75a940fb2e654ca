/*
 * Wraps callbacks in ComposableLambda constants, each with its own fixed integer and a false flag.
 * styleA wraps the close-icon ButtonAction; the others wrap PrefValueKind values.
 */
package app.labels;

import app.compose.runtime.ComposableLambda;

public abstract class ButtonStyles {
    
    public static final ComposableLambda styleA = new ComposableLambda(824973720,  ButtonAction.ACTION_CLOSE, false);
    public static final ComposableLambda styleB = new ComposableLambda(-986353715, PrefValueKind.FOURTH, false);
    public static final ComposableLambda styleC = new ComposableLambda(-1575921674,PrefValueKind.SECOND, false);
    public static final ComposableLambda styleD = new ComposableLambda(-1852846297,PrefValueKind.THIRD, false);
    public static final ComposableLambda styleE = new ComposableLambda(-1317065559,PrefValueKind.FIRST, false);

}
