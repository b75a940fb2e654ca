/*
 * Supplies fixed content for the shop screens as eighteen shared instances with variants 0 to 17;
 * invoke() picks the piece by variant. Most variants pass one fixed string to x0.N4_2.b. Variants
 * 6 and 17 instead pass the value of Y5_2.a() or v5_2.a() with a fixed description to x0.j2_2.b,
 * and variant 15 makes no call at all. Every branch first runs the same skip check on the changed
 * bits and then returns Y5.A_2.a. PrimaryEntries, SecondaryEntries and TextEntries wrap these
 * instances.
 */
package app.shop.ui3;

import Y3.Y5_2;
import Y3.v5_2;

public final class ShopLabelContent implements n6.n_2 {
    public static final ShopLabelContent codeSampleText;
    public static final ShopLabelContent phoneVisibleLabel;
    public static final ShopLabelContent optionalAddressLabel;
    public static final ShopLabelContent yourNameLabel;
    public static final ShopLabelContent businessNameLabel;
    public static final ShopLabelContent teamNameLabel;
    public static final ShopLabelContent scanQrIcon;
    public static final ShopLabelContent inviteCodeLabel;
    public static final ShopLabelContent businessNameField;
    public static final ShopLabelContent yourNameField;
    public static final ShopLabelContent addressField;
    public static final ShopLabelContent phoneField;
    public static final ShopLabelContent zeroPlaceholder;
    public static final ShopLabelContent adminRoleDescription;
    public static final ShopLabelContent namePlaceholder;
    public static final ShopLabelContent emptyContent;
    public static final ShopLabelContent newCodeLabel;
    public static final ShopLabelContent addTeammateIcon;
    /**
     * Set once by the constructor; values 0 to 16 have their own branch, and anything else,
     * negative or above 16, takes the default branch.
     */
    public final int variant;

    static {
        // Instances are created in variant order, so each field's variant equals its position in
        // this block, counting from 0.
        codeSampleText = new ShopLabelContent(0);
        phoneVisibleLabel = new ShopLabelContent(1);
        optionalAddressLabel = new ShopLabelContent(2);
        yourNameLabel = new ShopLabelContent(3);
        businessNameLabel = new ShopLabelContent(4);
        teamNameLabel = new ShopLabelContent(5);
        scanQrIcon = new ShopLabelContent(6);
        inviteCodeLabel = new ShopLabelContent(7);
        businessNameField = new ShopLabelContent(8);
        yourNameField = new ShopLabelContent(9);
        addressField = new ShopLabelContent(10);
        phoneField = new ShopLabelContent(11);
        zeroPlaceholder = new ShopLabelContent(12);
        adminRoleDescription = new ShopLabelContent(13);
        namePlaceholder = new ShopLabelContent(14);
        emptyContent = new ShopLabelContent(15);
        newCodeLabel = new ShopLabelContent(16);
        addTeammateIcon = new ShopLabelContent(17);
    }

    /**
     * The constructor is public, so more instances can be made; new ShopLabelContent(42) behaves
     * exactly like addTeammateIcon, because 42 falls to the default branch.
     */
    public ShopLabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Each case casts composerArg to B0.s_2 and changedArg to Number; arguments of other
            // types throw ClassCastException before any call is made.
            case 0: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // For changed = 2 or 6 the low two bits equal 2, and if composer.E() also returns
                // true, only composer.U() runs; every branch below repeats this check unchanged.
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Only this call passes B1.q_2.c as the sixth argument and 131006 instead of
                    // 131070 as the last one.
                    x0.N4_2.b("K7Q4-9MZT", null, 0L, 0L, null, B1.q_2.c, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131006);
                }
                return Y5.A_2.a;
            }
            case 1: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Same call shape as the other text branches: only the string changes, and 6,
                    // 0 and 131070 always follow composer.
                    x0.N4_2.b("Telefon (ilanlarda g\u00f6r\u00fcn\u00fcr)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 2: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("Adres (iste\u011fe ba\u011fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 3: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("Ad\u0131n\u0131z", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 4: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("\u0130\u015fletme ad\u0131", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 5: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Variant 5 is teamNameLabel, which PrimaryEntries.codeEntry wraps.
                    x0.N4_2.b("Ad\u0131n\u0131z (ekip listesinde g\u00f6r\u00fcn\u00fcr)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 6: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Unlike the text branches, this passes Y5_2.a(), a fixed description and a
                    // modifier made by d_2.m from N0.o_2.N and 28, with 432 and 8 as the trailing
                    // numbers.
                    x0.j2_2.b(Y5_2.a(), "QR okut", androidx.compose.foundation.layout.d_2.m(N0.o_2.N, 28), 0L, composer, 432, 8);
                }
                return Y5.A_2.a;
            }
            case 7: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("Davet kodu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 8: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Passes the same string as variant 4, so businessNameLabel and
                    // businessNameField match; the string is duplicated, so editing one does not
                    // change the other.
                    x0.N4_2.b("\u0130\u015fletme ad\u0131", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 9: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // Same string as variant 3 (yourNameLabel), duplicated rather than shared.
                    x0.N4_2.b("Ad\u0131n\u0131z", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 10: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("Adres", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 11: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.N4_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 12: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // The string is the single digit 0; this is the zeroPlaceholder instance.
                    x0.N4_2.b("0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 13: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // The longest fixed text here; TextEntries.deleteTextEntry wraps this variant,
                    // adminRoleDescription.
                    x0.N4_2.b("Al\u0131\u015f fiyatlar\u0131n\u0131 ve k\u00e2r\u0131 g\u00f6r\u00fcr; ekibi, \u015fubeleri ve i\u015fletme ayarlar\u0131n\u0131 y\u00f6netir.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 14: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // namePlaceholder; TextEntries.titleTextEntry wraps this variant.
                    x0.N4_2.b("\u00f6r. Ahmet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            case 15: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                // There is no else branch, so whatever changed and E() give, no content call is
                // made; emptyContent, and TextEntries.priceTextEntry that wraps it, never pass
                // anything on.
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                }
                return Y5.A_2.a;
            }
            case 16: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    // newCodeLabel; TextEntries.doneTextEntry wraps this variant.
                    x0.N4_2.b("Yeni Kod", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Y5.A_2.a;
            }
            // Serves variant 17 and every number without its own case. It passes v5_2.a(), a fixed
            // description, null where variant 6 passes a modifier, and 48 and 12 as the trailing
            // numbers.
            default: {
                B0.s_2 composer = (B0.s_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 3) == 2 && composer.E()) {
                    composer.U();
                } else {
                    x0.j2_2.b(v5_2.a(), "Ekip arkada\u015f\u0131 ekle", null, 0L, composer, 48, 12);
                }
                return Y5.A_2.a;
            }
        }
    }
}
