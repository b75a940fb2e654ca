package app.common

import app.sales.ui.CategoryLookup

/**
 * A stock exit's reason as shown: "" for none, "İade" for a return (the code the device detail and its history read as
 * "İade edildi"), else the reason labels the device history uses (CategoryLookup).
 */
fun exitReasonLabel(reason: String?): String = when (reason) {
    null -> ""
    "return" -> "İade"
    else -> CategoryLookup.labelFor(reason)
}
