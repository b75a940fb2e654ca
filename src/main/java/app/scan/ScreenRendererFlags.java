/*
 * Stores every argument of a ScanScreens.ScanCodeTypeChip call so that invoke can repeat it with a
 * composer passed as its first argument. Two ScanMode values (codeType and mode) and three
 * booleans travel through unchanged, along with the onChange callback.
 */
package app.scan;

import app.ui.ScanScreens;

public final class ScreenRendererFlags implements n6.n_2 
{
    public final androidx.compose.ui.Modifier modifier;
    public final boolean selected;
    public final boolean enabled;
    public final ScanMode mode;
    public final boolean expanded;
    public final n6.k_2 onChange;
    public final ScanMode codeType;
    public final int $changed;
    public final int $changed1;
    
    /**
     * The parameter order matches the ScanCodeTypeChip call below, not the field declaration
     * order. Swapping selected, enabled and expanded would still compile but would pass the wrong
     * flags.
     */
    public ScreenRendererFlags(final ScanMode codeType, final androidx.compose.ui.Modifier modifier, final boolean selected, final boolean enabled, final boolean expanded, final ScanMode mode, final n6.k_2 onChange, final int $changed, final int $changed1) {
        this.codeType = codeType;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.expanded = expanded;
        this.mode = mode;
        this.onChange = onChange;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final B0.s_2 composer = (B0.s_2) o;
        // Only $changed gets its lowest bit set, so 0 becomes 1; $changed1 is forwarded as given.
        final int changed = B0.b_2.B(this.$changed | 0x1);
        ScanScreens.ScanCodeTypeChip(this.codeType, this.modifier, this.selected, this.enabled, this.expanded, this.mode, this.onChange, composer, changed, this.$changed1);
        return Y5.A_2.a;
    }
}
