package app.shop

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A phone's condition: new or second hand ("new" / "used" in the backend). */
@Serializable
enum class DeviceCondition(val value: String, val label: String) {
    @SerialName("new") NEW("new", "Sıfır"),
    @SerialName("used") USED("used", "2. El");

    /** The add form's segmented choice (ListingForm.OptionChips) shows an option's text. */
    override fun toString() = label
}
