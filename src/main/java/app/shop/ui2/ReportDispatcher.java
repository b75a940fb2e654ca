/*
 * Chooses one of several shop screens by kind and calls it with the shared ShopViewModel, the
 * onBack callback and the composer from the first invoke argument. Several kinds lead to the same
 * screen: 0 and 5 show the guarantor list, 1 and 2 the guarantor sheet, 3 and 4 the add-guarantor
 * dialog, and 6 and 7 the verification dialog. Kind 8 shows the application detail screen, and 9
 * as well as any other value shows the monthly report. Every branch passes the stored flags with 1
 * ORed in and returns Y5.A_2.a.
 */
package app.shop.ui2;

import app.branches.ui.AdminShopScreenKt;
import app.branches.ui.ShopVerificationScreen;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.reports.AccountingReportsKt;

public final class ReportDispatcher implements n6.n_2 {
    public final ShopViewModel core;
    /**
     * Passed on with 1 ORed in: a stored 6 becomes 7, and an odd value such as 7 stays 7.
     */
    public final int changedFlags;
    public final n6.a_2 onBack;
    /**
     * Selects the branch in invoke. Values outside 0 to 9, including negatives, fall through to
     * the monthly report.
     */
    public final int kind;

    /**
     * changedFlags is the last-but-one argument and kind the last; swapping them would pick a
     * screen from the flags value.
     */
    public ReportDispatcher(ShopViewModel core, n6.a_2 onBack, int changedFlags, int kind) {
        this.kind = kind;
        this.core = core;
        this.onBack = onBack;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Because kind is final, every invoke of one object reaches the same branch.
        switch (this.kind) {
            case 0: {
                ((Number) p2).intValue();
                // All branches read only these two fields and the flags, so no other setup is
                // needed for any kind.
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showGuarantorList(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 1: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showGuarantorSheet(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 2: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showGuarantorSheet(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 3: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showAddGuarantorDialog(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 4: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showAddGuarantorDialog(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 5: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                GuaranteeScreensKt.showGuarantorList(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 6: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                ShopVerificationScreen.VerificationDialog(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 7: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                ShopVerificationScreen.VerificationDialog(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 8: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                // Kind 8 is the only value that reaches ApplicationDetailScreen.
                AdminShopScreenKt.ApplicationDetailScreen(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            case 9: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                // Kind 9 and the default branch are identical, so a kind past 9 gives the monthly
                // report rather than failing.
                AccountingReportsKt.MonthlyReportScreen(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
            default: {
                ((Number) p2).intValue();
                ShopViewModel shopViewModel = this.core;
                n6.a_2 callback = this.onBack;
                int changed = B0.b_2.B(this.changedFlags | 1);
                B0.s_2 composer = (B0.s_2) p1;
                AccountingReportsKt.MonthlyReportScreen(shopViewModel, callback, composer, changed);
                return Y5.A_2.a;
            }
        }
    }
}
