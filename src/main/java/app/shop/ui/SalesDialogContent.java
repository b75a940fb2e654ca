/*
 * Renders one of thirty pieces of UI content picked by an integer index, in the same way as
 * ActionContent: text labels go through N4_2.b and icons go through j2_2.b. Each static field is
 * created inline with an index from 0 to 29 in declaration order, and invoke switches on that
 * index. No case builds or caches an icon itself; each icon comes from a static getter in another
 * class. Every branch returns Y5.A_2.a, whether it emitted content or skipped it.
 */
package app.shop.ui;

import Y3.M6_2;
import Y3.Y4_2;
import Y3.Y5_2;
import Y3.d5_2;
import Y3.g6_2;
import Y3.j5_2;
import Y3.o6_2;
import Y3.p0_2;
import Y3.u6_2;

import app.ui.b7_2;

import x0.N4_2;
import x0.j2_2;

public final class SalesDialogContent implements n6.n_2 {
    /**
     * The case for each index decides the output, not the field name; for example, defaultLabel
     * (29) draws an icon, not text.
     */
    public static final SalesDialogContent welcomeLabel = new SalesDialogContent(0);
    public static final SalesDialogContent addIcon = new SalesDialogContent(1);
    public static final SalesDialogContent homeIcon = new SalesDialogContent(2);
    public static final SalesDialogContent saleLabel = new SalesDialogContent(3);
    public static final SalesDialogContent barcodeScanLabel = new SalesDialogContent(4);
    public static final SalesDialogContent cancelLabel = new SalesDialogContent(5);
    public static final SalesDialogContent helpIcon = new SalesDialogContent(6);
    public static final SalesDialogContent adjustQuantityLabel = new SalesDialogContent(7);
    public static final SalesDialogContent showCostLabel = new SalesDialogContent(8);
    public static final SalesDialogContent costIcon = new SalesDialogContent(9);
    public static final SalesDialogContent hideCostLabel = new SalesDialogContent(10);
    public static final SalesDialogContent copyNewVariantLabel = new SalesDialogContent(11);
    public static final SalesDialogContent salesHistoryNote = new SalesDialogContent(12);
    public static final SalesDialogContent shareIcon = new SalesDialogContent(13);
    public static final SalesDialogContent plusLabel = new SalesDialogContent(14);
    public static final SalesDialogContent zeroLabel = new SalesDialogContent(15);
    public static final SalesDialogContent zeroValueLabel = new SalesDialogContent(16);
    public static final SalesDialogContent pieceLabel = new SalesDialogContent(17);
    public static final SalesDialogContent supplierNoteLabel = new SalesDialogContent(18);
    public static final SalesDialogContent pieceUnitLabel = new SalesDialogContent(19);
    public static final SalesDialogContent iPhoneModelLabel = new SalesDialogContent(20);
    public static final SalesDialogContent removeFromListLabel = new SalesDialogContent(21);
    public static final SalesDialogContent productNameLabel = new SalesDialogContent(22);
    public static final SalesDialogContent otherLabel = new SalesDialogContent(23);
    public static final SalesDialogContent deleteIcon = new SalesDialogContent(24);
    public static final SalesDialogContent editIcon = new SalesDialogContent(25);
    public static final SalesDialogContent sendToBranchLabel = new SalesDialogContent(26);
    public static final SalesDialogContent existingStockLabel = new SalesDialogContent(27);
    public static final SalesDialogContent enteredQuantityNote = new SalesDialogContent(28);
    public static final SalesDialogContent defaultLabel = new SalesDialogContent(29);
    /**
     * Chooses the branch of invoke and is fixed at construction.
     */
    public final int index;

    /**
     * Public, so other indices can be created; any value outside 0 to 28 goes to the default
     * branch.
     */
    public SalesDialogContent(int index) {
        this.index = index;
    }

