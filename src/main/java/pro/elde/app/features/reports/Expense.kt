/*
 * Models one expense and turns its raw date and category text into typed values for reports.
 */
package pro.elde.app.features.reports

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.reports.ui.EntryKind

@Serializable
data class Expense(
    val id: String,
    val category: String = "other",
    val amount: Double = 0.0,
    @SerialName("spent_on") val spentOn: String,
    val note: String? = null,
    val recurring: Boolean = false,
) {
    /**
     * Parses only the first ten characters, so a time suffix is ignored; text that fails to parse
     * yields today.
     */
    fun parseSpentOn(): LocalDate =
        runCatching { LocalDate.parse(spentOn.take(10)) }.getOrDefault(LocalDate.now())

    /**
     * Category text that matches no entry maps to OTHER.
     */
    fun toCategory(): EntryKind =
        EntryKind.entries.firstOrNull { it.raw == category } ?: EntryKind.OTHER
}
