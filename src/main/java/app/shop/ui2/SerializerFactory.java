/*
 * Returns a fresh value chosen by kind on each invoke, with no state besides kind. The results are
 * DeviceCondition serializers, f8.d_2 and f8.F_2 objects built around element serializers, results
 * of B0.b_2.u for a starting value, or a random UUID string. The return type varies by kind, so
 * each caller must cast to what its kind yields.
 */
package app.shop.ui2;

import app.reports.ui.ReportPeriod;
import app.shop.DeviceCondition;
import java.util.UUID;

import pro.elde.app.features.network.ShopLabel;
import pro.elde.app.features.reports.MonthlyReport;
import pro.elde.app.features.reports.ShopReport;
import pro.elde.app.features.sales.SalesRangeSummary;

public final class SerializerFactory implements n6.a_2 {
    /**
     * Values 0 to 28 have their own branches. Any other value, negative included, returns
     * B0.b_2.u(null) like kind 11.
     */
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new f8.d_2(ShopLabel.Companion.serializer(), 0);
            case 1:
                return DeviceCondition.Companion.serializer();
            case 2:
                return new f8.d_2(ShopLabel.Companion.serializer(), 0);
            case 3:
                // Kinds 3, 7, 8, 9 and 13 all build the same f8.d_2 around f8.p0_2.a, and kinds
                // 12, 14, 17 and 24 the same f8.F_2. Each call creates a new object.
                return new f8.d_2(f8.p0_2.a, 0);
            case 4:
                return new f8.d_2(f8.K_2.a, 0);
            case 5:
                // Kinds 5, 6, 11, 18 and 26 pass a starting value to B0.b_2.u: an enum constant,
                // an empty string or null.
                return B0.b_2.u(NetworkTab.PHONES);
            case 6:
                return B0.b_2.u("");
            case 7:
                return new f8.d_2(f8.p0_2.a, 0);
            case 8:
                return new f8.d_2(f8.p0_2.a, 0);
            case 9:
                return new f8.d_2(f8.p0_2.a, 0);
            case 10:
                return DeviceCondition.Companion.serializer();
            case 11:
                return B0.b_2.u(null);
            case 12:
                return new f8.F_2(f8.p0_2.a, f8.v_2.a, 1);
            case 13:
                return new f8.d_2(f8.p0_2.a, 0);
            case 14:
                return new f8.F_2(f8.p0_2.a, f8.v_2.a, 1);
            case 15:
                // Gives a new random UUID string on every call, so two invokes of kind 15 return
                // different values.
                return UUID.randomUUID().toString();
            case 16:
                return new f8.d_2(MonthlyReport.Branch.Companion.serializer(), 0);
            case 17:
                return new f8.F_2(f8.p0_2.a, f8.v_2.a, 1);
            case 18:
                return B0.b_2.u(ReportPeriod.MONTH);
            case 19:
                return new f8.d_2(ShopReport.Brand.Companion.serializer(), 0);
            case 20:
                return new f8.d_2(ShopReport.Model.Companion.serializer(), 0);
            case 21:
                return new f8.d_2(ShopReport.Fast.Companion.serializer(), 0);
            case 22:
                return new f8.d_2(ShopReport.Payment.Companion.serializer(), 0);
            case 23:
                return new f8.d_2(ShopReport.Age.Companion.serializer(), 0);
            case 24:
                return new f8.F_2(f8.p0_2.a, f8.v_2.a, 1);
            case 25:
                return DeviceCondition.Companion.serializer();
            case 26:
                return B0.b_2.u("");
            case 27:
                return new f8.d_2(SalesRangeSummary.Line.Companion.serializer(), 0);
            case 28:
                return new f8.d_2(SalesRangeSummary.Day.Companion.serializer(), 0);
            default:
                return B0.b_2.u(null);
        }
    }
}
