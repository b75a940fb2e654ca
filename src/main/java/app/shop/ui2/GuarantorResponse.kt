package app.shop.ui2

/** An answer to a guarantor request: be mutual guarantors, vouch one way, or decline. */
enum class GuarantorResponse { MUTUAL, ACCEPT, DECLINE }
