/*
 * Wraps callbacks in ComposableLambda constants, each with its own fixed integer and a false flag.
 * styleA to styleD wrap the ButtonAction instances with indexes 2, 4, 1 and 3; styleE wraps a
 * PrefValueKind value.
 */
package app.labels;

import app.compose.runtime.ComposableLambda;

public abstract class ToolbarStyles {
    
    public static final ComposableLambda styleA = new ComposableLambda(-632696797, ButtonAction.ACTION_START,   false);
    public static final ComposableLambda styleB = new ComposableLambda(1427225700, ButtonAction.ACTION_FOURTH,  false);
    public static final ComposableLambda styleC = new ComposableLambda(-297836724, ButtonAction.ACTION_FINISH,  false);
    public static final ComposableLambda styleD = new ComposableLambda(-692240563, ButtonAction.ACTION_THIRD,   false);
    public static final ComposableLambda styleE = new ComposableLambda(-1526659908,PrefValueKind.FIFTH, false);
}
