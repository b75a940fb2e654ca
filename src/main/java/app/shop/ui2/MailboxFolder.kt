package app.shop.ui2

/**
 * The mailbox's folders; key is what network_mailbox takes as p_box, text the folder's chip. HISTORY is the deal list's
 * past requests (DealListContent2).
 */
enum class MailboxFolder(val key: String, val text: String) {
    INCOMING("incoming", "Gelen"), SENT("sent", "Gönderilen"), HISTORY("history", "Geçmiş")
}
