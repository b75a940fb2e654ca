package app.shop.ui2

/** The mailbox's folders; key is what network_mailbox takes as p_box. HISTORY is the deal list's past requests (DealListContent2). */
enum class MailboxFolder(val key: String) { INCOMING("incoming"), SENT("sent"), HISTORY("history") }
