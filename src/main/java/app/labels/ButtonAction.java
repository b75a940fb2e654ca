/*
 * Renders one of five fixed pieces of Compose content, chosen by the index given at construction.
 * Index 0 draws a close icon, indexes 1 to 3 each draw a fixed text label, and any other index
 * draws a last text label. The five shared instances are built once in the static block and handed
 * to ComposableLambda fields in ButtonStyles and ToolbarStyles. Every branch follows the same
 * steps: it skips when Compose reports nothing changed and the composer is skipping, otherwise it
 * emits content, and it always returns the Unit singleton.
 */
package app.labels;

import app.lazy.UnitValue;

import app.compose.state.Composer;

import app.ui.CloseIcon;

import app.material.IconComponent;
import app.material.TextComponent;

import app.functions.SuspendCallback;

public final class ButtonAction implements SuspendCallback {

    /**
     * Shared instances, one per branch of invoke; the static block assigns their indexes 0 to 4.
     */
    public static final ButtonAction ACTION_CLOSE;

    public static final ButtonAction ACTION_FINISH;

    public static final ButtonAction ACTION_START;
        
    public static final ButtonAction ACTION_THIRD;

    public static final ButtonAction ACTION_FOURTH;

    /**
     * Selects the branch in invoke. Every value other than 0 to 3, not just 4, falls to the
     * default branch.
     */
    public final int index;

    public ButtonAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a Number, or the casts throw
        // ClassCastException before anything is drawn.
        switch (index) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The group is skipped only when the low two bits of the changed value equal 2 and
                // the composer is skipping. Changed 6 (binary 110) has low bits 10, so it skips on
                // a skipping composer; changed 7 has low bits 11, so it always emits.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the close icon with a fixed content description. The trailing integers
                    // are passed as they stand.
                    IconComponent.icon(CloseIcon.get(), "Kapat", null, 0L, composer, 48,
                        12);
                }
                return UnitValue.INSTANCE;
            }
            
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 1 to 3 and the default pass identical arguments to TextComponent.text
                    // and differ only in the string shown.
                    TextComponent.text(
                            "Bitiş",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                }
                // The return value carries no data; callers get the same Unit singleton from every
                // branch.
                return UnitValue.INSTANCE;
            }
            
            case 2: {

                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponent.text(
                            "Başlangıç",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                }
                return UnitValue.INSTANCE;
            }
            
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponent.text(
                            "ACME-0021000",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                }
                return UnitValue.INSTANCE;
            }

            // Reached for index 4 and also for any index outside 0 to 4.
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponent.text(
                            "ACME-0020001",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            6,
                            0,
                            131070);
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    static {
        // Accessing any of these fields from ButtonStyles or ToolbarStyles first runs this block,
        // so the ComposableLambda constants there receive non-null instances.
        ACTION_CLOSE = new ButtonAction(0);
        ACTION_FINISH = new ButtonAction(1);
        ACTION_START = new ButtonAction(2);
        ACTION_THIRD = new ButtonAction(3);
        ACTION_FOURTH = new ButtonAction(4);
    }
}
