/*
 * Holds the shape of a monthly shop report and loads it from a Supabase Postgres function. The
 * companion `fetch` sends the shop id and the month's first day as JSON RPC parameters. It picks
 * the business or single-shop function by mode, then decodes the reply into nested serializable
 * blocks. Every field has a default, so a block or key missing from the reply decodes as zero,
 * empty or null. `netCash` and `monthlyTrend` are computed from the decoded data on each access
 * and store nothing.
 */
package pro.elde.app.features.reports

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.YearMonth

/**
 * Месячный отчёт.
 *
 * В бизнес-режиме дополнительно приходят итоги прошлого месяца (`previous`)
 * и разбивка по филиалам (`branches`).
 */
@Serializable
data class MonthlyReport(
    @JvmField val phones: Phones = Phones(),
    @JvmField val accessories: Accessories = Accessories(),
    @JvmField val service: Service = Service(),
    @JvmField val expenses: Expenses = Expenses(),
    @JvmField val cash: Cash = Cash(),
    /** Закупки и стоимость остатка товара. */
    @JvmField val other: Other = Other(),
    @JvmField val totals: Totals = Totals(),
    /** Итоги предыдущего месяца; null, если их нет. */
    val previous: Totals? = null,
    /** Разбивка по филиалам; null, если её нет. */
    val branches: List<Branch>? = null,
) {

    /** Движение кассы за месяц = (наличные + карта + перевод) − (выплаты трейд-ин
     *  + возвраты телефонов + возвраты аксессуаров) − расходы. */
    /** The months to chart: the previous month's totals and this one's, when the report has both. */
    val monthlyTrend: List<Totals>? get() = previous?.let { listOf(it, totals) }

    /**
     * For example, 100 cash + 50 card + 20 transfer − (30 payouts + 10 + 5 refunds) − 40 expenses
     * gives 85. It reads only the `cash` and `expenses` blocks, so revenue fields and card fees
     * elsewhere in the report play no part.
     */
    fun netCash(): Double = cash.inCash + cash.inCard + cash.inTransfer -
        (cash.tradePayouts + cash.refundsPhone + cash.refundsAccessory) -
        expenses.total

    @Serializable
    data class Phones(
        val count: Int = 0,
        @SerialName("new_count") @JvmField val newCount: Int = 0,
        @SerialName("used_count") @JvmField val usedCount: Int = 0,
        @SerialName("missing_cost") val missingCost: Int = 0,
        @SerialName("returned_count") val returnedCount: Int = 0,
        @SerialName("trade_in_count") @JvmField val tradeInCount: Int = 0,
        /** Выручка только по новым. */
        @SerialName("new_revenue") @JvmField val newRevenue: Double = 0.0,
        /** Выручка только по б/у. */
        @SerialName("used_revenue") @JvmField val usedRevenue: Double = 0.0,
        val revenue: Double = 0.0,
        @JvmField val cost: Double = 0.0,
        @SerialName("service_cost") @JvmField val serviceCost: Double = 0.0,
        @SerialName("card_fee") val cardFee: Double = 0.0,
        val refunds: Double = 0.0,
        /** Приём б/у от клиента в трейд-ин. */
        @SerialName("trade_in_value") @JvmField val tradeInValue: Double = 0.0,
        /** Зачтённые депозиты. */
        @SerialName("deposits_applied") val depositsApplied: Double = 0.0,
    )

    /**
     * Accessory sales. `missingCost` is an Int, like the other `missingCost` fields, unlike the
     * Double money fields.
     */
    @Serializable
    data class Accessories(
        @JvmField val count: Int = 0,
        @SerialName("missing_cost") val missingCost: Int = 0,
        @SerialName("returned_qty") val returnedQty: Int = 0,
        @JvmField val revenue: Double = 0.0,
        @JvmField val cost: Double = 0.0,
        @SerialName("card_fee") val cardFee: Double = 0.0,
    )

    /**
     * Service figures, including deposits applied.
     */
    @Serializable
    data class Service(
        @JvmField val count: Int = 0,
        @JvmField val revenue: Double = 0.0,
        @JvmField val cost: Double = 0.0,
        @SerialName("card_fee") val cardFee: Double = 0.0,
        /** Зачтённые депозиты. */
        @SerialName("deposits_applied") val depositsApplied: Double = 0.0,
    )

    /**
     * `byCategory` keeps whatever category keys the server returns. It is empty when the key is
     * absent.
     */
    @Serializable
    data class Expenses(@JvmField val total: Double = 0.0, val count: Int = 0,
                        @SerialName("by_category") val byCategory: Map<String, Double> = emptyMap())

    /** Закупки товара (телефоны и аксессуары) и стоимость остатка. */
    @Serializable
    data class Other(
        @JvmField val purchases: Double = 0.0,
        @SerialName("accessory_purchases") @JvmField val accessoryPurchases: Double = 0.0,
        @SerialName("stock_cost") val stockCost: Double = 0.0,
        @SerialName("purchases_count") @JvmField val purchasesCount: Int = 0,
        @SerialName("stock_count") val stockCount: Int = 0,
    )

    /**
     * Incoming payments by method and outgoing payouts. These are the inputs of `netCash`.
     */
    @Serializable
    data class Cash(
        @SerialName("in_cash") @JvmField val inCash: Double = 0.0,
        @SerialName("in_card") @JvmField val inCard: Double = 0.0,
        @SerialName("in_transfer") @JvmField val inTransfer: Double = 0.0,
        @SerialName("trade_payouts") @JvmField val tradePayouts: Double = 0.0,
        @SerialName("refunds_phone") @JvmField val refundsPhone: Double = 0.0,
        @SerialName("refunds_accessory") @JvmField val refundsAccessory: Double = 0.0,
    )

    /**
     * The same shape serves the current month (`totals`), the previous month (`previous`) and each
     * entry in `branches`.
     */
    @Serializable
    data class Totals(
        @JvmField val revenue: Double = 0.0,
        val cogs: Double = 0.0,
        @SerialName("card_fees") @JvmField val cardFees: Double = 0.0,
        @SerialName("gross_profit") @JvmField val grossProfit: Double = 0.0,
        val expenses: Double = 0.0,
        @SerialName("net_profit") @JvmField val netProfit: Double = 0.0,
        @SerialName("missing_cost") val missingCost: Int = 0,
    )

    /** Итоги одного филиала. */
    @Serializable
    data class Branch(
        @SerialName("shop_id") val shopId: String,
        val name: String = "",
        val totals: Totals = Totals(),
    )

    companion object {
        /** Загружает отчёт за месяц; в бизнес-режиме вызывается business_monthly_report.
         *  `p_month` передаётся как 1-е число месяца. */
        @JvmName("fetchReport")
        suspend fun fetch(shopId: String, month: YearMonth, isBusinessMode: Boolean): MonthlyReport {
            // Uses the shared client from `SupabaseClients`, so no client is built per call.
            val client = SupabaseClients.supabase.postgrest
            // Only the function name changes with the mode. Both functions get the same two
            // parameters.
            val fn = if (isBusinessMode) "business_monthly_report" else "monthly_report"
            // The JSON keys must match the Postgres function's parameter names, or the call will
            // not resolve.
            val body = buildJsonObject {
                put("p_shop", shopId)
                // The year is zero-padded to four digits and the month to two, with the day fixed
                // at 01. Month 3 therefore becomes "-03-01".
                put("p_month", "%04d-%02d-01".format(month.year, month.monthValue))
            }
            // If the reply does not fit `MonthlyReport`, `decodeAs` throws, and the exception
            // propagates to the caller.
            return client.rpc(fn, body).decodeAs<MonthlyReport>()
        }
    }
}
