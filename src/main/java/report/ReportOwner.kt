package report

/** What a report's resumption (app.coroutine.ReportContinuation) re-enters: its suspending resume, also as a static. */
abstract class ReportOwner {
    abstract suspend fun resume(first: Any?, second: Any?): Any?

    companion object {
        @JvmStatic
        suspend fun resume(owner: ReportOwner, first: Any?, second: Any?): Any? = owner.resume(first, second)
    }
}
