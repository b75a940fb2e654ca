package app.paywall

/** The Pro subscription's base plans in Play ([basePlanId]); [subtitle] is the period after the price. */
enum class Plan(val basePlanId: String, val title: String, val subtitle: String) {
    MONTHLY("monthly", "Aylık", "ay"),
    YEARLY("yearly", "Yıllık", "yıl");

    companion object {
        /** The plans the paywall offers, in order. */
        val PLANS: List<Plan> get() = entries
    }
}
