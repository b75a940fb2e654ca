/*
 * Stores the arguments of a ScanScreens.ScanCodeTypeLabel call so that invoke can repeat the call
 * later, using a composer received as its first argument. $default is forwarded exactly as
 * captured.
 */
package app.scan;

import app.ui.ScanScreens;

public final class ScreenRenderer implements n6.n_2 
{
    public final ScanMode codeType;
    public final long color;
    public final String text;
    public final int $changed;
    public final int $default;
    
    public ScreenRenderer(final ScanMode codeType, final long color, final String text, final int $changed, final int $default) {
        this.codeType = codeType;
        this.color = color;
        this.text = text;
        this.$changed = $changed;
        this.$default = $default;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final B0.s_2 composer = (B0.s_2) o;
        // The lowest bit of $changed is forced on before B0.b_2.B is applied; for example, 6
        // becomes 7 and 7 stays 7.
        final int changed = B0.b_2.B(this.$changed | 0x1);
        ScanScreens.ScanCodeTypeLabel(this.codeType, this.color, this.text, composer, changed, this.$default);
        return Y5.A_2.a;
    }
}
