package theme

import androidx.compose.ui.unit.dp

/** The gaps of the lists and forms: between a list's items and above a section, as the files beside them space theirs. */
object Dimens {
    val itemSpacing = 8.dp
    val sectionSpacing = 16.dp
}
