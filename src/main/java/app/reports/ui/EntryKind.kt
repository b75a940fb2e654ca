package app.reports.ui

/** An expense's category: its key in shop_expenses ([raw]) and its Turkish [label]. */
enum class EntryKind(val raw: String, val label: String) {
    RENT("rent", "Kira"),
    SALARY("salary", "Maaş"),
    BILLS("bills", "Fatura"),
    EXPENSE("expense", "İşletme gideri"),
    OTHER("other", "Diğer");

    // The PDF reads the key as `kind`, the save task as `value`.
    val kind get() = raw
    val value get() = raw
}

typealias ExpenseCategory = EntryKind
