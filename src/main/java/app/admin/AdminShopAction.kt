package app.admin

/** An admin's decision on a network shop: the status `network_review` sets and the question asked first. */
enum class AdminShopAction(val status: String, val title: String) {
    APPROVE("approved", "Başvuru onaylansın mı?"),
    REJECT("rejected", "Başvuru reddedilsin mi?"),
    SUSPEND("suspended", "Site kapatılsın mı?"),
    UNSUSPEND("approved", "Askı kaldırılsın mı?"),
    CLOSE("approved", "İnceleme kapatılsın mı?"),
}
