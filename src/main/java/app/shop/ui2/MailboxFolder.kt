package app.shop.ui2

/** The mailbox's folders; key is what network_mailbox takes as p_box. */
enum class MailboxFolder(val key: String) { INCOMING("incoming"), SENT("sent") }
