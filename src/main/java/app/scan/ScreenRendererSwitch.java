/*
 * Repeats one of two ScanScreens dialog calls with arguments captured at construction. Kind 0
 * selects ScanPermissionDialog, and every other kind selects ScanDialog. Both dialogs receive the
 * same text, code type, dismiss callback and result callback.
 */
package app.scan;

import app.ui.ScanScreens;

public final class ScreenRendererSwitch implements n6.n_2 
{
    public final int kind;
    public final String text;
    public final n6.a_2 onDismiss;
    public final ScanMode codeType;
    public final n6.k_2 onResult;
    public final int $changed;
    
    /**
     * kind is the last constructor argument but the first field assigned; the remaining arguments
     * follow the dialogs' parameter order.
     */
    public ScreenRendererSwitch(final String text, final ScanMode codeType, final n6.a_2 onDismiss, final n6.k_2 onResult, final int $changed, final int kind) {
        this.kind = kind;
        this.text = text;
        this.codeType = codeType;
        this.onDismiss = onDismiss;
        this.onResult = onResult;
        this.$changed = $changed;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        // Any kind except 0 reaches the default branch; for example, 1 or -1 shows ScanDialog.
        switch (this.kind) {
            default: {
                final B0.s_2 composer = (B0.s_2) o;
                // Both branches set the lowest bit of $changed before passing it to B0.b_2.B; for
                // example, 4 becomes 5.
                final int changed = B0.b_2.B(this.$changed | 0x1);
                ScanScreens.ScanDialog(this.text, this.codeType, this.onDismiss, this.onResult, composer, changed);
                break;
            }
            case 0: {
                final B0.s_2 composer = (B0.s_2) o;
                final int changed = B0.b_2.B(this.$changed | 0x1);
                ScanScreens.ScanPermissionDialog(this.text, this.codeType, this.onDismiss, this.onResult, composer, changed);
                break;
            }
        }
        return Y5.A_2.a;
    }
}
