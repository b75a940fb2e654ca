/*
 * Acts as the continuation for owner.exportAccountingCsv. On resume it stores the result, sets the
 * top bit of suspendFlags, and calls exportAccountingCsv again with null arguments and itself,
 * returning that call's value. No other field is touched here.
 */
package app.reports.ui

import pro.elde.app.core.Shop
import app.coroutines.base.ContinuationBase as ContinuationImpl
import java.time.YearMonth

class MonthlyReportContinuation(val owner: AccountingCsvExport, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var state: Any? = null
    var list: List<*>? = null
    var month: YearMonth? = null
    var totalRef: kotlin.jvm.internal.w_2? = null
    var iterator: Iterator<*>? = null
    var shop: Shop? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var suspendFlags: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.suspendFlags = suspendFlags or Int.MIN_VALUE
        return owner.exportAccountingCsv(null, null, null, this)
    }
}
