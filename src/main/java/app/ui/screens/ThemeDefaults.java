/*
 * Six shared ComposableLambda constants, each wrapping a lambda from ModelPickerLambdas or
 * TagActionButtons with a fixed integer key and a false flag. They are built once when the class
 * initializes.
 */
package app.ui.screens;

import app.compose.lambdas.ComposableLambda;

public abstract class ThemeDefaults {
    public static final ComposableLambda primaryToken = new ComposableLambda(-1885271982, ModelPickerLambdas.modelSelectTitle, false);
    public static final ComposableLambda secondaryToken = new ComposableLambda(1152058737, ModelPickerLambdas.closeAction, false);
    public static final ComposableLambda tertiaryToken = new ComposableLambda(267390515, ModelPickerLambdas.modelNoteText, false);
    public static final ComposableLambda surfaceToken = new ComposableLambda(153780020, ModelPickerLambdas.modelPickerIcon, false);
    /**
     * These last two wrap TagActionButtons lambdas; the first four wrap ModelPickerLambdas.
     */
    public static final ComposableLambda backgroundToken = new ComposableLambda(-940088003, TagActionButtons.retryLabel, false);
    public static final ComposableLambda errorToken = new ComposableLambda(1234012646, TagActionButtons.notInListItem, false);
}
