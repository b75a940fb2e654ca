package app.home

/** A contact as a row shows it: the name (title), the phone (subtitle) and the id it is kept under. */
data class ContactInfo(val id: String, val title: String, val subtitle: String?)
