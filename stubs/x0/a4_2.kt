// Facade: x0.a4_2 is Material 3's SelectableDates under a short name: a(year) is isSelectableYear,
// b(utcTimeMillis) is isSelectableDate. Implementations are real androidx.compose.material3.SelectableDates.
package x0

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
interface a4_2 : SelectableDates {
    fun a(year: Int): Boolean = true
    fun b(utcTimeMillis: Long): Boolean = true
    override fun isSelectableYear(year: Int) = a(year)
    override fun isSelectableDate(utcTimeMillis: Long) = b(utcTimeMillis)
}
