package app.repair

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The repair questions' slot contents: the service's name field's placeholder ("Servis adı", as the service form names it). */
object RepairContents {
    @JvmField val servicePlaceholder: @Composable () -> Unit = { Text("Servis adı") }
}