    // Each case skips its content when nothing changed and the composer is skipping.
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The switch reads the field directly, and each case casts composerObject to B0.s_2 on its
        // own, so a wrong type throws ClassCastException in whichever case runs.
        switch(this.index) {
            case 0: {
                B0.s_2 composer = (B0.s_2) composerObject;
                // As in every case, changed & 3 must equal 2 for skipping to be possible. With
                // changed = 2 and E() true, only U() runs; with changed = 1 the test gives 1, so
                // the label is always emitted.
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Text cases pass the string first, then otherwise identical arguments ending
                    // in composer, 6, 0 and 0x1FFFE.
                    N4_2.b("Mal geldi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 1: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Icon with no description. The 0L fourth argument goes with 12 as the last
                    // argument, as in every icon case that does not read from composer.l(...).
                    j2_2.b(A.f_2.b(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 2: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Cases 2, 6, 9, 13, 24 and 25 and the default branch follow this form, each
                    // taking its vector from a different static getter.
                    j2_2.b(o6_2.b(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 3: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Sat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 4: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // The only icon here whose fourth argument comes from composer.l(x0.n0_2.a),
                    // field a, and whose last argument is 4 instead of 12; the two values differ
                    // only in the bit worth 8.
                    j2_2.b(Y5_2.a(), "Barkod okut", null, ((x0.l0_2)composer.l(x0.n0_2.a)).a, composer, 0x30, 4);
                }
                return Y5.A_2.a;
            }
            case 5: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Icon with a description string, taken from b7_2 in the app.ui package rather
                    // than from Y3.
                    j2_2.b(b7_2.a(), "Vazge\u00E7", null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 6: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    j2_2.b(Y4_2.e(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 7: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Adedi d\u00FCzelt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 8: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Maliyet ve k\u00E2r\u0131 g\u00F6ster", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 9: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    j2_2.b(j5_2.b(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 10: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Cases 8 and 10 are separate instances, so one call emits only one of these
                    // two labels.
                    N4_2.b("Maliyeti gizle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 11: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Kopyala (yeni \u00E7e\u015Fit)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 12: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // A full sentence rather than a short label, passed with the same arguments as
                    // the other text cases.
                    N4_2.b("Ge\u00E7mi\u015F sat\u0131\u015Flar raporlarda kal\u0131r.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 13: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    j2_2.b(u6_2.a(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 14: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // A single-symbol label with the default text arguments.
                    N4_2.b("+", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 15: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Cases 15 and 16 emit the same text with the same arguments, so indices 15
                    // and 16 render identically.
                    N4_2.b("0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 16: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 17: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Adet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 18: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Not (iste\u011Fe ba\u011Fl\u0131, \u00F6r. tedarik\u00E7i)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 19: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Differs from case 17 only in the case of the first letter of its text.
                    N4_2.b("adet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 20: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("\u00F6r. iPhone 16 Pro K\u0131l\u0131f Siyah", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 21: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // The only text case that fills the third argument, with field w read through
                    // composer.l(x0.n0_2.a). It also passes 0x1FFFA instead of 0x1FFFE; the two
                    // masks differ only in the bit worth 4.
                    N4_2.b("Listeden kald\u0131r", null, ((x0.l0_2)composer.l(x0.n0_2.a)).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFA);
                }
                return Y5.A_2.a;
            }
            case 22: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("\u00DCr\u00FCn ad\u0131", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 23: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Icon with a description string and the usual 0L and 12.
                    j2_2.b(d5_2.b(), "Di\u011Fer", null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 24: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    j2_2.b(g6_2.b(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 25: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    j2_2.b(M6_2.a(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
            case 26: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Ba\u015Fka \u015Fubeye g\u00F6nder", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 27: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Elde olan", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            case 28: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Another full-sentence label, emitted with the same arguments as case 12.
                    N4_2.b("Girilen adet, fiyat ve \u00F6deme kaydedilmez.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return Y5.A_2.a;
            }
            default: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Reached by index 29 (defaultLabel) and by any index outside 0 to 28; it
                    // draws the p0_2.a() icon with no description.
                    j2_2.b(p0_2.a(), null, null, 0L, composer, 0x30, 12);
                }
                return Y5.A_2.a;
            }
        }
    }
}
